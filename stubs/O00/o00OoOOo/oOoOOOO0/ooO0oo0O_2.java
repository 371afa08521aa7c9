// Stand-in for the scrambled copy of Glide's Registry: registers model loaders on the real one.
package O00.o00OoOOo.oOoOOOO0;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.ModelLoaderFactory;

public class ooO0oo0O_2 {
    public final Registry registry;

    public ooO0oo0O_2(Registry registry) {
        this.registry = registry;
    }

    /** append */
    public <Model, Data> ooO0oo0O_2 O00(Class<Model> modelClass, Class<Data> dataClass,
                                        ModelLoaderFactory<Model, Data> factory) {
        registry.append(modelClass, dataClass, factory);
        return this;
    }

    /** replace */
    public <Model, Data> ooO0oo0O_2 o0O0o00o(Class<Model> modelClass, Class<Data> dataClass,
                                             ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        registry.replace(modelClass, dataClass, factory);
        return this;
    }
}
