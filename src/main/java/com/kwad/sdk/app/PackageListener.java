package com.kwad.sdk.app;

/** Hears apps being installed or removed on the device (see {@link PackageChangeManager}). */
public interface PackageListener {
    void onPackageAdded(String packageName);

    void onPackageRemoved(String packageName);
}
