/*
 * ImageView that loads a remote image lazily. Callers store a URL and a type through the setters,
 * and the next layout pass starts the load through ImageLoader. The URL is cleared once the
 * request is issued, so later layouts do not reload it until setImageUrl is called again.
 */
package com.ixletro;

import vendor.image.loader.ImageLoader;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class UrlImageView extends AppCompatImageView {
    /**
     * Compared with defaultImageType in onLayout. Left unset it is 0, which does not match the
     * default of 1, so the transformed load path is taken.
     */
    public int imageType;
    public String imageUrl;
    public int defaultImageType = 1;

    public UrlImageView(Context paramContext)
    {
        super(paramContext);
    }

    public UrlImageView(Context paramContext, AttributeSet paramAttributeSet)
    {
        super(paramContext, paramAttributeSet);
    }

    public UrlImageView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
    }

    @Override
    public void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
    {
        super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
        if (this.imageUrl != null)
        {
            // Equal types load a plain bitmap. Any other type goes through applyOptions and
            // applyTransform. For example, setImageType(1) gives the bitmap path and
            // setImageType(2) gives the transformed path.
            if (this.imageType == this.defaultImageType) {
                ImageLoader.with(this).asBitmap().load(this.imageUrl).into(this);
            } else {
                ImageLoader.with(this).load(this.imageUrl).applyOptions().applyTransform().into(this);
            }
            // Cleared so repeated layout passes do not start the same request again.
            this.imageUrl = null;
        }
    }

    @Override
    public void onWindowVisibilityChanged(int paramInt)
    {
        super.onWindowVisibilityChanged(paramInt);
    }

    public void setImageType(int paramInt)
    {
        this.imageType = paramInt;
    }

    /**
     * Does not request a layout itself, so the load waits for the next onLayout.
     */
    public void setImageUrl(String paramString)
    {
        this.imageUrl = paramString;
    }
}
