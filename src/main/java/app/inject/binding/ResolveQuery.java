package app.inject.binding;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service table the locator (AppStartup.forClass) reads: entries by the service type they are
 * bound under. The router's build step writes the table from the services' annotations; none is in
 * the tree, so a lookup finds only what has been added here.
 */
public final class ResolveQuery {
    private static final Map<Class<?>, List<ResolveCandidate>> table = new ConcurrentHashMap<>();

    private ResolveQuery() {
    }

    /** Where the generated table (named by tableName) would be loaded; there is none to load. */
    public static void initialize(String tableName, boolean debugEnabled) {
    }

    @NonNull
    public static List<ResolveCandidate> candidatesFor(Class<?> service) {
        List<ResolveCandidate> list = table.get(service);
        return list == null ? Collections.emptyList() : new ArrayList<>(list);
    }
}
