package app.inject.binding;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.ext.config.ConfigProvider;
import app.binding.layouts.FragmentTabService;
import app.binding.model.Named;
import app.binding.model.Typed;
import app.binding.permission.ActivityPermissionRequester;
import app.binding.permission.PermissionRequester;
import app.binding.provider2.ServiceProvider2;
import app.binding.router.ServiceImpl2;
import app.binding.service.CalendarServiceImpl;
import app.databinding.layout2.AdLiveResult;
import app.databinding.layout2.PickerService;
import app.databinding5.MainEntryProvider;
import app.databinding5.SecondEntryProvider;
import app.fragment.service.FragmentService;
import app.router.fragment.ToolFragmentService;
import app.binding.ext.model.ExtensionModelMarker;
import app.service.ProviderService;
import app.startup.providers.BillingInitializer;
import app.startup.providers.ContactsInitializer;
import app.startup.providers.DatabaseInitializer;
import app.startup.providers.FontInitializer;
import app.startup.providers.LocaleInitializer;
import app.startup.providers.MapInitializer;
import app.startup.providers.MediaInitializer;
import app.startup.providers.PushInitializer;
import app.startup.providers.ScheduleInitializer;
import app.startup.providers.SessionInitializer;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The registry of the service locator and the router: the services that carry @Service, each bound
 * to the type its annotation names and built by its startup provider factory, and the routes, each
 * under the class it opens. The routes' paths are hidden strings that the tree does not hold, so no
 * route is listed and route lookups end at the navigation fallback.
 */
public class ResolveQuery {
    private static final ConcurrentHashMap<Class<?>, Set<ResolveCandidate>> candidates = new ConcurrentHashMap<>();
    private static volatile boolean loaded;

    /** Loads the registry once; later calls do nothing. */
    public static synchronized void initialize(String host, boolean async) {
        if (loaded) {
            return;
        }
        loaded = true;
        bind(Typed.class, ResolveCandidate.binding(FragmentService.class, new MediaInitializer(), 0, 0));
        bind(Typed.class, ResolveCandidate.binding(FragmentTabService.class, new ScheduleInitializer(), 0, 0));
        bind(Typed.class, ResolveCandidate.binding(ToolFragmentService.class, new BillingInitializer(), 0, 0));
        bind(Typed.class, ResolveCandidate.binding(MainEntryProvider.class, new SessionInitializer(), 0, 0));
        bind(Typed.class, ResolveCandidate.binding(SecondEntryProvider.class, new ContactsInitializer(), 0, 0));
        bind(Named.class, ResolveCandidate.binding(ServiceImpl2.class, new FontInitializer(), 0, 0));
        bind(Named.class, ResolveCandidate.binding(CalendarServiceImpl.class, new LocaleInitializer(), 0, 0));
        bind(Named.class, ResolveCandidate.binding(ServiceProvider2.class, new DatabaseInitializer(), 0, 0));
        bind(Named.class, ResolveCandidate.binding(PickerService.class, new PushInitializer(), 0, 0));
        bind(ExtensionModelMarker.class, ResolveCandidate.binding(ProviderService.class, new MapInitializer(), 2, 0));
        bind(ConfigProvider.class, ResolveCandidate.binding(AdLiveResult.class, null, 0, 0));
        bind(PermissionRequester.class, ResolveCandidate.binding(ActivityPermissionRequester.class, null, 0, 0));
    }

    /** Adds a candidate under the type it serves. */
    public static void bind(@NonNull Class<?> function, @NonNull ResolveCandidate candidate) {
        Set<ResolveCandidate> set = candidates.get(function);
        if (set == null) {
            candidates.putIfAbsent(function, new CopyOnWriteArraySet<>());
            set = candidates.get(function);
        }
        set.add(candidate);
    }

    @NonNull
    public static Set<ResolveCandidate> candidatesFor(@NonNull Class<?> function) {
        initialize(null, false);
        Set<ResolveCandidate> set = candidates.get(function);
        return set != null ? set : Collections.emptySet();
    }

    /** The route whose destination is the uri, or null. */
    @Nullable
    public static ResolveCandidate routeFor(@NonNull Uri uri) {
        initialize(null, false);
        for (Set<ResolveCandidate> set : candidates.values()) {
            for (ResolveCandidate candidate : set) {
                if (candidate.kind() == ResolveCandidate.ROUTE && uri.toString().equals(candidate.getDestination())) {
                    return candidate;
                }
            }
        }
        return null;
    }
}
