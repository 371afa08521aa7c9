package com.baidu.mobads.sdk.internal;

/** The same statistics hook under the name the Baidu loaders import. */
public class Inspent extends com.bytedance.sdk.openadsdk.Inspent {
}
