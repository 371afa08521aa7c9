package app.util;

import android.content.Context;

/**
 * Looks a key up among the app's string resources, so the value follows the device's language.
 */
public final class TranslationTable {

    private static volatile TranslationTable instance;

    private final Context context;

    private TranslationTable(Context context) {
        this.context = context.getApplicationContext();
    }

    public static TranslationTable getInstance(Context context) {
        if (instance == null) {
            synchronized (TranslationTable.class) {
                if (instance == null) {
                    instance = new TranslationTable(context);
                }
            }
        }
        return instance;
    }

    /** The string resource named by the key, or the key itself when there is none. */
    public String lookupOrSelf(String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? key : context.getString(id);
    }
}
