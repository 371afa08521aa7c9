/*
 * Supplies a configuration map with one entry, the app tag from AppConfig mapped to false, and is
 * registered through the @Service annotation as a ConfigProvider.
 */
package app.databinding.layout2;

import app.binding.ext.config.AppConfig;
import app.binding.ext.config.ConfigProvider;

import com.didi.drouter.annotation.Service;

import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

@Service(cache = 0, function = ConfigProvider.class)
public final class AdLiveResult implements ConfigProvider {
    @Override
    public Map<String, Object> getConfig() {
        final Pair<String, Object> it = TuplesKt.to(AppConfig.INSTANCE.getAppTag(), Boolean.FALSE);
        // A new map is built on every call, so one caller's changes never show up in another's
        // result.
        return MapsKt.hashMapOf(new Pair[]{it});
    }
}
