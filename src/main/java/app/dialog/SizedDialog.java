/*
 * Dialog whose window size is fixed in dp when it is constructed. It applies the given theme, sets
 * the given layout, converts the width with DisplayUtils.dip2px, handles the height as either dp
 * or a raw layout constant, and centers the window.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import app.util.display.DisplayUtils;

public class SizedDialog extends Dialog {
    public SizedDialog(@NonNull Context context,
                       float widthDp,
                       float heightDp,
                       @LayoutRes int layoutResId,
                       @StyleRes int defStyle) {
        super(context, defStyle);
        // The content view is set before the window attributes are read and changed.
        setContentView(layoutResId);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Width has no negative-value check, so it always goes through dip2px, unlike the height.
        params.width = DisplayUtils.dip2px(context, widthDp);
        // negative heights are taken as layout constants (MATCH_PARENT, WRAP_CONTENT)
        if (heightDp < 0) {
            // For example, heightDp = -1f casts to -1, which is MATCH_PARENT, and -2f casts to -2,
            // which is WRAP_CONTENT.
            params.height = (int) heightDp;
        } else {
            params.height = DisplayUtils.dip2px(context, heightDp);
        }
        params.gravity = Gravity.CENTER;
        // The edited params are written back with setAttributes so that the window applies the new
        // size and gravity.
        dialogWindow.setAttributes(params);
    }
}
