// Stand-in for the scrambled copy of Glide's request.target.CustomTarget: the real target's calls are handed on
// under the scrambled names.
package O00.o00OoOOo.oOoOOOO0.oOOoOO0O.oo0oooo;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

public abstract class oo0OO0o0_2<T> extends CustomTarget<T> {
    @Override
    public void onLoadCleared(Drawable placeholder) {
        O00(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ooOOoOoo(errorDrawable);
    }

    /** onLoadCleared */
    public abstract void O00(Drawable placeholder);

    /** onLoadFailed */
    public void ooOOoOoo(Drawable errorDrawable) {
    }
}
