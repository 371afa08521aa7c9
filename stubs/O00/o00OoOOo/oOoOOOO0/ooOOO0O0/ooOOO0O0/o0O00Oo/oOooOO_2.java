// Stand-in for the scrambled copy of Glide's BitmapTransformation: is a real BitmapTransformation whose
// transform and cache key are handed on under the scrambled names.
package O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o0O00Oo;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.oO00Ooo0.oOOo0oo0.oo0OOOo_2;

public abstract class oOooOO_2 extends BitmapTransformation {
    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return oo0OO0o0(new oo0OOOo_2(pool), toTransform, outWidth, outHeight);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        oOoOOOO0(messageDigest);
    }

    /** transform */
    protected abstract Bitmap oo0OO0o0(oo0OOOo_2 pool, Bitmap toTransform, int outWidth, int outHeight);

    /** updateDiskCacheKey */
    public abstract void oOoOOOO0(MessageDigest messageDigest);

    /** The fixed transformations below: one id each, for the cache key, equals and hashCode. */
    abstract static class Fixed extends oOooOO_2 {
        private final String id = getClass().getName();

        @Override
        public void oOoOOOO0(MessageDigest messageDigest) {
            messageDigest.update(id.getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object other) {
            return other != null && other.getClass() == getClass();
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }
}
