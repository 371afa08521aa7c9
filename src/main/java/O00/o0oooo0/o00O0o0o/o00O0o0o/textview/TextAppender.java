/*
 * Static helpers that turn a string into TextViews and append them to a LinearLayout, plus helpers
 * that report screen size in pixels. appendMessage first swaps one substring for another. If a
 * marker is present, it passes the string to appendLines, which splits it and adds one
 * JustifiedTextView per piece; otherwise it adds a single plain TextView. A view that is not a
 * LinearLayout is silently ignored. getScreenSize picks a WindowManager query by API level.
 */
package O00.o0oooo0.o00O0o0o.o00O0o0o.textview;

import app.util.LogUtils;
import app.util.codec.StringDecryptKt;
import com.u.boh.StringDecoder;
import com.lorveno.JustifiedTextView;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

public class TextAppender {
    /**
     * Does nothing unless the target is a LinearLayout; the new view is appended after existing
     * children.
     */
    private static void addTextView(String strObject, View view2) {
        if (view2 instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) view2;
            TextView createTextView = createTextView(linearLayout.getContext());
            createTextView.setText(strObject);
            linearLayout.addView(createTextView);
        }
    }

    /**
     * Same as addTextView, but appends a JustifiedTextView built by createStyledView.
     */
    private static void addStyledText(String strObject, View view2) {
        if (view2 instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) view2;
            TextView createTextView = createStyledView(linearLayout.getContext());
            createTextView.setText(strObject);
            linearLayout.addView(createTextView);
        }
    }

    public static void appendLines(String str2, View view) {
        if (view == null) return;
        // A substring replacement is applied first, but only to non-empty text containing the
        // marker.
        if (!TextUtils.isEmpty(str2) && str2.contains(StringDecryptKt.decryptString(new byte[]{}, 248))) {
            str2 = str2.replace(StringDecoder.decode(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 114));
        }
        String str2Final = str2;
        // Text without the separator becomes one justified view holding the whole string.
        if (!str2Final.contains(StringDecryptKt.decryptString(new byte[]{}, 102))) {
            LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 145), StringDecoder.decode(new byte[]{}, 119));
            addStyledText(str2Final, view);
        } else {
            // String.split treats the separator as a regular expression and drops trailing empty
            // pieces.
            String[] strArr = str2Final.split(StringDecryptKt.decryptString(new byte[]{}, 246));
            // An empty array arises when the text is made only of separator matches. In that case
            // the whole string is added as one view.
            if (strArr == null || strArr.length <= 0) {
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 231));
                addStyledText(str2Final, view);

            } else {
                int length = strArr.length;
                // Leading or consecutive separators yield empty pieces, and each of those still
                // gets its own empty view.
                for (int i = 0; i < length; i++) {
                    addStyledText(strArr[i], view);
                }
            }
        }

    }

    public static void appendMessage(String str2, View view) {
        if (view == null) return;

        // The same kind of substring replacement as in appendLines, applied before the marker
        // check.
        if (!TextUtils.isEmpty(str2) && str2.contains(StringDecoder.decode(new byte[]{}, 46))) {
            str2 = str2.replace(StringDecryptKt.decryptString(new byte[]{}, 245), StringDecryptKt.decryptString(new byte[]{}, 160));
        }

        // Marked text goes to appendLines, which repeats its own replacement check on the already
        // adjusted string.
        if (str2.contains(StringDecoder.decode(new byte[]{}, 64))) {
            appendLines(str2, view);
            return;
        }
        addTextView(str2, view);


    }

    /**
     * Extra line spacing is 10dp converted to pixels. The text size 16 is in scaled pixels, while
     * the top margin of 4 is in raw pixels.
     */
    private static JustifiedTextView createStyledView(Context context) {
        JustifiedTextView styledView = new JustifiedTextView(context);
        styledView.setLineSpacing(dpToPx(context, 10.0f), 1.0f);
        // -16777216 is 0xFF000000, opaque black.
        styledView.setTextColor(-16777216);
        styledView.setTextSize(16.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 4, 0, 0);
        styledView.setLayoutParams(layoutParams);
        return styledView;
    }

    public static Pair<Integer, Integer> getScreenSize(Context context) {
        int i;
        int i2;
        Size realScreenSize;
        Size windowScreenSize;
        int i3 = Build.VERSION.SDK_INT;
        // On API 30 and later it uses the bounds of the current window, which in multi-window mode
        // can be smaller than the display.
        if (i3 >= 30) {
            windowScreenSize = getWindowScreenSize(context);
            i = windowScreenSize.getWidth();
            i2 = windowScreenSize.getHeight();
        } else {
            // Below API 21 neither query is available, so -1 marks the size as unknown.
            if (i3 < 21) {
                i2 = -1;
                i = -1;
            } else {
                realScreenSize = getRealScreenSize(context);
                i = realScreenSize.getWidth();
                i2 = realScreenSize.getHeight();
            }
        }
        // Unknown sizes become (0,0); a missing WindowManager already yields (0,0) from the
        // helpers.
        return (i == -1 || i2 == -1) ? new Pair<>(0, 0) : new Pair<>(i, i2);
    }

    private static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        textView.setLineSpacing(dpToPx(context, 10.0f), 1.0f);
        textView.setTextColor(-16777216);
        textView.setTextSize(16.0f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 4, 0, 0);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.75 gives
     * 27.5+0.5, truncated to 28.
     */
    public static int dpToPx(Context context, float f) {
        return (int) (f * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @RequiresApi(api = 21)
    public static Size getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 50));
        if (windowManager != null) {
            Point point = new Point();
            // getRealSize includes system bars, giving the full physical display size.
            windowManager.getDefaultDisplay().getRealSize(point);
            return new Size(point.x, point.y);
        }
        return new Size(0, 0);
    }

    @RequiresApi(api = 30)
    public static Size getWindowScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 75));
        if (windowManager != null) {
            // Bounds cover the whole current window, including areas under system bars.
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            return new Size(bounds.width(), bounds.height());
        }
        return new Size(0, 0);
    }
}
