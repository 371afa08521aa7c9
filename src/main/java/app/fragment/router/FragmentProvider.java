package app.fragment.router;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.binding.callback.AdLiveResult;
import app.binding.callback.ValueConsumer;
import app.fragment.router.model.TextChannelMessage;

/**
 * The content provider behind FragmentRouter: its flags, its lists and the fragments it makes.
 * FragmentRouter hands every call on to the provider FragmentRouterFactory gives it.
 */
public interface FragmentProvider {
    boolean isAvailable();

    boolean isSupported();

    boolean isReady();

    Fragment createFragment(int pageType, String viewId);

    Fragment createDetailFragment(String data, String title);

    void checkAccess(ValueConsumer<Boolean> callback);

    void loadItems(int pageSize, ValueConsumer<AdLiveResult<List<TextChannelMessage>>> callback);

    void loadMore(int itemId, ValueConsumer<AdLiveResult<List<Object>>> callback);

    void loadList(ValueConsumer<AdLiveResult<List<Object>>> callback);

    void fetchItems(TextChannelMessage request, int options, ValueConsumer<AdLiveResult<List<Object>>> callback);
}
