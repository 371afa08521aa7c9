package app.navigation;

import android.content.Intent;

/** Given with a request that starts an activity; the adapter form takes the activity's result. */
public interface ActivityResultCallback {

    abstract class ActivityResultCallbackAdapter implements ActivityResultCallback {
        public abstract void onActivityResult(int resultCode, Intent data);
    }
}
