// Stand-in for the scrambled copy of Glide's load.Key.
package O00.o00OoOOo.oOoOOOO0.ooOOO0O0;

import java.nio.charset.Charset;

public interface ooOOoOoo_2 extends com.bumptech.glide.load.Key {
    /** Key.CHARSET */
    Charset o00O0o0o = com.bumptech.glide.load.Key.CHARSET;
}
