/*
 * Wraps a context and forwards application-info lookups to its package manager.
 */
package app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class PackageInfoReader {
    @NonNull
    public final Context context;

    @NonNull
    public ApplicationInfo getApplicationInfo(@NonNull String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no installed package matches packageName; flags are
        // passed through unchanged.
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfoReader(@NonNull Context context) {
        this.context = context;
    }
}
