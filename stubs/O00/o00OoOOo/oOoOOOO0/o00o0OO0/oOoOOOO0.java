// Stand-in for the scrambled copy of Glide's AppGlideModule: the real Glide's calls are handed on under the
// scrambled names.
package O00.o00OoOOo.oOoOOOO0.o00o0OO0;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import O00.o00OoOOo.oOoOOOO0.O00_2;
import O00.o00OoOOo.oOoOOOO0.oo0OOOo_2;
import O00.o00OoOOo.oOoOOOO0.ooO0oo0O_2;

public abstract class oOoOOOO0 extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        o00O0o0o(context, new O00_2(glide), new ooO0oo0O_2(registry));
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        oOoOOOO0(context, new oo0OOOo_2(builder));
    }

    /** registerComponents */
    public void o00O0o0o(Context context, O00_2 glide, ooO0oo0O_2 registry) {
    }

    /** applyOptions */
    public void oOoOOOO0(Context context, oo0OOOo_2 builder) {
    }
}
