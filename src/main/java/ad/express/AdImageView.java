/*
 * Ad image view that defers loading until layout: the setters only store the URL and type, and the
 * next onLayout starts the load.
 */
package ad.express;

import O00.o00OoOOo.oOoOOOO0.O00_2;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class AdImageView extends AppCompatImageView {
    public int defaultImageType = 1;
    public String imageUrl;
    public int imageType;

    /**
     * 广告图片控件
     * @param context 上下文
     */
    public AdImageView(Context context) {
        super(context);
    }


    // 布局时加载已设置的图片地址，加载一次后清空
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // imageType starts at 0 and defaultImageType at 1, so the second call chain is used unless
        // setImageType(1) was called.
        if (this.imageUrl != null) {
            (this.imageType == this.defaultImageType ?
                O00_2.o0O00Oo(this).oOOoOO0O().oooo0O0o(this.imageUrl) :
                    O00_2.o0O00Oo(this).oooo0O0o(this.imageUrl)
                            .ooOOO0O0().o0OOOoO()).o0o00000(this);
            // Clearing the URL makes the load run once; a new URL loads on the next layout pass,
            // since setting it requests no layout.
            this.imageUrl = null;
        }
    }


    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }
}
