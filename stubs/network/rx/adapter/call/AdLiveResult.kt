// Stand-in for an obfuscated copy of Retrofit's RxJava 3 call adapter factory: hands on to retrofit2's RxJava3CallAdapterFactory.
package network.rx.adapter.call

import io.reactivex.rxjava3.core.Scheduler
import retrofit2.CallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object AdLiveResult {
    @JvmStatic
    fun create(scheduler: Scheduler): CallAdapter.Factory = RxJava3CallAdapterFactory.createWithScheduler(scheduler)
}
