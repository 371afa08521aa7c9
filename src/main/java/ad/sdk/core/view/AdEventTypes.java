package ad.sdk.core.view;

/** The kinds of events a house template reports to its ad. */
public final class AdEventTypes {
    private AdEventTypes() {
    }

    public static final class Click {
        private Click() {
        }

        /** The app-information links of a template: open, the logo line and skip. */
        public enum Target { OPEN, LOGO, SKIP }
    }
}
