// Stand-in for the appunion ("Vigame") ad SDK's LikeDataLoader: loads the "you may also like" app
// cards of a placement through the tree's NativeAdLoader and keeps them for the recommendation dialog.
package app.union.sdk.api.nativead;

import app.nativead.NativeAd;
import app.nativead.NativeAdLoader;

import java.util.ArrayList;
import java.util.List;

public class LikeDataLoader {
    private static final int LIKE_COUNT = 6;

    private final List<NativeAd> likeDataList = new ArrayList<>();
    private boolean loadLike;

    public void loadAd(NativeAdLoader loader) {
        loader.loadLikeAd(LIKE_COUNT, new NativeAdLoader.LikeLoadCallback() {
            @Override
            public void loadSuccess(List<NativeAd> ads) {
                likeDataList.clear();
                likeDataList.addAll(ads);
            }

            @Override
            public void loadFailed(String errorMsg) {
            }
        });
    }

    public void setLoadLike(boolean loadLike) {
        this.loadLike = loadLike;
    }

    public List<NativeAd> getLikeDataList() {
        return likeDataList;
    }
}
