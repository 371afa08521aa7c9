// Stand-in for the scrambled copy of Glide's OkHttp integration (OkHttpUrlLoader.Factory): hands on to the
// served com.github.bumptech.glide:okhttp3-integration.
package O00.o00OoOOo.oOoOOOO0.ooOoO0O0.oOoOOOO0;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import O00.o00OoOOo.oOoOOOO0.ooOOO0O0.ooOoO0O0.ooOOoOoo_2;
import okhttp3.Call;

public final class oo0OO0o0_2 implements ModelLoaderFactory<ooOOoOoo_2, InputStream> {
    private final OkHttpUrlLoader.Factory factory;

    private oo0OO0o0_2(Call.Factory client) {
        factory = new OkHttpUrlLoader.Factory(client);
    }

    /** new OkHttpUrlLoader.Factory(client) */
    public static oo0OO0o0_2 oOoOOOO0(Call.Factory client) {
        return new oo0OO0o0_2(client);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ModelLoader<ooOOoOoo_2, InputStream> build(MultiModelLoaderFactory multiFactory) {
        // an ooOOoOoo_2 is a GlideUrl, which the OkHttp loader takes
        return (ModelLoader) factory.build(multiFactory);
    }

    @Override
    public void teardown() {
        factory.teardown();
    }
}
