// Stand-in for the scrambled copy of Glide's request.RequestOptions: is a real RequestOptions.
package O00.o00OoOOo.oOoOOOO0.oOOoOO0O;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public class o00OoOOo_2 extends RequestOptions {
    /** apply(other) */
    public o00OoOOo_2 o00O0o0o(BaseRequestOptions<?> other) {
        return (o00OoOOo_2) apply(other);
    }
}
