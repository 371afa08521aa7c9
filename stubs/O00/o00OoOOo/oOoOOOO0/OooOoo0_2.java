// Stand-in for the scrambled copy of Glide's RequestManager: starts requests on the real Glide RequestManager.
package O00.o00OoOOo.oOoOOOO0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.net.URL;

import O00.o00OoOOo.oOoOOOO0.oO00O000.o0O0o0o_2;
import O00.o00OoOOo.oOoOOOO0.oO00O000.ooOoO0O0;
import O00.o00OoOOo.oOoOOOO0.oOOoOO0O.o00OoOOo_2;
import O00.o00OoOOo.oOoOOOO0.oOOoOO0O.ooOOoOoo_2;
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o00oOoOO.oo0OO0o0_2;

public class OooOoo0_2 {
    protected final O00_2 o00O0o0o;
    protected final Context oo0OO0o0;
    final RequestManager manager;

    public OooOoo0_2(O00_2 glide, o0O0o0o_2 lifecycle, ooOoO0O0 treeNode, Context context) {
        this(glide, new RequestManager(glide.glide, lifecycle, treeNode, context), context);
    }

    OooOoo0_2(O00_2 glide, RequestManager manager, Context context) {
        this.o00O0o0o = glide;
        this.manager = manager;
        this.oo0OO0o0 = context;
    }

    /** as(resourceClass); subclasses return their own builder type. */
    public <ResourceType> ImageRequestBuilder<ResourceType> ooOOO0O0(Class<ResourceType> resourceClass) {
        return new ImageRequestBuilder<>(o00O0o0o, this, resourceClass, oo0OO0o0);
    }

    /** asDrawable() */
    public ImageRequestBuilder<Drawable> o00o0OO0() {
        return ooOOO0O0(Drawable.class);
    }

    /** asBitmap() */
    public ImageRequestBuilder<Bitmap> oO00O000() {
        // Glide's asBitmap also applies the bitmap decode-type option; this stub only narrows the
        // resource class.
        return ooOOO0O0(Bitmap.class);
    }

    /** asGif() */
    public ImageRequestBuilder<oo0OO0o0_2> oOOoOO0O() {
        // Glide's asGif also applies the GIF decode-type option; here only the class changes,
        // mapped to GifDrawable by glideClass.
        return ooOOO0O0(oo0OO0o0_2.class);
    }

    /** asFile() */
    public ImageRequestBuilder<File> o0OO00oO() {
        // Glide's asFile also skips the memory cache; this stub adds no options.
        return ooOOO0O0(File.class);
    }

    /** downloadOnly() */
    public ImageRequestBuilder<File> oOOOO0oO() {
        return o0OO00oO().downloadOnly();
    }

    /** download(model) */
    public ImageRequestBuilder<File> oo00oO0O(Object model) {
        return oOOOO0oO().load(model);
    }

    public ImageRequestBuilder<Drawable> OooOoo0(Object model) {
        return o00o0OO0().load(model);
    }

    public ImageRequestBuilder<Drawable> oooo0O0o(String model) {
        return o00o0OO0().load(model);
    }

    public ImageRequestBuilder<Drawable> oo0oooo(Drawable model) {
        return o00o0OO0().load(model);
    }

    public ImageRequestBuilder<Drawable> ooO0oo0O(File model) {
        return o00o0OO0().load(model);
    }

    public ImageRequestBuilder<Drawable> oO00oOOo(Uri model) {
        return o00o0OO0().load(model);
    }

    @Deprecated
    public ImageRequestBuilder<Drawable> o00OoOOo(URL model) {
        return o00o0OO0().load(model);
    }

    public ImageRequestBuilder<Drawable> o0o000oo(byte[] model) {
        return o00o0OO0().load(model);
    }

    public ImageRequestBuilder<Drawable> oooo0O0(Integer model) {
        return o00o0OO0().load(model);
    }

    public ImageRequestBuilder<Drawable> o0O0o0o(Bitmap model) {
        return o00o0OO0().load(model);
    }

    /** addDefaultRequestListener */
    public OooOoo0_2 oO00Ooo0(ooOOoOoo_2<Object> listener) {
        manager.addDefaultRequestListener(listener);
        return this;
    }

    /** applyDefaultRequestOptions */
    public synchronized OooOoo0_2 o0oooO0o(o00OoOOo_2 options) {
        manager.applyDefaultRequestOptions(options);
        return this;
    }

    /** setDefaultRequestOptions: goes through oo0OoOo, as Glide's does. */
    public synchronized OooOoo0_2 ooOoO0O0(o00OoOOo_2 options) {
        oo0OoOo(options);
        return this;
    }

    /** setRequestOptions */
    protected synchronized void oo0OoOo(o00OoOOo_2 options) {
        manager.setDefaultRequestOptions(options);
    }

    static Class<?> glideClass(Class<?> resourceClass) {
        return resourceClass == oo0OO0o0_2.class ? GifDrawable.class : resourceClass;
    }
}
