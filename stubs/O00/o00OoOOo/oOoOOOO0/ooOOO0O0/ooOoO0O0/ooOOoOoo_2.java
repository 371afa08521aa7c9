// Stand-in for the scrambled copy of Glide's load.model.GlideUrl: is a real GlideUrl.
package O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOoO0O0;

import com.bumptech.glide.load.model.GlideUrl;

public class ooOOoOoo_2 extends GlideUrl {
    public ooOOoOoo_2(String url) {
        super(url);
    }
}
