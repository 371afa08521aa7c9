/*
 * Renders a native ad into one of two inflated templates: it fills the title, description and
 * button text from the ad data, then places either a bitmap or a media view in the ratio container
 * with a background layer, a border overlay and a logo row in the bottom-right corner. initAd must
 * run first, because it inflates the layout, looks up the child views and wires the listeners.
 * bindAdData, setImageViewParams and setMediaViewParams all rely on contentView, closeButton,
 * adContainer and logoLayout already being set. bindAdData reveals the close button and starts an
 * endless pulse animation, and closeAd recycles the shared bitmapCopy.
 */
package ad.banner.view;

import app.image.ImageLoader2.LoadCallback;
import app.util.LogUtils;
import ad.bridge.AdContext;
import ads.view.AdDataBase;
import ads.view.NativeAdData;
import ads.view.ViewBinder;
import ad.view.base.NativeAdView;
import com.u.boh.StringDecoder;
import com.widget.RatioFrameLayout;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mqa.jdsjzh.R;

public class NativeTemplateView extends NativeAdView{

    /**
     * Root view found inside the inflated template; the binder and the global-layout listener are
     * rooted here, and it stays null until inflateLayout runs.
     */
    private   View contentView;
    private  ImageView closeButton ;
    private  RatioFrameLayout adContainer ;
    private  TextView  descText;
    private  TextView  buttonText ;

    private TextView titleText;
    private int layoutRes;
    /**
     * Holds the last bitmap placed in the ad, either the RGB_565 copy from setImageViewParams or
     * the bitmap from a background load; closeAd recycles and clears it.
     */
    private Bitmap bitmapCopy;
    /**
     * Horizontal row created in initAd and given the same id the binder uses as its logo id; it
     * has no parent until setImageViewParams or setMediaViewParams adds it to adContainer.
     */
    private LinearLayout logoLayout;

    /**
     * After inflateLayout this is 16 or 17, since any other value from the node is replaced by 16,
     * so formatLabel only ever compares against these two values.
     */
    private  int templateType ;

    private static final String TAG = StringDecoder.decryptString(new byte[]{}, 128);

    public NativeTemplateView(@NonNull Context context, @NonNull NativeAdData adData) {
        super(context, adData);
    }

    /**
     * 模板16下长度为4的文案在前两个字后插入分隔串
     * @param oldStr 原文案
     * @return 处理后的文案
     */
    private String formatLabel(String oldStr){
          // Only a four-character label under template 16 is changed, e.g. "ABCD" becomes "AB"
          // plus the separator plus "CD"; null, empty, any other length, or template 17 return the
          // input unchanged.
          if(TextUtils.isEmpty(oldStr) ||  oldStr.length()!=4 ||(templateType != 16) ){
             return  oldStr;
          }else{
              return  oldStr.substring(0,2) +StringDecoder.decryptString(new byte[]{},2)+oldStr.substring(2);

          }
    }

