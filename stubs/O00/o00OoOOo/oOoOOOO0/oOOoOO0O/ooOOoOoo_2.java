// Stand-in for the scrambled copy of Glide's request.RequestListener.
package O00.o00OoOOo.oOoOOOO0.oOOoOO0O;

public interface ooOOoOoo_2<R> extends com.bumptech.glide.request.RequestListener<R> {
}
