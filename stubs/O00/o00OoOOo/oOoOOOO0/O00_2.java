// Stand-in for the scrambled copy of Glide's entry class (com.bumptech.glide.Glide) that no served jar holds:
// hands on to the real Glide.
package O00.o00OoOOo.oOoOOOO0;

import android.view.View;

import com.bumptech.glide.Glide;

public class O00_2 {
    final Glide glide;

    public O00_2(Glide glide) {
        this.glide = glide;
    }

    /** Glide.with(view): the request manager of the view's fragment or activity. */
    public static OooOoo0_2 o0O00Oo(View view) {
        return new OooOoo0_2(new O00_2(Glide.get(view.getContext())), Glide.with(view), view.getContext());
    }
}
