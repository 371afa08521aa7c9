// Stand-in for the scrambled copy of Glide's GlideBuilder: wraps the real one.
package O00.o00OoOOo.oOoOOOO0;

import com.bumptech.glide.GlideBuilder;

public class oo0OOOo_2 {
    public final GlideBuilder builder;

    public oo0OOOo_2(GlideBuilder builder) {
        this.builder = builder;
    }
}
