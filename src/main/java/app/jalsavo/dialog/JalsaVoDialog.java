/*
 * Shows a dialog for one main ad, with its icon, title, description and a download button, plus a
 * grid of card ads. onCreate builds the views once through initViews. setData then fills them and
 * looks for an APK that is already downloaded. If one exists, the button shows open or install at
 * 100%. If not, a DialogDownloadCallback is attached, whose posted Runnables update the bar and
 * label. The fields apkUrl and packageName and the label text are shared state. The button's click
 * handler reads them to launch the app, open the installer or retry a failed download.
 */
package app.jalsavo.dialog;

import app.ads.sdk.core.ApkUtils;
import app.util.display.DisplayUtils;
import app.ads.sdk.core.ImageLoader;
import app.nativead.NativeAd;
import app.ads.sdk.core.nativead.image.BitmapUtils;
import com.ad.headline.DownloadReceiver;
import app.util.LogUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mqa.jdsjzh.R;

import java.io.File;
import java.util.List;

/**
 * 弹框形式的小视频
 */
public class JalsaVoDialog extends Dialog {
    //关闭按钮
    public ImageView closeButton;
    //卡片容器
    public GridView gridView;
    //卡片适配器
    public GridAdapter adapter;
    //当前弹框的数据
    public List<NativeAd> dataList;

    //主App的封面图
    public ImageView coverImage;
    //主标题
    public TextView titleText;
    //描述
    public TextView descText;
    //下载界面的布局
    public RelativeLayout downloadLayout;
    //进度条
    public ProgressBar progressBar;
    //显示安装 、打开、 x%文本
    public TextView progressText;

    //实际数据广告数据
    public NativeAd appInfo;

    //是否初始化过
    public boolean initialized = false;

    public JalsaVoDialog(Activity activity, int styleResId) {
        super(activity, styleResId);
    }

    /**设置弹框宽度
     * @param ratio 屏幕百分比
     */
    public void setWidthRatio(float ratio) {
        Window mWindow = getWindow();
        WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // -2 is WRAP_CONTENT, so the height follows the content while the width is fixed.
        mParams.height = -2;
        // For example, a 1080-pixel-wide screen with ratio 0.9 gives a width of 972 pixels.
        mParams.width = (int) ((double) getContext().getResources().getDisplayMetrics().widthPixels * ratio);
        mWindow.setAttributes(mParams);
    }

