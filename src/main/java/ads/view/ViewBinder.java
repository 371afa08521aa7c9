/*
 * Holds the resource ids of a native ad template's parts (title, description, call-to-action,
 * icon, media, logo and close) together with the template's root view, so rendering code can find
 * each part by id. The nested Builder is the only way to create one. Its constructor takes either
 * a layout id, which it inflates at once, or a ready-made view. Chained setters fill in the ids,
 * and build() copies them into the binder's final fields. Any id left unset stays 0.
 */
package ads.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.Collections;

public class ViewBinder {
    /**
     * This is either the view inflated from layoutId or the custom view given to the Builder, and
     * it is assigned only in the constructor.
     */
    private View rootView;
    /**
     * This is the template's layout resource, or 0 when the binder was built from a custom view.
     */
    @IdRes
    public final  int layoutId;
    /**
     * Each child-view id is 0 when its Builder setter was never called.
     */
    @IdRes
    public final  int closeId;
    @IdRes
    public final  int titleId;
    @IdRes
    public final  int descId;
    @IdRes
    public final  int ctaId;
    @IdRes
    public final  int iconId;
    @IdRes
    public final  int mediaId;
    @IdRes
    public final  int logoId;

    /**
     * The constructor copies every id out of the builder, so setter calls made on the builder
     * afterwards do not change this binder.
     */
    private ViewBinder(@NonNull ViewBinder.Builder builder) {
        this.layoutId = ViewBinder.Builder.getLayoutId(builder);
        this.titleId = ViewBinder.Builder.getTitleId(builder);
        this.descId = ViewBinder.Builder.getDescId(builder);
        this.iconId = ViewBinder.Builder.getIconId(builder);
        this.ctaId = ViewBinder.Builder.getCtaId(builder);
        this.closeId = ViewBinder.Builder.getCloseId(builder);
        this.logoId = ViewBinder.Builder.getLogoId(builder);
        this.mediaId = ViewBinder.Builder.getMediaId(builder);

        // The root view is taken from the builder as it is, not re-inflated, so two binders built
        // from one builder share the same view instance.
        rootView = ViewBinder.Builder.getCustomView(builder);
    }

    public View getRootView() {
        return rootView;
    }

    @IdRes
    public int getCloseId() {
        return closeId;
    }

    @IdRes
    public int getTitleId() {
        return titleId;
    }

    @IdRes
    public int getIconId() {
        return iconId;
    }

    @IdRes
    public int getLayoutId() {
        return layoutId;
    }

    @IdRes
    public int getLogoId() {
        return logoId;
    }

    @IdRes
    public int getCtaId(){
        return ctaId;
    }

    @IdRes
    public int getMediaId() {
        return mediaId;
    }

    @IdRes
    public int getDescId(){
        return descId;
    }

    /**
     * Builder for {@link ViewBinder}; the root view is either inflated from a layout or supplied directly.
     */
    public static final class Builder {
        /**
         * This is fixed by the chosen constructor; the custom-view constructor stores 0 here.
         */
        private final  int layoutId;
        @IdRes
        private int closeId;
        @IdRes
        private int titleId;
        @IdRes
        private int descId;
        @IdRes
        private int ctaId;
        @IdRes
        private int iconId;
        @IdRes
        private int mediaId;
        @IdRes
        private int logoId;

        /**
         * This is inflated by the layout constructor or supplied by the caller, and no setter
         * replaces it.
         */
        private View customView;

        /**
         * Each Builder made this way inflates its own fresh view during construction.
         */
        public Builder(@NonNull Context context, @LayoutRes int layoutId) {
            Collections.emptyMap();
            this.layoutId = layoutId;
            // Inflating with a null parent and attachToRoot false returns a detached view, and the
            // root's layout_ attributes from XML produce no LayoutParams.
            customView = LayoutInflater.from(context).inflate(layoutId, null, false);
        }

        public Builder(@NonNull View customView) {
            Collections.emptyMap();
            // Here 0 marks that no layout resource backs the view.
            this.layoutId = 0;
            this.customView = customView;
        }

        /**
         * Each setter returns this so calls can chain; calling one twice keeps the last id.
         */
        @NonNull
        public final Builder setTitleId(@IdRes int titleId) {
            this.titleId = titleId;
            return this;
        }

        @NonNull
        public final Builder setDescId(@IdRes int descId) {
            this.descId = descId;
            return this;
        }

        @NonNull
        public final Builder setCloseId(@IdRes int closeId) {
            this.closeId = closeId;
            return this;
        }

        @NonNull
        public final Builder setLogoId(@IdRes int logoId) {
            this.logoId = logoId;
            return this;
        }

        @NonNull
        public final Builder setCtaId(@IdRes int ctaId) {
            this.ctaId = ctaId;
            return this;
        }

        @NonNull
        public final Builder setIconId(@IdRes int iconId) {
            this.iconId = iconId;
            return this;
        }

        @NonNull
        public final Builder setMediaId(@IdRes int mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        /**
         * This may be called more than once: each call makes a new binder holding the ids current
         * at that moment, but every binder shares the same root view.
         */
        @NonNull
        public final ViewBinder build() {
            return new ViewBinder(this);
        }

        /**
         * These accessors read the builder's private fields for the ViewBinder constructor.
         */
        private static int getCtaId(ViewBinder.Builder builder) {
            return builder.ctaId;
        }

        private static int getCloseId(ViewBinder.Builder builder) {
            return builder.closeId;
        }

        private static int getTitleId(ViewBinder.Builder builder) {
            return builder.titleId;
        }

        private static int getDescId(ViewBinder.Builder builder) {
            return builder.descId;
        }

        private static int getIconId(ViewBinder.Builder builder) {
            return builder.iconId;
        }

        private static int getLayoutId(ViewBinder.Builder builder) {
            return builder.layoutId;
        }

        private static int getMediaId(ViewBinder.Builder builder) {
            return builder.mediaId;
        }

        private static int getLogoId(ViewBinder.Builder builder) {
            return builder.logoId;
        }

        private static View getCustomView(ViewBinder.Builder builder) {
            return builder.customView;
        }


    }
}
