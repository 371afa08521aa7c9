// Stand-in for the scrambled copy of Glide's RequestBuilder (its scrambled name appears nowhere in the code;
// the app's ImageRequest extends it): builds the request on the real Glide RequestBuilder.
package O00.o00OoOOo.oOoOOOO0;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.target.ViewTarget;

import android.graphics.Bitmap;

public class ImageRequestBuilder<TranscodeType> {
    private RequestBuilder<TranscodeType> request;

    @SuppressWarnings("unchecked")
    public ImageRequestBuilder(O00_2 glide, OooOoo0_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // The glide and context arguments are ignored here, and the request comes from the wrapped
        // RequestManager's as(). Glide's own constructor keeps both.
        request = (RequestBuilder<TranscodeType>) requestManager.manager.as(OooOoo0_2.glideClass(transcodeClass));
    }

    ImageRequestBuilder<TranscodeType> load(Object model) {
        request = request.load(model);
        return this;
    }

    @SuppressWarnings("unchecked")
    ImageRequestBuilder<java.io.File> downloadOnly() {
        // Glide's download-only options also set a low priority; this stub sets only the disk
        // strategy and the memory-cache skip.
        request = request.apply(com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(
                com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).skipMemoryCache(true));
        return (ImageRequestBuilder<java.io.File>) this;
    }

    public ImageRequestBuilder<TranscodeType> oooo0O0o(String model) {
        return load(model);
    }

    /** transform(transformations...) */
    @SafeVarargs
    public final ImageRequestBuilder<TranscodeType> Oo0o0OO(Transformation<Bitmap>... transformations) {
        request = request.transform(transformations);
        return this;
    }

    /** placeholder(resourceId) */
    public ImageRequestBuilder<TranscodeType> oooOOo(int resourceId) {
        request = request.placeholder(resourceId);
        return this;
    }

    /** error(resourceId) */
    public ImageRequestBuilder<TranscodeType> o0O0o00o(int resourceId) {
        request = request.error(resourceId);
        return this;
    }

    /** placeholder(drawable) */
    public ImageRequestBuilder<TranscodeType> ooOOOOoO(android.graphics.drawable.Drawable drawable) {
        request = request.placeholder(drawable);
        return this;
    }

    /** error(drawable) */
    public ImageRequestBuilder<TranscodeType> o0000Oo(android.graphics.drawable.Drawable drawable) {
        request = request.error(drawable);
        return this;
    }

    /** circleCrop() */
    public ImageRequestBuilder<TranscodeType> oOooOO() {
        request = request.circleCrop();
        return this;
    }

    /** dontTransform() */
    public ImageRequestBuilder<TranscodeType> O00() {
        request = request.dontTransform();
        return this;
    }

    /** dontAnimate() */
    public ImageRequestBuilder<TranscodeType> ooOOO0O0() {
        request = request.dontAnimate();
        return this;
    }

    /** fitCenter() */
    public ImageRequestBuilder<TranscodeType> o0OOOoO() {
        request = request.fitCenter();
        return this;
    }

    /** into(view) */
    public ViewTarget<ImageView, TranscodeType> o0o00000(ImageView view) {
        return request.into(view);
    }
}
