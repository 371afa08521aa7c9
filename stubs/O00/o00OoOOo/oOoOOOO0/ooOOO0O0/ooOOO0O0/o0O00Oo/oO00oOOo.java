// Stand-in for the scrambled copy of Glide's CenterCrop: hands on to the real TransformationUtils.
package O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o0O00Oo;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.oO00Ooo0.oOOo0oo0.oo0OOOo_2;

public class oO00oOOo extends oOooOO_2.Fixed {
    @Override
    protected Bitmap oo0OO0o0(oo0OOOo_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool.pool, toTransform, outWidth, outHeight);
    }
}
