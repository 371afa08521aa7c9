package com.lorveno;

import app.util.display.DisplayUtils;
import app.ui.ad.ImageIds;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 远程图片加载视图组件
 * <p>
 * 扩展自 AppCompatImageView，支持网络图片的异步加载。
 * 根据视图的实际尺寸动态调整图片加载大小。
 * 使用原子布尔值确保图片只加载一次，避免重复加载。
 * </p>
 *
 * <p>使用示例：
 * <pre>{@code
 * RemoteImageView imageView = new RemoteImageView(context);
 * imageView.setImageType(1);
 * imageView.setImageUrl("https://img.example/image.png");
 * }</pre>
 * </p>
 */
public class RemoteImageView extends AppCompatImageView {

    /**
     * 图片类型：为 1 时使用另一种格式加载，其余按默认方式加载
     */
    public int imageType;

    /**
     * 图片加载的 URL 地址
     */
    public String imageUrl = "";

    /**
     * 标记图片是否已加载，防止重复加载
     */
    public final AtomicBoolean imageLoaded = new AtomicBoolean(false);

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public RemoteImageView(@NonNull Context context) {
        super(context);
    }

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param attrs 属性集合
     */
    public RemoteImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造函数
     *
     * @param context 上下文对象
     * @param attrs 属性集合
     * @param defStyleAttr 样式定义属性
     */
    public RemoteImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 视图布局完成后调用
     * <p>
     * 在视图确定大小和位置后触发图片加载，根据视图尺寸动态调整加载大小。
     * 如果视图尺寸未确定，使用默认尺寸（360x640 dp）。
     * </p>
     *
     * @param changed 视图大小是否发生变化
     * @param left 左边界坐标
     * @param top 上边界坐标
     * @param right 右边界坐标
     * @param bottom 下边界坐标
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = bottom - top;
        int width = right - left;
        if (!TextUtils.isEmpty(imageUrl) && imageLoaded.compareAndSet(false, true)) {
            if (width <= 0 && height <= 0) {
                width = DisplayUtils.dpToPx(getContext(), 360.0F);
                height = DisplayUtils.dpToPx(getContext(), 640.0F);
            } else {
                width = Math.max(width, height);
                height = width;
            }
            if (imageType == 1) {
                Glide.with(this)
                        .asGif()
                        .load(imageUrl)
                        .override(width, height)
                        .into(this);
            } else {
                Glide.with(this)
                        .load(imageUrl)
                        .centerCrop()
                        .dontAnimate()
                        .placeholder(ImageIds.logoIcon)
                        .override(width, height)
                        .into(this);
            }
        }
    }

    /**
     * 设置图片类型
     *
     * @param imageType 图片类型：为 1 时使用另一种格式加载
     */
    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    /**
     * 设置图片 URL
     * <p>
     * 如果新 URL 与当前 URL 不同，将重置加载状态并请求重新布局，触发图片加载。
     * </p>
     *
     * @param imageUrl 图片的网络地址
     */
    public void setImageUrl(String imageUrl) {
        if (imageUrl.equals(this.imageUrl)) {
            return;
        }
        this.imageUrl = imageUrl;
        imageLoaded.set(false);
        requestLayout();
    }

}
