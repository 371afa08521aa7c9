/*
 * Abstracts a host that can launch an intent for a result and may supply its current activity,
 * which can be null.
 */
package app.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ActivityProvider {
    void startActivityForResult(@NonNull Intent intent, int requestCode);
    @Nullable Activity getActivity();
}
