/*
 * Builds a full-screen dialog with a transparent, undimmed window from a layout found by resource
 * name at runtime: a content panel, an image, header and footer sections, a close button and
 * optional left and right buttons. The constructor runs initViews, which resolves every view by
 * name, orders the header and footer from a stored mode, and sizes the panel and image differently
 * for landscape and portrait. The click handlers it installs read the listener fields when
 * clicked. The setters can therefore run after construction and still apply to the next click, and
 * the left and right setters also show or hide their buttons.
 */
package app.order.pay;

import app.util.LogUtils;
import app.util.PrefsStore;
import app.util.codec.StringDecryptKt;
import app.util.display.DisplayUtils;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.u.boh.StringDecoder;

public class PromptDialog extends Dialog {

    private ImageView closeButton;

    private ImageView contentImage;

    private LinearLayout contentLayout;

    private LinearLayout headerLayout;

    private LinearLayout footerLayout;

    // UI 组件
    private View leftButton;
    private View rightButton;

    // 点击事件监听器
    private View.OnClickListener leftListener = null;
    private View.OnClickListener rightListener = null;
    private View.OnClickListener closeListener = null;

    /**
     * Read from PrefsStore in initViews with a default of 0. Mode 0 puts the footer below the
     * header, mode 1 puts the header below the footer, and any other value keeps the inflated
     * arrangement.
     */
    private int layoutMode = 0;
    private int footerId;// 底部ID
    private int headerId;// 头部ID

