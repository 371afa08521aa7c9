package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

/** The arguments a request carries to its target (intent extras, fragment arguments, view tag). */
public class ArgsBundle<T extends ArgsBundle<T>> {
    private final Bundle arguments = new Bundle();

    @SuppressWarnings("unchecked")
    public T putString(String key, String value) {
        arguments.putString(key, value);
        return (T) this;
    }

    @NonNull
    public Bundle getArguments() {
        return arguments;
    }

    public int getInt(String key) {
        return arguments.getInt(key);
    }

    public int[] getIntArray(String key) {
        return arguments.getIntArray(key);
    }
}
