/*
 * Dialog contract: show by id in a Context, a success flag with message, and a result code with a
 * GalleryViewModel.
 */
package app.plugin.lifecycle;

import android.content.Context;

import app.plugin.sdk.core.bridge.model.GalleryViewModel;

public interface DialogCallback {
    void show(Context context, String dialogId);

    void onShow(boolean success, String message);

    void onResult(int resultCode, GalleryViewModel result);
}
