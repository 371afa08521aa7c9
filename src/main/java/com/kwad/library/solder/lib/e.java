/*
 * Runs plugin tasks on the executor from config zJ() and keeps one handle per zq() key in anK, so
 * a new request or i() cancels the earlier one. Submitting goes through b(task, action): an
 * existing handle is cancelled, the task gets this manager through task.a(this), and the Callable
 * runs a(task, action). That hands the task either to the za() loader's g() or to the zb()
 * installer's k(). The remaining accessors return the collaborators given to the constructor.
 */
package com.kwad.library.solder.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.solder.lib.base.c;
import com.kwad.library.solder.lib.base.d;
import com.u.boh.StringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class e implements d {
    private final c anG;
    private final com.kwad.library.solder.lib.a.f anH;
    private final com.kwad.library.solder.lib.a.b anI;
    private final com.kwad.library.solder.lib.ext.a anJ;
    private final com.kwad.library.solder.lib.ext.c anE;
    /**
     * Null until first use; both synchronized methods replace null or the shared empty map with a
     * new HashMap before touching it.
     */
    private Map<String, b> anK;

    public e(c loader, com.kwad.library.solder.lib.a.f installer, com.kwad.library.solder.lib.a.b storage,
             com.kwad.library.solder.lib.ext.c config , com.kwad.library.solder.lib.ext.a callback) {
        this.anG = loader;
        this.anH = installer;
        this.anI = storage;
        this.anE = config;
        this.anJ = callback;
    }

    // Replaces a missing or shared empty map with a fresh mutable one.
    private static Map<String, b> b(Map<String, b> map) {
        Map<String, b> m = map;
        if (null == map || map == Collections.EMPTY_MAP) {
            m = new HashMap();
        }
        return m;
    }

    /**
     * Pairs a task with the Future running it so both can be cancelled together.
     */
    public static final class b {
        private final com.kwad.library.solder.lib.a.e anP;
        private final Future<com.kwad.library.solder.lib.a.e> anQ;

        public b(com.kwad.library.solder.lib.a.e task, Future<com.kwad.library.solder.lib.a.e> future) {
            this.anP = task;
            this.anQ = future;
        }

        public final void cancel() {
            this.anP.cancel();
            // cancel(true) may interrupt the worker thread if the task is already running.
            this.anQ.cancel(true);
        }
    }

    public static abstract class a {
        public final d anO;

        public abstract void j(com.kwad.library.solder.lib.a.e task);

        public a(d manager) {
            this.anO = manager;
        }

        /**
         * Type 1 selects b, which only runs the installer's k(); every other value, 0 included,
         * selects a_2, which runs the loader's full g() flow.
         */
        public static a a(d manager, int type) {
            return 1 == type ? new b(manager) : new a_2(manager);
        }

        public static final class a_2 extends a {
            public a_2(d manager) {
                super(manager);
            }

            @Override
            public final void j(com.kwad.library.solder.lib.a.e task) {
                this.anO.za().g(task);
            }
        }

        public static final class b extends a {
            public b(d manager) {
                super(manager);
            }

            @Override
            public final void j(com.kwad.library.solder.lib.a.e task) {
                this.anO.zb().k(task);
            }
        }
    }

    /**
     * Any handle already stored under the same zq() key is cancelled before the new one replaces
     * it, so at most one handle is tracked per key.
     */
    private b b(@NonNull final com.kwad.library.solder.lib.a.e task, @NonNull final a action) {
        b existing = this.bF(task.zq());
        if (null != existing) {
            existing.cancel();
        }
        task.a(this);
        Future future = this.anE.zJ().submit(new Callable() {
            private com.kwad.library.solder.lib.a.e ze() {
                return e.this.a(task, action);
            }

            @Override
            public final Object call() {
                return ze();
            }
        });
        b handle = new b(task, future);
        this.a(task.zq(), handle);
        return handle;
    }

    @Nullable
    private synchronized b bF(String id) {
        // The normalized map is written back to anK so that later puts land in the same map that
        // was read.
        Map<String, b> tasks = this.anK = b(this.anK);
        return null != id ? tasks.get(id) : null;
    }

    public final com.kwad.library.solder.lib.a.e a(@NonNull com.kwad.library.solder.lib.a.e task, @NonNull a action) {
        // A task passed in directly, not through b(task, action), gets this manager attached here
        // so that its zm() calls have a target.
        if (null == task.zm()) {
            task.a(this);
        }

        String id = task.zq();
        String log = StringDecoder.decryptString(new byte[]{} ,202) + id + StringDecoder.decryptString(new byte[]{} , 0) + task.zn();
        action.j(task);
        return task;
    }

    /**
     * Cancels any tracked handle, then stores null under the key, so the key stays in the map with
     * a null value.
     */
    public final void i(@NonNull com.kwad.library.solder.lib.a.e task) {
        b handle = this.bF(task.zq());
        if (null != handle) {
            handle.cancel();
        }

        this.a(task.zq(), null);
    }

    @Override
    public final com.kwad.library.solder.lib.ext.c yZ() {
        return this.anE;
    }

    @Override
    public final c za() {
        return this.anG;
    }

    @Override
    public final com.kwad.library.solder.lib.a.f zb() {
        return this.anH;
    }

    @Override
    public final com.kwad.library.solder.lib.a.b zc() {
        return this.anI;
    }

    @Override
    public final com.kwad.library.solder.lib.ext.a zd() {
        return this.anJ;
    }

    /**
     * installAction goes to a.a(): 1 runs only the installer, and any other value runs the full
     * load.
     */
    public final b a(@NonNull com.kwad.library.solder.lib.a.e task , @NonNull int installAction) {
        return this.b(task, a.a(this, installAction));
    }

    /**
     * A null id leaves the map unchanged apart from normalizing it.
     */
    private synchronized void a(String id, b handle) {
        Map<String, b> pluginTasks = this.anK;
        Map m = b(pluginTasks);
        this.anK = m;
        if (null != id) {
            m.put(id, handle);
        }

    }
}
