package app.databinding.generated;

import com.mqa.jdsjzh.R;

/** View ids the consent dialog's binding (DetailScreenBindingImpl) maps by name. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final class id {
        public static final int message_text = R.id.message_text;

        private id() {
        }
    }
}
