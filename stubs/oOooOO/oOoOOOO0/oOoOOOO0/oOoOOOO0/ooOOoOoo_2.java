// Stand-in for an obfuscated copy of Retrofit's RxJava 3 call-adapter factory that no served jar holds:
// hands on to the served retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.
package oOooOO.oOoOOOO0.oOoOOOO0.oOoOOOO0;

import io.reactivex.rxjava3.core.Scheduler;
import retrofit2.CallAdapter;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public final class ooOOoOoo_2 {
    private ooOOoOoo_2() {}

    /** A factory whose calls subscribe on the given scheduler. */
    public static CallAdapter.Factory O00(Scheduler scheduler) {
        return RxJava3CallAdapterFactory.createWithScheduler(scheduler);
    }
}
