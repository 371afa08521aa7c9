package app.config2;

import java.util.HashMap;

/**
 * One item of the UI XML config (XmlConfig): the attributes of its element, read by their roles, and the
 * callback an item's action is dispatched to.
 */
public class ConfigAccessor {

    /** Told of an item's action, by the action its "beta" attribute names. */
    public interface Callback2 {
        void onStart(String target);

        void onProgress(String target, String value);

        void onUpdate(String target, String value);

        void onStop(String value);

        void onFinish(String target);

        void onCancel(String target);

        void onError(String target);
    }

    private static final String ATTR_PRIMARY = "primary";
    private static final String ATTR_SECONDARY = "secondary";
    private static final String ATTR_QUATERNARY = "quaternary";
    private static final String ATTR_BETA = "beta";

    private final HashMap<String, String> attributes;

    public ConfigAccessor(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    public String getPrimary() {
        return attributes.get(ATTR_PRIMARY);
    }

    public String getSecondary() {
        return attributes.get(ATTR_SECONDARY);
    }

    public String getQuaternary() {
        return attributes.get(ATTR_QUATERNARY);
    }

    public String getBeta() {
        return attributes.get(ATTR_BETA);
    }
}
