/*
 * Builds a full-screen, dimmed dialog from one of three layouts that are found by resource name at
 * runtime. The constructor calls configure, which picks a two-option switch layout, a plain layout
 * or a fallback layout. Each builder finds its views through getIdentifier and findViewById, fills
 * an optional percent text and a scrolling message, makes a close control dismiss the dialog, and
 * keeps the button views in fields that setPositiveButton and setNegativeButton later show or
 * hide. The stored listeners run straight from the buttons in the plain and fallback layouts; in
 * the switch layout only the toggle button runs one, chosen by the selected flag. A mode number
 * read from PrefsStore sets the panel order or the first selection.
 */
package app.order.pay;

import app.util.display.DisplayUtils;
import app.util.LogUtils;
import app.util.PrefsStore;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import java.text.DecimalFormat;

public class ActionDialog extends Dialog {
    /**
     * Body container, resized to suit the screen shape; the icon is anchored above it by the body
     * id.
     */
    private LinearLayout bodyLayout;
    /**
     * View whose id is topPanelId; in mode 1 it is re-anchored below the view with bottomPanelId.
     */
    private LinearLayout sideLayout;
    /**
     * View whose id is bottomPanelId; in mode 0 it is placed below the view with topPanelId.
     */
    private LinearLayout firstPanel;
    /**
     * Both panel ids are kept because each panel's BELOW rule must name the other panel by id.
     */
    private int bottomPanelId;
    private int topPanelId;
    private ImageView iconView;
    private TextView messageView;
    private TextView percentView;
    /**
     * progressText, progressIcon and titleView are assigned only in buildDefaultLayout, so with
     * the other two layouts they stay null and setProgress and setTitle have no effect.
     */
    private TextView progressText;
    private ImageView progressIcon;
    private TextView titleView;
    /**
     * The button views are null if the layout lacks them, and setPositiveButton and
     * setNegativeButton then throw NullPointerException.
     */
    private View negativeButton;
    private View positiveButton;
    /**
     * Listeners start as null; every click handler checks for null first, so a click before a
     * listener is set does nothing.
     */
    private View.OnClickListener positiveListener = null;
    private View.OnClickListener negativeListener = null;
    private ImageView closeButton;
    /**
     * Selection state of the switch layout: true means the first option, false the second. The
     * toggle button reads it to choose which listener to run.
     */
    private boolean selected = true;
    private ImageView toggleButton;
    /**
     * Comes from PrefsStore in configure. The value 0 or 1 sets the panel order in
     * buildLayoutDialog and the first selection in buildSwitchLayout; any other value keeps the
     * layout's own arrangement.
     */
    private int mode;

    /**
     * The whole view tree is built here through configure, so the button fields exist before
     * callers use the setters.
     */
    public ActionDialog(Context context, int percent, String message) {
        super(context);
        configure(context, percent, message);
    }

