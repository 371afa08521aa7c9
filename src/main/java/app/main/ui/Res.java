package app.main.ui;

import com.mqa.jdsjzh.R;

/** View ids the consent dialog's bindings map by name. */
public final class Res {
    private Res() {
    }

    public static final class ViewIds {
        public static final int firstId = R.id.consent_first_text;
        public static final int secondId = R.id.consent_second_text;

        private ViewIds() {
        }
    }
}
