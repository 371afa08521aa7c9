package app.binding.model;

public interface Named {
    Object getId();

    String getName();

    // Default values; each one is an empty string.
    final class NamedDefaults {
        public static Object getName(Named named) {
            return "";
        }

        public static Object getId(Named named) {
            return "";
        }

        public static Object getTag(Named named) {
            return "";
        }
    }
}