    /**初始化界面控件*/
    public void initViews() {
        // The flag makes repeat calls return without inflating again, so listeners and view fields
        // are set up only once.
        if (!initialized) {
            Context mContext = getContext();
            initialized = true;
            mContext.getPackageName();

            LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup rootView = (ViewGroup) mInflater.inflate(R.layout.fyl, null);

            closeButton = rootView.findViewById(R.id.wtj);
            coverImage = rootView.findViewById(R.id.b82);
            titleText = rootView.findViewById(R.id.k67);
            descText = rootView.findViewById(R.id.ars);
            downloadLayout = rootView.findViewById(R.id.exi);
            progressBar = rootView.findViewById(R.id.zhm);
            progressText = rootView.findViewById(R.id.n4t);
            gridView = rootView.findViewById(R.id.wme);

            progressBar.setProgress(0);
            progressText.setText("0%");

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JalsaVoDialog.this.dismiss();
                }
            });

            downloadLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posting defers the decision to a later UI-thread pass, after any queued
                    // progress or finish Runnables have run.
                    downloadLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.logDebug("JalsaVoDialog", "apkUrl->" + apkUrl + ",mNativeData:" + appInfo);
                            File tmp;
                            // apkUrl is non-empty only after a finished download or a valid
                            // existing APK has been found. While a download is pending it is empty
                            // or null, so the branch below is skipped.
                            if (!TextUtils.isEmpty(apkUrl)) {
                                tmp = ApkUtils.getApkFile(getContext(), apkUrl);
                                if (tmp != null) {
                                    // An installed package is launched. Otherwise the downloaded
                                    // file is handed to DownloadReceiver.open.
                                    if (ApkUtils.isAppInstalled(getContext(), packageName)) {
                                        ApkUtils.openApp(getContext(), packageName);
                                    } else {
                                        DownloadReceiver.open(getContext(), tmp);
                                    }
                                }
                            } else if (appInfo != null) {
                                String textStatus = progressText.getText().toString();
                                // A retry is started only when the label reads download failed.
                                // Clicks while the label shows a percentage do nothing.
                                if (!TextUtils.isEmpty(textStatus) && textStatus.equals("下载失败")) {
                                    appInfo.downApk();
                                }
                            }
                        }
                    });
                }
            });

            setContentView(rootView);
            // Makes the window transparent so only the inflated layout's own background shows.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because setData touches these views, it must be called only after onCreate has run
        // initViews.
        initViews();
        setWidthRatio(0.9F);
        // Touches outside the dialog do not dismiss it, so it closes only through the close button
        // or other code.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Empty string or null both mean no usable APK yet; TextUtils.isEmpty treats them the same.
     */
    public String apkUrl = "";
    public String packageName = "";

    /**数据回显
     * @param nativeData 主广告数据（需要根据此数据去判断对应的状态）
     * @param data 卡片列表数据
     * @param flag 为true时保持主数据不变
     */
    public void setData(NativeAd nativeData, List<NativeAd> data, boolean flag) {
        // The grid is always rebuilt from data, even when flag keeps the main ad and dataList
        // unchanged.
        adapter = new GridAdapter(getContext(), data);
        gridView.setAdapter(adapter);

        // With flag true, appInfo and dataList keep their earlier values. So the first call must
        // pass false, or the lines below fail on null.
        if (!flag) {//flag为true时保持主数据不变
            appInfo = nativeData;
            dataList = data;
        }
        // Clearing apkUrl blocks the launch/install branch of the click handler until the checks
        // below confirm a usable file.
        apkUrl = null;
        adapter.notifyDataSetChanged();
        LogUtils.logDebug("JalsaVoDialog", "dataList->" + dataList.size());
        LogUtils.logDebug("JalsaVoDialog", "apkUrl->" + appInfo.getApkUrl());
        titleText.setText(appInfo.getTittle());
        descText.setText(appInfo.getDesc());

        progressBar.setProgress(0);
        progressText.setText("0%");

        if (!TextUtils.isEmpty(appInfo.getIconUrl())) {
            new ImageLoader(getContext()).loadImage(appInfo.getIconUrl(), new ImageLoader.ImageCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    // A null bitmap leaves the previous cover image in place. When loaded, the
                    // icon is shown with corners rounded by 6 dp.
                    if (bitmap!=null) {
                        coverImage.setImageBitmap(BitmapUtils.fillet(bitmap, DisplayUtils.dpToPx(getContext(), 6.0F)));
                    }
                }

                @Override
                public void onFail() {

                }
            });
        }

        File tmp = ApkUtils.getApkFile(getContext(), appInfo.getApkUrl());
        // A missing, absent or invalid file counts as not downloaded. The label stays at 0%, and
        // the callback is attached to update it once the download proceeds.
        if ((tmp == null) || (!tmp.exists()) || (!ApkUtils.isApkValid(getContext(), tmp.getPath()))) {//未下载
            appInfo.setDownLoadListener(new DialogDownloadCallback(this, appInfo));
            return;
        }else{//已存在安装包状态
            // The package name is read from the APK itself, so the installed check and the later
            // launch use the real package.
            packageName = ApkUtils.getApkPackageName(getContext(), tmp);
            apkUrl = appInfo.getApkUrl();
            progressBar.setProgress(100);
            if (ApkUtils.isAppInstalled(getContext(), packageName)) {//已安装，显示-打开
                progressText.setText("打开");
            } else {
                progressText.setText("安装");
                // When the APK exists but the app is not installed, the installer is opened right
                // away as well as labelled.
                DownloadReceiver.open(getContext(), tmp);
            }
        }
    }
}
