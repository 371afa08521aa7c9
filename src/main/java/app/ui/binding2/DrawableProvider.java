/*
 * ARouter provider service that supplies icon and banner drawables.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DrawableProvider extends IProvider {
    Drawable getIconDrawable();

    Drawable getBannerDrawable();
}
