package com.kwad.sdk.function;

/** Picks a part out of the SDK's app config JSON (SdkConfigData.getAppConfigData). */
public interface ConfigDataParser {
    Object apply(Object o);
}
