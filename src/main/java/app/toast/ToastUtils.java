/*
 * Shows short toasts, either in the platform's default style or centered, using a TextView
 * inflated from a layout resource.
 */
package app.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import com.mqa.jdsjzh.R;

public class ToastUtils {
    public static void showToast(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * The root of the inflated layout must be a TextView or the cast throws. It is inflated
     * without a parent, which is what the suppressed lint warning concerns, and the shown toast is
     * returned so the caller can cancel it early.
     */
    public static Toast showCustomToast(Activity context, String str) {
        Toast toast = new Toast(context);
        // 设置Toast的显示时间
        toast.setDuration(Toast.LENGTH_SHORT);

        // 添加自定义布局
        LayoutInflater inflate = context.getLayoutInflater();
        @SuppressLint("InflateParams")
        TextView tv = (TextView) inflate.inflate(R.layout.kr1, null);
        tv.setText(str);
        toast.setView(tv);
        toast.setGravity(Gravity.CENTER, 0, 0); // 可以调整Toast显示位置
        toast.show();
        return toast;
    }
}
