// Stand-in for the scrambled copy of Glide's GifDrawable, used only as a request's resource type;
// requests for it are made for the real com.bumptech.glide.load.resource.gif.GifDrawable.
package O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o00oOoOO;

public final class oo0OO0o0_2 {
    private oo0OO0o0_2() {
    }
}
