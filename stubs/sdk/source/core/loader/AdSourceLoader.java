// Stand-in for the appunion ("Vigame") ad SDK's AdSourceLoader, whose load() the house adapter calls
// when the hub hands it the ad sources: the SDK's own source setup is not rebuilt; its ads load per
// placement through the tree's NativeAdLoader.
package sdk.source.core.loader;

public final class AdSourceLoader {
    public static void load() {
    }
}