    /**
     * Builds the dialog from the given layout: body, icon, two option panels and a close button,
     * sized for landscape or portrait screens.
     */
    private void buildLayoutDialog(Context context, int percent, String message, int layoutId) {
        RelativeLayout mlRoot = (RelativeLayout) LayoutInflater.from(this.getContext()).inflate(layoutId, null);
        Resources res = this.getContext().getResources();
        String packageName = this.getContext().getPackageName();
        // getIdentifier returns 0 when no resource has that name, and findViewById(0) then finds
        // nothing, so every view below depends on the layout holding these names.
        int ll_body_type = res.getIdentifier(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decryptString(new byte[]{}, 135), packageName);
        Resources res0 = this.getContext().getResources();
        String packageName0 = this.getContext().getPackageName();
        int iv_icon_type = res0.getIdentifier(StringDecoder.decryptString(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 131), packageName0);
        this.bodyLayout = mlRoot.findViewById(ll_body_type);
        this.iconView = mlRoot.findViewById(iv_icon_type);
        Resources res1 = this.getContext().getResources();
        String packageName1 = this.getContext().getPackageName();
        this.messageView = mlRoot.findViewById(res1.getIdentifier(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 51), packageName1));
        Resources res2 = this.getContext().getResources();
        String packageName2 = this.getContext().getPackageName();
        this.percentView = mlRoot.findViewById(res2.getIdentifier(StringDecoder.decode(new byte[]{}, 197), StringDecoder.decode(new byte[]{}, 24), packageName2));
        Resources res3 = this.getContext().getResources();
        String packageName3 = this.getContext().getPackageName();
        this.positiveButton = mlRoot.findViewById(res3.getIdentifier(StringDecoder.decryptString(new byte[]{}, 186), StringDecoder.decode(new byte[]{}, 52), packageName3));
        Resources res4 = this.getContext().getResources();
        String packageName4 = this.getContext().getPackageName();
        this.negativeButton = mlRoot.findViewById(res4.getIdentifier(StringDecoder.decode(new byte[]{}, 198), StringDecoder.decryptString(new byte[]{}, 152), packageName4));
        Resources res5 = this.getContext().getResources();
        String packageName5 = this.getContext().getPackageName();
        this.closeButton = mlRoot.findViewById(res5.getIdentifier(StringDecoder.decryptString(new byte[]{}, 23), StringDecoder.decryptString(new byte[]{}, 193), packageName5));
        Resources res6 = this.getContext().getResources();
        String packageName6 = this.getContext().getPackageName();
        this.topPanelId = res6.getIdentifier(StringDecoder.decode(new byte[]{}, 228), StringDecoder.decode(new byte[]{}, 233), packageName6);
        Resources res7 = this.getContext().getResources();
        String packageName7 = this.getContext().getPackageName();
        this.bottomPanelId = res7.getIdentifier(StringDecoder.decryptString(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 154), packageName7);
        this.sideLayout = mlRoot.findViewById(this.topPanelId);
        this.firstPanel = mlRoot.findViewById(this.bottomPanelId);
        // Swaps the order of the two panels. Mode 0 puts the bottomPanelId view under the
        // topPanelId view, and mode 1 does the reverse, each with a top gap of 10 converted by
        // dip2px.
        if (this.mode == 0) {
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Rule 3 is RelativeLayout.BELOW.
            lps.addRule(3, this.topPanelId);
            lps.topMargin = DisplayUtils.dip2px(context, 10.0F);
            this.firstPanel.setLayoutParams(lps);
        } else if (this.mode == 1) {
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lps.addRule(3, this.bottomPanelId);
            lps.topMargin = DisplayUtils.dip2px(context, 10.0F);
            this.sideLayout.setLayoutParams(lps);
        }

