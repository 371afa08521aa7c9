package app.startup.init;

import android.content.Context;

/**
 * Makes the instance that a service-locator binding stands for.
 */
public interface Initializer<T> {
    T create(Context context);

    /** The form the router calls. */
    default T initialize(Context context) {
        return create(context);
    }
}