    @Override
    public void initAd() {
            // Must come first, since every findViewById below searches the inflated template and
            // formatLabel reads the templateType set there.
            inflateLayout();
            // setIconId receives o6d, the same id looked up below as buttonText, and setCtaId
            // receives g1a, the id of adContainer.
            viewRegistry =  new ViewBinder.Builder(contentView)
                    .setIconId(R.id.o6d)             //  按钮文案
                    .setCtaId(R.id.g1a)              //  ratioFrameLayout
                    .setLogoId(R.id.pgw)             //  Gg logo
                    .setTitleId(R.id.ngg)           //标题
                    .setDescId(R.id.na_);           //描述

            closeButton  = findViewById(R.id.bnx);  //关闭按钮
            logoLayout  = new LinearLayout(getContext());//GG LOGO按钮容器
            titleText = findViewById(R.id.ngg);
            adContainer = findViewById(R.id.g1a);  //主图容器
            descText  = findViewById(R.id.na_);//描述
            buttonText  = findViewById(R.id.o6d);

            logoLayout.setOrientation(LinearLayout.HORIZONTAL);//水平排列
            logoLayout.setId(R.id.pgw);

            // Views are collected in childViews; the title joins only when the template actually
            // contains a title view.
            childViews.add(contentView);
            childViews.add(adContainer);
            childViews.add(buttonText);
            String desc="";
            if (!TextUtils.isEmpty(adData.getDesc())) {
                desc = adData.getDesc();
            }
            // An empty description hides the text with INVISIBLE, so it still keeps its space in
            // the layout.
            if (!TextUtils.isEmpty(desc)) {
                descText.setText(desc);
            } else {
                descText.setVisibility(INVISIBLE);
            }
            // A missing button text falls back to a built-in label; both paths pass through
            // formatLabel, so the template 16 separator applies either way.
            String btnText = adData.getButtonText();
            if(!TextUtils.isEmpty(btnText)){
                btnText = formatLabel(btnText);
            }else{
                btnText = formatLabel(StringDecoder.decryptString(new byte[]{},105));
            }
            buttonText.setText(btnText);

            // findViewById returns null when the inflated template lacks this id; then the title
            // is neither set nor added to childViews.
            if (titleText != null) {
                String title = "";
                if (TextUtils.isEmpty(adData.getTitle())) {
                    title = StringDecoder.decryptString(new byte[]{},93);
                } else {
                    title = adData.getTitle();
                }
                titleText.setText(title);
                childViews.add(titleText);
            }
            // Needs contentView and closeButton, both assigned above.
            setViewListener(buttonText);
            //关闭按钮在绑定数据后再显示
             closeButton.setVisibility(INVISIBLE);
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // Recycling only a present, unrecycled bitmap and then nulling it makes a second closeAd
        // call skip this step.
        if(bitmapCopy!=null && !bitmapCopy.isRecycled()){
            bitmapCopy.recycle();
            bitmapCopy = null;
        }
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{},16);
    }

    @Override
    public void bindAdData(final AdContext adContext, String eventType){
        super.bindAdData(adContext, eventType);
        // A delay of 0 or less shows the close button at once; otherwise it appears after that
        // many milliseconds through a Handler bound to the calling thread's looper.
        int delay = getTimeout(adNode);
        if(delay>0){
            Handler mHandler =  new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeButton.setVisibility(VISIBLE);
                }
            }, delay);
        }else{
            closeButton.setVisibility(VISIBLE);
        }
        // View nou pulses from scale 1.0 to 0.8 and back; a repeat count of -1 is
        // ValueAnimator.INFINITE, and the set is kept in the inherited animator field.
        View view  = contentView.findViewById(R.id.nou);
        AnimatorSet  animatorSet = new AnimatorSet();
        ObjectAnimator scaleXObjectAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decryptString(new byte[]{}, 189), new float[]{1.0F, 0.8F, 1.0F});
        ObjectAnimator scaleYObjectAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decryptString(new byte[]{}, 63), new float[]{1.0F, 0.8F, 1.0F});
        scaleXObjectAnimator.setRepeatCount(-1);
        scaleYObjectAnimator.setRepeatCount(-1);
        // AnimatorSet.setDuration applies 1000 ms to each child animation, so each pulse cycle
        // lasts one second.
        animatorSet.setDuration(1000);
        animatorSet.play(scaleXObjectAnimator).with(scaleYObjectAnimator);
        animator = animatorSet;
        animatorSet.start();
    };


    /**
     * 模板 加载布局
     */
    private void  inflateLayout(){
        templateType = adNode.getTemplateType();
        if(templateType== 16){
            layoutRes =  R.layout.t4w;

        } else if(templateType== 17){
            layoutRes =  R.layout.ygh;
        }else{
            // Any other type falls back to 16 and is reported to the node, so later formatLabel
            // calls treat the view as template 16.
            templateType= 16;  //缺少模板类型时强制使用默认模板
            adNode.reportError(StringDecoder.decryptString(new byte[]{},97), StringDecoder.decode(new byte[]{},191));
            layoutRes =  R.layout.t4w;
        }
        // The template fills the width, wraps its height and is centered; isReady later makes this
        // view itself fill its parent.
        FrameLayout.LayoutParams lp = new  FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
         lp.gravity = Gravity.CENTER;
        addView(LayoutInflater.from(getContext()).inflate(layoutRes, null),lp);
        this.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{},220))); // 整个广告
        // Looked up after addView, so the id is found inside the newly added template.
        contentView =   findViewById(R.id.uya);

    }


    private void setViewListener(final TextView textView){
        // The listener body is empty, but setting it makes this view clickable, so it consumes
        // taps that no child handles.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Success and cancel switch the button to fixed labels and failure restores the ad's own
        // text; each acts only when the ad has non-empty button text, so a fallback label is left
        // as is.
        adData.setDownloadCallback(new AdDataBase.DownloadCallback() {
            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onSuccess() {

                if(!TextUtils.isEmpty( adData.getButtonText()) ){
                    if (textView != null) {
                        textView.setText(formatLabel(StringDecoder.decode(new byte[]{}, 198)));
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {

                if(!TextUtils.isEmpty( adData.getButtonText()) ){
                                   if (textView != null) {
                                   textView.setText(formatLabel(adData.getButtonText()));
                               }
                }
            }

            @Override
            public void onCancel() {
                if(!TextUtils.isEmpty( adData.getButtonText()) ){
                                  if (textView != null) {
                                   textView.setText(formatLabel(StringDecoder.decode(new byte[]{}, 70)));
                                     }
                                 }
            }
        });

        // Grows rv6 to contentView's size whenever it is smaller in either dimension, e.g. content
        // 720x400 with rv6 at 720x300 sets 720x400; the next layout pass finds both sizes large
        // enough and removes the listener.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                int conentWidth = contentView.getWidth();
                int contentHeight = contentView.getHeight();
                View view = contentView.findViewById(R.id.rv6);//强制内部视图不小于内容区域
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                int adWidth = view.getWidth();  //内部视图宽度
                int adHeight = view.getHeight();   //内部视图高度
                if (adWidth >= conentWidth && adHeight >= contentHeight){
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }else{
                    layoutParams.width = conentWidth;
                    layoutParams.height = contentHeight;
                    view.setLayoutParams(layoutParams);
                }
            }
        });


        // 设置关闭按钮点击事件
        closeButton.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View view) {
                // closeAd also recycles bitmapCopy.
                closeAd();
            }
        });
    }


    @Override
    public boolean isReady(){
        // Always returns true; its side effect replaces this view's layout params so it fills its
        // parent, centered.
        FrameLayout.LayoutParams lp = new   FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        NativeTemplateView.this.setLayoutParams(lp);
        return true;
    }

    @Override
    public void setImageViewParams(  Bitmap bitmap) {
        // In a FrameLayout later children draw on top, so this image is added after the background
        // and border, and logoLayout comes last.
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.vjr);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

         // A mutable RGB_565 copy becomes the background while the original goes into imageView;
         // keeping the copy in bitmapCopy lets closeAd recycle it. Since the copy is non-null,
         // addBackground takes its bitmap branch.
         bitmapCopy =  bitmap.copy(Bitmap.Config.RGB_565,true);  //创建bitmap方便后期资源释放
        addBackground(adContainer, bitmapCopy);
        adContainer.addView(imageView, layoutParams);    //绑定到主图区域RatioFrameLayout

        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.BOTTOM|Gravity.RIGHT;
        // addView throws IllegalStateException if logoLayout already has a parent, so this method
        // and setMediaViewParams cannot both add it to the same view.
        adContainer.addView(logoLayout, layoutParams1);    //绑定到主图区域RatioFrameLayout
        setGGLogo(logoLayout);  //GG logo按钮容器
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParam.gravity = Gravity.CENTER;
          // The ratio is set before any child is added, and the same value is logged.
          adContainer.setRatio(1.6F);   //设置宽高比例
        LogUtils.logDebug(StringDecoder.decryptString(new byte[]{},242), StringDecoder.decryptString(new byte[]{},68)+  1.6F);
         // A null cover bitmap makes addBackground fall back to loading from getImageUrl.
         addBackground(adContainer, adData.getCoverBitmap());  //背景
         // addView without params keeps the ConstraintLayout's existing layout params, using
         // FrameLayout defaults only when it has none; other media views are forced to fill the
         // container, centered.
         if((mediaView instanceof ConstraintLayout)){
             adContainer.addView(mediaView);
         }else{
             adContainer.addView( mediaView,layoutParam);
         }
        FrameLayout.LayoutParams logoParam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoParam.gravity = Gravity.BOTTOM|Gravity.RIGHT;  //放在右下角
        adContainer.addView(logoLayout,logoParam);    //绑定到主图区域RatioFrameLayout
        setGGLogo(logoLayout);  //GG logo按钮容器
    }

    /**
     * 主图区域背景
     */
    private void  addBackground(final RatioFrameLayout containerView, final Bitmap bitmap){
        // Three cases: a given bitmap gets an image plus border; no bitmap but a URL gets an empty
        // image plus border that is filled asynchronously; no URL gets a plain background color.
        String url = null;
        if(bitmap!=null){
            // The border l7t is added after the image so it draws on top, stretched with FIT_XY.
            containerView.addView(createImageView(getContext(), bitmap), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ImageView boderView = new ImageView(getContext());
            boderView.setScaleType(ImageView.ScaleType.FIT_XY);
            boderView.setImageResource(R.drawable.l7t );
            containerView.addView(boderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        }else{
            url= getImageUrl();
            if(!TextUtils.isEmpty(url)){
                final  ImageView bgView =createImageView(getContext(), null);
                containerView.addView(bgView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                ImageView boderView = new ImageView(getContext());
                boderView.setScaleType(ImageView.ScaleType.FIT_XY);
                boderView.setImageResource(R.drawable.l7t );
                containerView.addView(boderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Both callbacks return early when adNode is null, leaving the container
                // unchanged.
                loadImage(url, new LoadCallback() {
                    @Override
                    public void onLoadFail(String url, String errMsg) {
                        if ( adNode == null) {
                            LogUtils.debug(StringDecoder.decryptString(new byte[]{}, 25), StringDecoder.decryptString(new byte[]{},228));
                            return;
                        }
                        LogUtils.logDebug(StringDecoder.decryptString(new byte[]{},123), StringDecoder.decode(new byte[]{},224)+errMsg);
                        // On failure only the container color changes; bgView stays empty.
                        containerView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},1)));
                    }

                    @Override
                    public void onLoadSuccess(String url, Bitmap bitmap) {
                        if( adNode == null){
                            LogUtils.debug(StringDecoder.decode(new byte[]{},222), StringDecoder.decryptString(new byte[]{},171));
                            return;
                        }
                        if(bitmap==null){
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{},78), StringDecoder.decode(new byte[]{},249));
                            containerView.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{},204)));
                            return;
                        }
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{},144), StringDecoder.decryptString(new byte[]{},21));
                        // The loaded bitmap replaces any earlier reference in bitmapCopy, so
                        // closeAd recycles this one.
                        bitmapCopy = bitmap;
                        bgView.setImageBitmap(bitmap);
                    }
                });

            }else{
                containerView.setBackgroundColor(Color.parseColor(StringDecoder.decryptString(new byte[]{},244))); //背景无图
            }
        }
        // Logged in every branch, including before an asynchronous load has finished.
        LogUtils.logDebug(  StringDecoder.decode(new byte[]{},246), StringDecoder.decryptString(new byte[]{},18));
    }
}
