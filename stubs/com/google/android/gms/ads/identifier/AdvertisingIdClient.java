// Stand-in for Google Play services' AdvertisingIdClient (not served by Maven Central): a client of the
// advertising-id service. No such service is bound in this build, so ending the client has nothing to release.
package com.google.android.gms.ads.identifier;

public class AdvertisingIdClient {
    /** Ends the client (the ping's timeout thread calls it when the id did not come in time). */
    public void oOoOOOO0() {
    }
}
