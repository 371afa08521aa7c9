// Stand-in for the image-loader library that UrlImageView names vendor.image.loader.ImageLoader (no served jar
// holds that name): it takes the same fluent calls as Glide and hands them on to Glide, which does the loading.
package vendor.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class ImageLoader {

    private ImageLoader() {
    }

    public static Requests with(View view) {
        return new Requests(Glide.with(view));
    }

    public static Requests with(Context context) {
        return new Requests(Glide.with(context));
    }

    public static final class Requests {
        private final RequestManager manager;

        Requests(RequestManager manager) {
            this.manager = manager;
        }

        public Request<Bitmap> asBitmap() {
            return new Request<>(manager.asBitmap());
        }

        public Request<Drawable> load(String url) {
            return new Request<>(manager.asDrawable()).load(url);
        }

        public Request<Drawable> load(int resourceId) {
            return new Request<>(manager.asDrawable().load(resourceId));
        }
    }

    public static final class Request<T> {
        private RequestBuilder<T> builder;

        Request(RequestBuilder<T> builder) {
            this.builder = builder;
        }

        public Request<T> load(String url) {
            builder = builder.load(url);
            return this;
        }

        /** The caller names no options: Glide's defaults stay. */
        public Request<T> applyOptions() {
            return this;
        }

        /** The caller names no transformation: the image is shown as Glide fits it. */
        public Request<T> applyTransform() {
            return this;
        }

        public void into(ImageView view) {
            builder.into(view);
        }
    }
}
