package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * The arguments a navigation request carries, in a Bundle; each put returns the request itself.
 */
public class ArgsBundle<T extends ArgsBundle<T>> {
    private final Bundle arguments = new Bundle();

    @NonNull
    public Bundle getArguments() {
        return arguments;
    }

    @SuppressWarnings("unchecked")
    public T putString(String key, String value) {
        arguments.putString(key, value);
        return (T) this;
    }

    public int getInt(String key) {
        return arguments.getInt(key);
    }

    public int[] getIntArray(String key) {
        return arguments.getIntArray(key);
    }
}
