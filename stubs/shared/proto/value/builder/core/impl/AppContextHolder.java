// Stand-in for the CSJ (Pangle) SDK's value-set builder under the second obfuscated name the mediation
// params import; the same builder as app.proto.values.set.builder.impl.AppContextHolder.
package shared.proto.value.builder.core.impl;

import android.util.SparseArray;

public class AppContextHolder extends app.proto.values.set.builder.impl.AppContextHolder {
    private AppContextHolder(SparseArray<Object> values) {
        super(values);
    }

    public static AppContextHolder create() {
        return new AppContextHolder(new SparseArray<>());
    }
}
