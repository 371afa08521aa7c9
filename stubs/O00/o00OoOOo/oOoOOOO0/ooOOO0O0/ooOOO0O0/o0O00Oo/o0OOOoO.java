// Stand-in for the scrambled copy of Glide's RoundedCorners: hands on to the real TransformationUtils.
package O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o0O00Oo;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.oO00Ooo0.oOOo0oo0.oo0OOOo_2;

public class o0OOOoO extends oOooOO_2 {
    private final int roundingRadius;

    public o0OOOoO(int roundingRadius) {
        // Glide's RoundedCorners rejects a radius that is not above zero; this stub takes any
        // value.
        this.roundingRadius = roundingRadius;
    }

    @Override
    protected Bitmap oo0OO0o0(oo0OOOo_2 pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool.pool, toTransform, roundingRadius);
    }

    @Override
    public void oOoOOOO0(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof o0OOOoO && ((o0OOOoO) other).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + roundingRadius;
    }
}