    public PromptDialog(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * These static accessors are used by the anonymous handlers in initViews. They return the
     * current field value, which may be null.
     */
    public static View.OnClickListener getRightListener(PromptDialog dialog) {
        return dialog.rightListener;
    }

    public static View.OnClickListener getCloseListener(PromptDialog dialog) {
        return dialog.closeListener;
    }

    public static View.OnClickListener getLeftListener(PromptDialog dialog) {
        return dialog.leftListener;
    }

    /**
     * Runs from the constructor, so the view fields are set before any setter can touch them.
     * Views are assigned only inside the layoutId check below.
     */
    public void initViews(Context context) {
        RelativeLayout contentView;
        Resources resources1 = context.getResources();
        String packageName1 = context.getPackageName();
        int layoutId = resources1.getIdentifier(StringDecryptKt.decryptString(new byte[]{}, 110), StringDecryptKt.decryptString(new byte[]{}, 176), packageName1);
        layoutMode = PrefsStore.getInt(StringDecoder.decode(new byte[]{}, 59), StringDecryptKt.decryptString(new byte[]{}, 170), 0);
        if (layoutId != -1) {
            // Inflating with a null parent discards the root's own layout attributes.
            // setContentView below supplies MATCH_PARENT parameters instead.
            contentView = (RelativeLayout) LayoutInflater.from(context).inflate(layoutId, null);
            Resources resources8 = context.getResources();
            String packageName8 = context.getPackageName();
            int contentLayoutId = resources8.getIdentifier(StringDecoder.decode(new byte[]{}, 198), StringDecryptKt.decryptString(new byte[]{}, 98), packageName8);
            Resources resources9 = context.getResources();
            String packageName9 = context.getPackageName();
            int contentImageId = resources9.getIdentifier(StringDecoder.decode(new byte[]{}, 146), StringDecryptKt.decryptString(new byte[]{}, 154), packageName9);
            // contentLayoutId and contentImageId stay in locals because later rules use them as
            // anchors for the image and the close button.
            contentLayout = contentView.findViewById(contentLayoutId);
            contentImage = contentView.findViewById(contentImageId);
            Resources resources10 = context.getResources();
            String packageName10 = context.getPackageName();
            leftButton = contentView.findViewById(resources10.getIdentifier(StringDecoder.decode(new byte[]{}, 71), StringDecryptKt.decryptString(new byte[]{}, 161), packageName10));
            Resources resources11 = context.getResources();
            String packageName11 = context.getPackageName();
            rightButton = contentView.findViewById(resources11.getIdentifier(StringDecryptKt.decryptString(new byte[]{}, 242), StringDecoder.decode(new byte[]{}, 66), packageName11));
            Resources resources12 = context.getResources();
            String packageName12 = context.getPackageName();
            closeButton = contentView.findViewById(resources12.getIdentifier(StringDecoder.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 236), packageName12));
            Resources resources2 = getContext().getResources();
            String packageName2 = getContext().getPackageName();
            // Header and footer ids are looked up through getContext(), while the other lookups
            // use the constructor's context.
            headerId = resources2.getIdentifier(StringDecoder.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 139), packageName2);
            Resources resources13 = getContext().getResources();
            String packageName13 = getContext().getPackageName();
            footerId = resources13.getIdentifier(StringDecoder.decode(new byte[]{}, 30), StringDecryptKt.decryptString(new byte[]{}, 208), packageName13);
            headerLayout = contentView.findViewById(headerId);
            footerLayout = contentView.findViewById(footerId);
            // Rule verb 3 is RelativeLayout.BELOW. These new params replace whatever the XML gave
            // the moved section, including its margins, and add a 20dp top margin.
            if (layoutMode == 0) {
                RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                footerParams.addRule(3, headerId);
                footerParams.topMargin = DisplayUtils.dp2px(context, 20.0f);
                footerLayout.setLayoutParams(footerParams);
            } else if (layoutMode == 1) {
                RelativeLayout.LayoutParams headerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                headerParams.addRule(3, footerId);
                headerParams.topMargin = DisplayUtils.dp2px(context, 20.0f);
                headerLayout.setLayoutParams(headerParams);
            }
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped view fades from alpha 0 to 1 over 300 ms. The close listener runs
                    // if one is set, and the dialog is dismissed either way.
                    ObjectAnimator.ofFloat(v, View.ALPHA, new float[]{0f, 1.0f}).setDuration(300).start();
                    if (getCloseListener(PromptDialog.this) != null) {
                        getCloseListener(PromptDialog.this).onClick(v);
                    }
                    PromptDialog.this.dismiss();
                }
            });
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left and right handlers only delegate and never dismiss. A listener must
                    // call dismiss itself if the dialog should close.
                    if (getLeftListener(PromptDialog.this) != null) {
                        getLeftListener(PromptDialog.this).onClick(v);
                    }
                }
            });
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRightListener(PromptDialog.this) != null) {
                        getRightListener(PromptDialog.this).onClick(v);
                    }
                }
            });
            DisplayMetrics display = new DisplayMetrics();
            getWindow().getWindowManager().getDefaultDisplay().getMetrics(display);
            int screenWidth = display.widthPixels;
            int screenHeight = display.heightPixels;
            int imageHeight = DisplayUtils.dp2px(context, 60.0f);
            int maxSize = DisplayUtils.dp2px(context, 340.0f);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecryptKt.decryptString(new byte[]{}, 243));
            sb.append(maxSize);
            sb.append(StringDecryptKt.decryptString(new byte[]{}, 160));
            sb.append(screenWidth);
            sb.append(StringDecoder.decode(new byte[]{}, 46));
            sb.append(screenHeight);
            LogUtils.debug(StringDecryptKt.decryptString(new byte[]{}, 80), sb.toString());
            // A screen wider than it is tall is treated as landscape, and the dialog side becomes
            // min(maxSize, screenHeight). With maxSize 680 px, imageHeight 120 px and a 1080 px
            // tall screen, dialogSize is 680. The panel is then 560 px wide and 560 px less 10dp
            // tall, centred by rule 13 (CENTER_IN_PARENT), with a bottom margin of -120.
            if (screenWidth > screenHeight) {
                int dialogSize = maxSize > screenHeight ? screenHeight : maxSize;
                int contentSize = dialogSize - imageHeight;
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(contentSize, contentSize - DisplayUtils.dp2px(context, 10.0f));
                contentParams.bottomMargin = imageHeight * -1;
                contentParams.addRule(13);
                contentLayout.setLayoutParams(contentParams);
                StringBuilder sizeLog = new StringBuilder();
                sizeLog.append(StringDecryptKt.decryptString(new byte[]{}, 187));
                sizeLog.append(dialogSize);
                LogUtils.debug(StringDecryptKt.decryptString(new byte[]{}, 70), sizeLog.toString());
                StringBuilder heightLog = new StringBuilder();
                heightLog.append(StringDecoder.decode(new byte[]{}, 40));
                heightLog.append(imageHeight);
                LogUtils.debug(StringDecryptKt.decryptString(new byte[]{}, 85), heightLog.toString());
                int imageMargin = DisplayUtils.dp2px(context, 70.0f);
                // The image width is dialogSize less 70dp on each side: 680 − 2×140 = 400 px at
                // the scale above. Rule 2 (ABOVE) places it over the panel, rule 14 centres it
                // horizontally, and a negative bottom margin makes it overlap the panel's top
                // edge.
                int imageWidth = dialogSize - (imageMargin * 2);
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
                imageParams.bottomMargin = DisplayUtils.dp2px(context, -34.0f);
                imageParams.topMargin = DisplayUtils.dp2px(context, 10.0f);
                imageParams.addRule(2, contentLayoutId);
                imageParams.addRule(14);
                contentImage.setLayoutParams(imageParams);
                // The close button is a 40dp square set to the right of the image by rule 1
                // (RIGHT_OF). The portrait branch never sets its params, so there it keeps the XML
                // layout.
                int closeSize = DisplayUtils.dp2px(context, 40.0f);
                RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
                closeParams.addRule(1, contentImageId);
                closeParams.leftMargin = DisplayUtils.dp2px(context, 10.0f);
                closeParams.topMargin = DisplayUtils.dp2px(context, 18.0f);
                closeButton.setLayoutParams(closeParams);
            } else {
                // In portrait, the panel spans the width (-1 is MATCH_PARENT) less 30dp on each
                // side. Its height is fixed at maxSize, with no limit from the screen height. The
                // image spans the width less 70dp on each side and sits above the panel,
                // overlapping it by 22dp.
                int contentMargin = DisplayUtils.dp2px(context, 30.0f);
                RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(-1, maxSize);
                contentParams.rightMargin = contentMargin;
                contentParams.leftMargin = contentMargin;
                contentParams.addRule(13);
                contentLayout.setLayoutParams(contentParams);
                int imageMargin = DisplayUtils.dp2px(context, 70.0f);
                RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(-1, imageHeight);
                imageParams.rightMargin = imageMargin;
                imageParams.leftMargin = imageMargin;
                imageParams.bottomMargin = DisplayUtils.dp2px(context, -22.0f);
                imageParams.addRule(2, contentLayoutId);
                imageParams.addRule(14);
                contentImage.setLayoutParams(imageParams);
            }
            // Feature 1 is FEATURE_NO_TITLE. It must be requested before setContentView, or
            // Android throws AndroidRuntimeException.
            requestWindowFeature(1);
            setContentView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            Window window = getWindow();
            if (window != null) {
                // Flag 2 is FLAG_DIM_BEHIND. Clearing it, together with zero dim amount, zero
                // decor padding, a transparent background and a -1 (MATCH_PARENT) window size,
                // leaves only the inflated layout visible across the whole screen.
                window.clearFlags(2);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                window.setLayout(-1, -1);
                window.setDimAmount(0.00f);
            }
        }
    }

    /**
     * 设置左键点击监听器
     */
    public void setLeftListener(View.OnClickListener listener) {
        // GONE means a hidden button takes no space. Passing null both hides the button and clears
        // its handler.
        leftButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        this.leftListener = listener;
    }

    /**
     * 设置关闭按钮点击监听器
     */
    public void setCloseListener(View.OnClickListener listener) {
        // This setter leaves the close button's visibility unchanged, and a click dismisses the
        // dialog whether or not a listener is set.
        this.closeListener = listener;
    }

    /**
     * 设置右键点击监听器
     */
    public void setRightListener(View.OnClickListener listener) {
        // Same rule as the left button: null hides it with GONE, and any other listener makes it
        // visible.
        rightButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        this.rightListener = listener;
    }
}
