package app.main.ui;

import com.mqa.jdsjzh.R;

/** View ids the animated consent dialog's binding (ContentDetailBinding) maps by name. */
public final class ViewIds {
    private ViewIds() {
    }

    public static final class id {
        public static final int content_subtitle = R.id.content_subtitle;

        private id() {
        }
    }
}
