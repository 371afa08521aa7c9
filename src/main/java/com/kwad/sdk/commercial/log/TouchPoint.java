/*
 * Holds a label with latitude and longitude, both starting at 0.0.
 */
package com.kwad.sdk.commercial.log;

import com.u.boh.StringDecoder;

public class TouchPoint {
    public String label = StringDecoder.decode(new byte[]{}, 49);
    public double latitude;
    public double longitude;
}
