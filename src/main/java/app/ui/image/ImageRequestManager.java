/*
 * Subclasses OooOoo0_2 so callers get the app's own types. Each override calls the superclass and
 * casts the result, either to an ImageRequest of the matching resource type or to
 * ImageRequestManager. ooOOO0O0 is the one place a new ImageRequest is constructed, so the casts
 * only succeed while the superclass builds its requests through that method. Options given to
 * oo0OoOo always reach the superclass as a RequestListenerWrapper.
 */
package app.ui.image;

import O00.o00OoOOo.oOoOOOO0.O00_2;
import O00.o00OoOOo.oOoOOOO0.OooOoo0_2;
import O00.o00OoOOo.oOoOOOO0.oO00O000.o0O0o0o_2;
import O00.o00OoOOo.oOoOOOO0.oO00O000.ooOoO0O0;
import O00.o00OoOOo.oOoOOOO0.oOOoOO0O.o00OoOOo_2;
import O00.o00OoOOo.oOoOOOO0.oOOoOO0O.ooOOoOoo_2;
import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOOO0O0.o00oOoOO.oo0OO0o0_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;

/**
 * @desc: 图片请求管理
 */
public class ImageRequestManager extends OooOoo0_2 {

    /**
     * Passes all four collaborators unchanged to the superclass; this class declares no fields of
     * its own.
     */
    public ImageRequestManager(@NonNull O00_2 glide, @NonNull o0O0o0o_2 lifecycle,
                               @NonNull ooOoO0O0 targetTracker,
                               @NonNull Context context) {
        super(glide, lifecycle, targetTracker, context);
    }

    /**
     * Narrows the superclass result so chained calls stay on ImageRequestManager.
     */
    @NonNull
    @Override
    public ImageRequestManager oO00Ooo0(ooOOoOoo_2<Object> requestListener) {
        return (ImageRequestManager) super.oO00Ooo0(requestListener);
    }

    /**
     * Generic-model entry point; the cast assumes the superclass result came from ooOOO0O0.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> OooOoo0(@Nullable Object model) {
        return (ImageRequest<Drawable>) super.OooOoo0(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> oo0oooo(@Nullable Drawable drawable) {
        return (ImageRequest<Drawable>) super.oo0oooo(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> ooO0oo0O(@Nullable File model) {
        return (ImageRequest<Drawable>) super.ooO0oo0O(model);
    }

    /**
     * synchronized is not inherited, so it is repeated here to lock on this manager for the whole
     * call.
     */
    @NonNull
    @Override
    public synchronized ImageRequestManager o0oooO0o(@NonNull o00OoOOo_2 options) {
        return (ImageRequestManager) super.o0oooO0o(options);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> oO00oOOo(@Nullable Uri model) {
        return (ImageRequest<Drawable>) super.oO00oOOo(model);
    }

    /**
     * The cast is unchecked, so erasure means a mismatched resource type would surface only where
     * a caller reads the resource, not here.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequest<File> oOOOO0oO() {
        return (ImageRequest<File>) super.oOOOO0oO();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Bitmap> oO00O000() {
        return (ImageRequest<Bitmap>) super.oO00O000();
    }

    @Deprecated
    @CheckResult
    @Override
    public ImageRequest<Drawable> o00OoOOo(@Nullable URL model) {
        return (ImageRequest<Drawable>) super.o00OoOOo(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> o0o000oo(@Nullable byte[] model) {
        return (ImageRequest<Drawable>) super.o0o000oo(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<oo0OO0o0_2> oOOoOO0O() {
        return (ImageRequest<oo0OO0o0_2>) super.oOOoOO0O();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> o00o0OO0() {
        return (ImageRequest<Drawable>) super.o00o0OO0();
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager ooOoO0O0(@NonNull o00OoOOo_2 options) {
        return (ImageRequestManager) super.ooOoO0O0(options);
    }

    /**
     * Model is an Integer resource id, annotated as a drawable or raw resource.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> oooo0O0(@DrawableRes @RawRes @Nullable Integer model) {
        return (ImageRequest<Drawable>) super.oooo0O0(model);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<File> oo00oO0O(@Nullable Object model) {
        return (ImageRequest<File>) super.oo00oO0O(model);
    }

    /**
     * Wrapping happens before delegation, so the superclass never sees a plain o00OoOOo_2; an
     * existing RequestListenerWrapper is passed as is, not wrapped again.
     */
    @Override
    public void oo0OoOo(@NonNull o00OoOOo_2 options) {
        // options not already of the app's own type are copied into one
        if (options instanceof RequestListenerWrapper) {
            super.oo0OoOo(options);
        } else {
            super.oo0OoOo(new RequestListenerWrapper().o00O0o0o(options));
        }
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> o0O0o0o(@Nullable Bitmap model) {
        return (ImageRequest<Drawable>) super.o0O0o0o(model);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> ImageRequest<ResourceType> ooOOO0O0(@NonNull Class<ResourceType> resourceClass) {
        // Builds the request from the inherited fields o00O0o0o and oo0OO0o0, this manager and the
        // requested class, which is what makes the casts elsewhere hold.
        return new ImageRequest<>(o00O0o0o, this, resourceClass, oo0OO0o0);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> oooo0O0o(@Nullable String model) {
        return (ImageRequest<Drawable>) super.oooo0O0o(model);
    }

    /**
     * Second File-typed builder besides oOOOO0oO; both only narrow the superclass result.
     */
    @CheckResult
    @NonNull
    @Override
    public ImageRequest<File> o0OO00oO() {
        return (ImageRequest<File>) super.o0OO00oO();
    }
}