        // A zero or negative percent leaves the text as the layout sets it. For percent 85 the
        // formatter gets 85 / 100.0 = 0.85, and a fixed suffix is added.
        if (percent > 0) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, 59));
            if (this.percentView != null) {
                String s = df.format((double) ((double) (percent) / 100)) + StringDecoder.decode(new byte[]{}, 151);
                this.percentView.setText(s);
            }
        }
        // message must not be null here, because length() is called on it; an empty string skips
        // the message setup.
        if (message.length() > 0) {
            if (this.messageView != null) {
                this.messageView.setText(message);
                this.messageView.setHorizontallyScrolling(true);
                // A repeat limit of -1 makes the marquee repeat without end. Focus is requested
                // because a TextView marquee runs only while the view has focus.
                this.messageView.setMarqueeRepeatLimit(-1);
                this.messageView.setClickable(true);
                this.messageView.setFocusableInTouchMode(true);
                this.messageView.requestFocus();
                // Clicking the message takes focus back, so its marquee starts again after focus
                // has moved elsewhere.
                this.messageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageView.setClickable(true);
                        messageView.setFocusableInTouchMode(true);
                        messageView.requestFocus();
                    }
                });
            }
        }
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionDialog.this.dismiss();
            }
        });
        // The button only forwards to positiveListener, so setPositiveButton can swap the listener
        // later without wiring the view again.
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });
        this.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            }
        });


        // The sizes below use raw display metrics in pixels, so the layout follows the screen's
        // current width and height.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // bottomHeight is the button-row height, and dialogHeight is the preferred dialog size,
        // capped by screen height in landscape.
        int bottomHeight = DisplayUtils.dip2px(this.getContext(), 60.0F);
        int dialogHeight = DisplayUtils.dip2px(this.getContext(), 350.0F);
        String mcStr = StringDecoder.decode(new byte[]{}, 73) + dialogHeight
                + StringDecoder.decryptString(new byte[]{}, 69) + width + StringDecoder.decode(new byte[]{}, 91) + height;
        LogUtils.debug(StringDecoder.decryptString(new byte[]{}, 43), mcStr);
        // Landscape case (wider than tall). The body is a square-ish box sized from dialogHeight
        // and centred, instead of stretching full width.
        if (width > height) {
            // the dialog is at most as tall as the screen
            if (dialogHeight > height) {
                dialogHeight = height;
            }
            RelativeLayout.LayoutParams lpBody;
            // Example: if dip2px gives 1050 for 350, 180 for 60 and 30 for 10, and the screen
            // height is 900, then dialogHeight is capped to 900 and the body is 720 wide and 690
            // tall.
            lpBody = new RelativeLayout.LayoutParams(dialogHeight - bottomHeight, dialogHeight - bottomHeight - DisplayUtils.dip2px(this.getContext(), 10.0F));
            // A negative bottom margin of one bottomHeight lets the centred body spread downward
            // into the space below it.
            lpBody.bottomMargin = bottomHeight * -1;
            lpBody.addRule(13);
            this.bodyLayout.setLayoutParams(lpBody);
            String ctStr = StringDecoder.decryptString(new byte[]{}, 124) + dialogHeight;
            LogUtils.debug(StringDecoder.decryptString(new byte[]{}, 200), ctStr);
            String bmStr = StringDecoder.decode(new byte[]{}, 234) + bottomHeight;
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 155), bmStr);
            int lrMargins = DisplayUtils.dip2px(this.getContext(), 70.0F);
            // The icon is dialogHeight minus two 70-unit margins wide, so with the numbers above
            // it is 900 - 2*210 = 480 pixels wide.
            RelativeLayout.LayoutParams lpBn = new RelativeLayout.LayoutParams(dialogHeight - lrMargins * 2, bottomHeight);
            lpBn.bottomMargin = DisplayUtils.dip2px(this.getContext(), -34.0F);
            lpBn.topMargin = DisplayUtils.dip2px(this.getContext(), 10.0F);
            // Rule 2 is ABOVE the body and rule 14 is CENTER_HORIZONTAL; the negative bottom
            // margin makes the icon overlap the top of the body.
            lpBn.addRule(2, ll_body_type);
            lpBn.addRule(14);
            this.iconView.setLayoutParams(lpBn);
            int cWidth = DisplayUtils.dip2px(this.getContext(), 40.0F);
            RelativeLayout.LayoutParams lpc = new RelativeLayout.LayoutParams(cWidth, cWidth);
            // Rule 1 is RIGHT_OF, so the close button sits just right of the icon, lowered by an
            // 18-unit top margin.
            lpc.addRule(1, iv_icon_type);
            lpc.leftMargin = DisplayUtils.dip2px(this.getContext(), 10.0F);
            lpc.topMargin = DisplayUtils.dip2px(this.getContext(), 18.0F);
            this.closeButton.setLayoutParams(lpc);
        } else {
            // Portrait case: the body keeps the full dialogHeight with no screen cap and fills the
            // width less 30-unit margins on each side; the icon is inset by 70 on each side.
            int margins = DisplayUtils.dip2px(this.getContext(), 30.0F);
            RelativeLayout.LayoutParams lpBody;
            lpBody = new RelativeLayout.LayoutParams(-1, dialogHeight);
            lpBody.rightMargin = margins;
            lpBody.leftMargin = margins;
            lpBody.addRule(13);
            this.bodyLayout.setLayoutParams(lpBody);
            int lrMargins = DisplayUtils.dip2px(this.getContext(), 70.0F);
            RelativeLayout.LayoutParams lpBn = new RelativeLayout.LayoutParams(-1, bottomHeight);
            lpBn.rightMargin = lrMargins;
            lpBn.leftMargin = lrMargins;
            lpBn.bottomMargin = DisplayUtils.dip2px(this.getContext(), -22.0F);
            lpBn.addRule(2, ll_body_type);
            lpBn.addRule(14);
            this.iconView.setLayoutParams(lpBn);
        }
        // Android accepts requestWindowFeature only before content is set, so this call must stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(mlRoot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.applyWindowStyle();
    }

    /**
     * Makes the window full screen with a transparent background and a dimmed backdrop.
     */
    private void applyWindowStyle() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // FLAG_DIM_BEHIND together with setDimAmount(0.5f) darkens the screen behind the
            // dialog by half.
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            // ColorDrawable(0) is fully transparent, and with zero decor padding the inflated root
            // alone sets what shows on screen.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            // The window fills the screen, so the root layout's own centring rules place the body.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialogWindow.setDimAmount(0.5f);
        }
    }

    /**
     * Fallback layout used when neither custom layout resource exists.
     */
    private void buildDefaultLayout(Context context, int percent, String message) {
        String packageName = context.getPackageName();
        Window window = this.getWindow();
        // Unlike the other builders, this one centres a wrap-content window and does not call
        // applyWindowStyle.
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        Resources res8 = context.getResources();
        String packageName8 = context.getPackageName();
        int space = res8.getIdentifier(StringDecoder.decryptString(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 117), packageName8);
        // The fallback content layout is also found by name, and the later findViewById calls
        // search inside it after setContentView.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(space, null);
        TextView trTextView = view.findViewById(R.id.q9p);
        trTextView.setText(StringDecoder.decryptString(new byte[]{}, 2));
        this.setContentView(view);
        int tcId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 182), StringDecoder.decryptString(new byte[]{}, 152), packageName);
        this.getWindow().setBackgroundDrawableResource(tcId);
        if (percent > 0) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decryptString(new byte[]{}, 86));
            Resources res = context.getResources();
            String packageName0 = context.getPackageName();
            // The percent text follows the same rule as the other builders: skipped unless percent
            // is positive, and shown as percent / 100 plus a suffix.
            TextView item = this.findViewById(res.getIdentifier(StringDecoder.decryptString(new byte[]{}, 245), StringDecoder.decryptString(new byte[]{}, 23), packageName0));
            if (item != null) {
                item.setText(df.format((double) ((double) (percent) / 100)) + StringDecoder.decode(new byte[]{}, 53));
            }
        }
        // As in buildLayoutDialog, a null message throws NullPointerException at length(); an
        // empty one is skipped.
        if (message.length() > 0) {
            Resources res0 = context.getResources();
            String packageName0 = context.getPackageName();
            TextView item = this.findViewById(res0.getIdentifier(StringDecoder.decode(new byte[]{}, 84), StringDecoder.decode(new byte[]{}, 184), packageName0));
            if (item != null) {
                item.setHorizontallyScrolling(true);
                item.setMarqueeRepeatLimit(-1);
                item.setClickable(true);
                item.setFocusableInTouchMode(true);
                item.requestFocus();
                item.setText(message);
            }
        }
        Resources res1 = context.getResources();
        String packageName1 = context.getPackageName();
        // These two views are kept only so setProgress can fill and show them later.
        this.progressText = this.findViewById(res1.getIdentifier(StringDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 250), packageName1));
        Resources res2 = context.getResources();
        String packageName2 = context.getPackageName();
        this.progressIcon = this.findViewById(res2.getIdentifier(StringDecoder.decryptString(new byte[]{}, 124), StringDecoder.decryptString(new byte[]{}, 78), packageName2));
        Resources res3 = context.getResources();
        String packageName3 = context.getPackageName();
        ImageView iconCloseItem = this.findViewById(res3.getIdentifier(StringDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 33), packageName3));
        if (iconCloseItem != null) {
            iconCloseItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionDialog.this.dismiss();
                }
            });
        }
        Resources res4 = context.getResources();
        String packageName4 = context.getPackageName();
        this.positiveButton = this.findViewById(res4.getIdentifier(StringDecoder.decode(new byte[]{}, 129), StringDecoder.decryptString(new byte[]{}, 74), packageName4));
        if (this.positiveButton != null) {
            this.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                }
            });
            // Both buttons start hidden here, so they appear only after setPositiveButton or
            // setNegativeButton gets a non-null listener.
            this.positiveButton.setVisibility(View.GONE);
        }
        Resources res5 = context.getResources();
        String packageName5 = context.getPackageName();
        this.negativeButton = this.findViewById(res5.getIdentifier(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decryptString(new byte[]{}, 244), packageName5));
        if (this.negativeButton != null) {
            this.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                }
            });
            this.negativeButton.setVisibility(View.GONE);
        }
        Resources res6 = context.getResources();
        String packageName6 = context.getPackageName();
        this.titleView = this.findViewById(res6.getIdentifier(StringDecoder.decode(new byte[]{}, 229), StringDecoder.decryptString(new byte[]{}, 128), packageName6));
    }

    /**
     * Shows the progress text and icon when the given fraction is positive and the layout has them.
     */
    public void setProgress(float progress) {
        if (progress > 0 && this.progressText != null && this.progressIcon != null) {
            // The fraction is scaled and truncated, so 0.456 shows as 45. Zero, negative values or
            // missing views leave the views unchanged.
            this.progressText.setText(StringDecoder.decryptString(new byte[]{}, 126) + (int) (progress * 100) + StringDecoder.decode(new byte[]{}, 148));
            this.progressText.setVisibility(View.VISIBLE);
            this.progressIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the layout to build: the switch layout, the plain layout, or the default one.
     */
    public void configure(Context context, int percentOk, String message) {
        Resources res = this.getContext().getResources();
        String packageName = this.getContext().getPackageName();
        // Both ids come from getIdentifier, so each is 0 when the package has no resource of that
        // name.
        int mlRoot = res.getIdentifier(StringDecoder.decryptString(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 252), packageName);
        Resources res0 = this.getContext().getResources();
        String packageName0 = this.getContext().getPackageName();
        int bicloBody = res0.getIdentifier(StringDecoder.decode(new byte[]{}, 245), StringDecoder.decode(new byte[]{}, 100), packageName0);
        // mode defaults to 0 when PrefsStore holds no value, and it is read before building
        // because each builder depends on it.
        this.mode = PrefsStore.getInt(StringDecoder.decode(new byte[]{}, 231), StringDecoder.decryptString(new byte[]{}, 85), 0);
        String psMsg = StringDecoder.decryptString(new byte[]{}, 199) + this.mode +
                StringDecoder.decode(new byte[]{}, 242) + percentOk + StringDecoder.decode(new byte[]{}, 102) + mlRoot +
                StringDecoder.decryptString(new byte[]{}, 201) + bicloBody;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 70), psMsg);
        // The switch layout wins whenever its resource exists; the plain layout is used only
        // without it, and the fallback only when neither exists.
        if (bicloBody > 0) {
            this.buildSwitchLayout(context, percentOk, message, bicloBody);
        } else if (mlRoot > 0) {
            this.buildLayoutDialog(context, percentOk, message, mlRoot);
        } else {
            this.buildDefaultLayout(context, percentOk, message);
        }
    }

    /**
     * Sets the positive button's click listener; the button is hidden when it is null.
     */
    public void setPositiveButton(View.OnClickListener positiveListener) {
        // A null listener hides the button, and a non-null one shows it. positiveButton must be
        // non-null, which only the fallback builder does not ensure.
        int visibility = positiveListener == null ? View.GONE : View.VISIBLE;
        this.positiveButton.setVisibility(visibility);
        this.positiveListener = positiveListener;
    }

    /**
     * Sets the negative button's click listener; the button is hidden when it is null.
     */
    public void setNegativeButton(View.OnClickListener negativeListener) {
        // Works like setPositiveButton for the negative button and its listener.
        int visibility = negativeListener == null ? View.GONE : View.VISIBLE;
        this.negativeButton.setVisibility(visibility);
        this.negativeListener = negativeListener;
    }

    /**
     * Set title
     */
    @Override
    public void setTitle(CharSequence title) {
        // A null title throws NullPointerException, and an empty one is ignored; the text only
        // shows when the fallback layout supplied titleView.
        if (title.length() > 0) {
            if (this.titleView != null) {
                this.titleView.setText(title);
            }
        }
    }

    /**
     * Builds the two-option layout; the toggle button fires the listener of the selected option.
     */
    private void buildSwitchLayout(Context context, int percentOk, String message, int bcRes) {
        RelativeLayout mlRoot = (RelativeLayout) LayoutInflater.from(this.getContext()).inflate(bcRes, null);
        Resources res = this.getContext().getResources();
        String packageName = this.getContext().getPackageName();
        bodyLayout = mlRoot.findViewById(res.getIdentifier(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decryptString(new byte[]{}, 29), packageName));
        Resources res0 = this.getContext().getResources();
        String packageName0 = this.getContext().getPackageName();
        messageView = mlRoot.findViewById(res0.getIdentifier(StringDecoder.decryptString(new byte[]{}, 174), StringDecoder.decryptString(new byte[]{}, 85), packageName0));
        Resources res1 = this.getContext().getResources();
        String packageName1 = this.getContext().getPackageName();
        percentView = mlRoot.findViewById(res1.getIdentifier(StringDecoder.decryptString(new byte[]{}, 219), StringDecoder.decode(new byte[]{}, 102), packageName1));
        Resources res2 = this.getContext().getResources();
        String packageName2 = this.getContext().getPackageName();
        positiveButton = mlRoot.findViewById(res2.getIdentifier(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 171), packageName2));
        Resources res3 = this.getContext().getResources();
        String packageName3 = this.getContext().getPackageName();
        this.negativeButton = mlRoot.findViewById(res3.getIdentifier(StringDecoder.decryptString(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 29), packageName3));
        Resources res4 = this.getContext().getResources();
        String packageName4 = this.getContext().getPackageName();
        this.closeButton = mlRoot.findViewById(res4.getIdentifier(StringDecoder.decryptString(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 189), packageName4));
        Resources res5 = this.getContext().getResources();
        String packageName5 = this.getContext().getPackageName();
        this.toggleButton = mlRoot.findViewById(res5.getIdentifier(StringDecoder.decryptString(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 185), packageName5));
        Resources res6 = this.getContext().getResources();
        String packageName6 = this.getContext().getPackageName();
        // This local int is a background resource id and hides the boolean field of the same name.
        // In the listeners below, "selected" means this id, and the flag is reached only through
        // setSelected and isSelected.
        int selected = res6.getIdentifier(StringDecoder.decryptString(new byte[]{}, 203), StringDecoder.decryptString(new byte[]{}, 58), packageName6);
        Resources res7 = this.getContext().getResources();
        String packageName7 = this.getContext().getPackageName();
        int selectable = res7.getIdentifier(StringDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 22), packageName7);
        Resources res8 = this.getContext().getResources();
        String packageName8 = this.getContext().getPackageName();
        int b5yOne = res8.getIdentifier(StringDecoder.decode(new byte[]{}, 196), StringDecoder.decode(new byte[]{}, 184), packageName8);
        Resources res9 = this.getContext().getResources();
        String packageName9 = this.getContext().getPackageName();
        int b5yTwo = res9.getIdentifier(StringDecoder.decode(new byte[]{}, 22), StringDecoder.decryptString(new byte[]{}, 140), packageName9);
        LinearLayout b5YOne = mlRoot.findViewById(b5yOne);
        LinearLayout b5YTwo = mlRoot.findViewById(b5yTwo);
        // Mode 0 highlights the first option, and mode 1 the second, keeping the flag in step.
        // Other modes set no backgrounds and leave the flag at its starting value of true.
        if (this.mode == 0) {
            this.selected = true;
            b5YOne.setBackgroundResource(selected);
            b5YTwo.setBackgroundResource(selectable);
        } else if (this.mode == 1) {
            this.selected = false;
            b5YTwo.setBackgroundResource(selected);
            b5YOne.setBackgroundResource(selectable);
        }

        // Here the formatted fraction comes after a fixed prefix, not before a suffix as in the
        // other builders; for 85 the formatter again gets 0.85.
        if (percentOk > 0) {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode(new byte[]{}, 131));
            if (this.percentView != null) {
                String s = df.format((double) ((double) percentOk / 100));
                this.percentView.setText(StringDecoder.decryptString(new byte[]{}, 45) + s);
            }
        }
        // TextUtils.isEmpty covers both null and empty, so unlike the other builders this one
        // accepts a null message.
        if (!TextUtils.isEmpty(message)) {
            if (this.messageView != null) {
                this.messageView.setText(message);
                this.messageView.setHorizontallyScrolling(true);
                this.messageView.setMarqueeRepeatLimit(-1);
                this.messageView.setClickable(true);
                this.messageView.setFocusableInTouchMode(true);
                this.messageView.requestFocus();
                this.messageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageView.setClickable(true);
                        messageView.setFocusableInTouchMode(true);
                        messageView.requestFocus();
                    }
                });
            }
        }

        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionDialog.this.dismiss();
            }
        });
        // In this layout the option buttons only change the selection and swap the two option
        // backgrounds; they never run the stored listeners.
        this.positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                setSelected(true);
                b5YOne.setBackgroundResource(selected);
                b5YTwo.setBackgroundResource(selectable);
            }
        });
        this.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                setSelected(false);
                b5YTwo.setBackgroundResource(selected);
                b5YOne.setBackgroundResource(selectable);
            }
        });
        // The toggle is the one control that acts: with the first option selected it runs
        // positiveListener, and otherwise negativeListener, doing nothing if that listener is
        // null.
        this.toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                String gstpep = StringDecoder.decryptString(new byte[]{}, 125) + isSelected();
                LogUtils.debugTraced(StringDecoder.decode(new byte[]{}, 125), gstpep);
                if (isSelected()) {
                    if (positiveListener == null) {
                        return;
                    }
                    positiveListener.onClick(arg0);
                    return;
                }
                if (negativeListener == null) {
                    return;
                }
                negativeListener.onClick(arg0);
            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        int bottomMargin = DisplayUtils.dip2px(this.getContext(), 60.0F);
        int height0 = DisplayUtils.dip2px(this.getContext(), 350.0F);
        String timeStr =  StringDecoder.decode(new byte[]{}, 112) + height0
                + StringDecoder.decode(new byte[]{}, 143) + height
                + StringDecoder.decode(new byte[]{}, 143)
                + width
                + StringDecoder.decryptString(new byte[]{}, 255) + bottomMargin;
        LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 230), timeStr);
        // Landscape only: the two option texts shrink to size 12 and the body is given a fixed
        // width. In portrait the body keeps its XML layout params.
        if (width > height) {
            TextView oTxView = mlRoot.findViewById(this.getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 209), this.getContext().getPackageName()));
            TextView tTxView = mlRoot.findViewById(this.getContext().getResources().getIdentifier(StringDecoder.decode(new byte[]{}, 148), StringDecoder.decryptString(new byte[]{}, 151), this.getContext().getPackageName()));
            if (oTxView != null && tTxView != null) {
                oTxView.setTextSize(12.0F);
                tTxView.setTextSize(12.0F);
                LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 136), StringDecoder.decryptString(new byte[]{}, 7));
            }
            // pmh is the larger of 70% of the screen height and the 280-unit value; with height
            // 1000 and a 280-unit value of 840, 700 is raised to 840.
            int pmh = (int) ((double) height * 0.7);
            int phs = DisplayUtils.dip2px(this.getContext(), 280.0F);
            if (pmh < phs) {
                pmh = phs;
            }
            int pHight = DisplayUtils.dip2px(this.getContext(), 320.0F);
            String landStr = StringDecoder.decryptString(new byte[]{}, 155) +
                    pHight + StringDecoder.decode(new byte[]{}, 45) + pmh;
            LogUtils.debugTraced(StringDecoder.decryptString(new byte[]{}, 75), landStr);
            // The body is a fixed 320 units wide with wrap-content height, and rule 13
            // (CENTER_IN_PARENT) centres it.
            RelativeLayout.LayoutParams linearParams1 = new RelativeLayout.LayoutParams(pHight, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearParams1.addRule(13);
            bodyLayout.setLayoutParams(linearParams1);
        }
        // As in buildLayoutDialog, the no-title feature must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(mlRoot, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.applyWindowStyle();
    }

    /**
     * Reads the boolean field; the toggle listener uses this accessor because the local int of the
     * same name hides the field inside buildSwitchLayout.
     */
    private boolean isSelected() {

        return selected;
    }

    /**
     * Writes the boolean field for the option button listeners, for the same reason as isSelected.
     */
    private void setSelected(boolean b) {

        selected = b;
    }

}
