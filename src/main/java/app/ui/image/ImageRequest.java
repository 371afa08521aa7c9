/*
 * Gives image requests a type of the app's own while leaving all building behaviour to the
 * superclass, whose constructor receives the same four arguments unchanged.
 */
package app.ui.image;

import O00.o00OoOOo.oOoOOOO0.ImageRequestBuilder;
import O00.o00OoOOo.oOoOOOO0.O00_2;
import O00.o00OoOOo.oOoOOOO0.OooOoo0_2;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The app's typed image request, as {@link ImageRequestManager} builds it.
 */
public class ImageRequest<TranscodeType> extends ImageRequestBuilder<TranscodeType> {

    public ImageRequest(@NonNull O00_2 glide, @NonNull OooOoo0_2 requestManager,
                        @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
