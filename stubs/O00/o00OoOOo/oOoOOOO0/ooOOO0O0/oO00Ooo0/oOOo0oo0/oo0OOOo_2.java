// Stand-in for the scrambled copy of Glide's BitmapPool: hands on to the real pool.
package O00.o00OoOOo.oOoOOOO0.ooOOO0O0.oO00Ooo0.oOOo0oo0;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class oo0OOOo_2 {
    public final BitmapPool pool;

    public oo0OOOo_2(BitmapPool pool) {
        this.pool = pool;
    }

    /** get(width, height, config) */
    public Bitmap oOooOO(int width, int height, Bitmap.Config config) {
        return pool.get(width, height, config);
    }
}
