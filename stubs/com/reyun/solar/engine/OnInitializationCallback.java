// Stand-in for the Reyun SolarEngine SDK's initialisation callback (code 0 = success).
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
