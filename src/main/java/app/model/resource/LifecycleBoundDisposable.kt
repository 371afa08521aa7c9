/*
 * Ties RxJava streams to an on/off disposed flag that can also follow an Android lifecycle owner.
 * The flag is held twice: an AtomicBoolean answers isDisposed, and a data-binding
 * ObservableBoolean is wrapped as an Observable so that untilDisposed can hand out one transformer
 * that cuts off any Rx stream type once the flag turns true. With an owner, ON_DESTROY disposes
 * and ON_CREATE resumes, so one instance can end streams and later serve new ones.
 */
package app.model.resource

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util.codec.decryptString
import app.lifecycle.observer.LifecycleObservers
import app.lifecycle.observer.LifecycleStateListener
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Publisher

class LifecycleBoundDisposable : Disposable {

    /**
     * Both fields change together only inside the compareAndSet branches, so repeated dispose or
     * resume calls change nothing and fire no property callbacks.
     */
    private val disposed = AtomicBoolean(false)
    private val disposedState = ObservableBoolean(false)

    constructor()
    /**
     * Without an owner, only explicit dispose and resume calls move the flag.
     */
    constructor(owner: LifecycleOwner) {
        observeLifecycle(owner)
    }

    private fun observeLifecycle(owner: LifecycleOwner) {
        addLifecycleObserver(owner.lifecycle)
    }

    private fun addLifecycleObserver(lifecycle: Lifecycle) {
        LifecycleObservers.observe(lifecycle, OwnerStateObserver())
    }

    /**
     * Clearing the flag does not revive streams already cut off, because they have terminated;
     * only streams subscribed after this call run on.
     */
    fun resume() {
        if (disposed.compareAndSet(true, false)) {
            disposedState.set(false)
        }
    }

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            disposedState.set(true)
        }
    }

    override fun isDisposed(): Boolean {
        return disposed.get()
    }

    /**
     * Each call wraps the flag in a fresh BooleanObservable; if the flag is already true at
     * subscription, the stream ends at once.
     */
    fun <T> untilDisposed(): TakeUntilTransformer<T> {
        return TakeUntilTransformer(BooleanObservable(disposedState))
    }

    inner class OwnerStateObserver : LifecycleStateListener {

        /**
         * Any other event is ignored, so streams keep running through stop and pause.
         */
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    if (isDisposed()) resume()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    if (!isDisposed()) dispose()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The source must emit at least once to cut anything off; BooleanObservable emits true once
     * and then completes.
     */
    class TakeUntilTransformer<T>(private val source: Observable<*>) :
        ObservableTransformer<T, T>, FlowableTransformer<T, T>,
        SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

        override fun apply(observable: Observable<T>): ObservableSource<T> {
            return observable.takeUntil(source)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // BooleanObservable keeps identity equality, so transformers from two separate
            // untilDisposed calls are never equal.
            if (other == null || TakeUntilTransformer::class.java != other.javaClass) {
                return false
            }
            val otherTransformer = other as TakeUntilTransformer<*>
            return source == otherTransformer.source
        }

        override fun hashCode(): Int {
            return source.hashCode()
        }

        override fun toString(): String {
            return decryptString(byteArrayOf(), 121) + source + "}"
        }

        /**
         * The source emits a single item, so LATEST buffering never drops a signal that matters.
         */
        override fun apply(flowable: Flowable<T>): Publisher<T> {
            return flowable.takeUntil(source.toFlowable(BackpressureStrategy.LATEST))
        }

        /**
         * If the flag turns true first, the Single fails with CancellationException instead of
         * succeeding.
         */
        override fun apply(single: Single<T>): SingleSource<T> {
            return single.takeUntil(source.firstOrError())
        }

        /**
         * A Maybe cut off this way completes empty.
         */
        override fun apply(maybe: Maybe<T>): MaybeSource<T> {
            return maybe.takeUntil(source.firstElement())
        }

        /**
         * Whichever source signals first wins and the other is disposed; the flag turning true
         * becomes a CancellationException error.
         */
        override fun apply(completable: Completable): CompletableSource {
            return Completable.ambArray(completable, source.flatMapCompletable { Completable.error(CancellationException()) })
        }
    }

    class BooleanObservable(private val flag: ObservableBoolean) : Observable<Boolean>() {

        /**
         * The observer receives its disposable before run registers the callback, so a synchronous
         * emission from run reaches an observer that already holds it.
         */
        public override fun subscribeActual(observer: Observer<in Boolean>) {
            val subscription = ObservableBooleanSubscription(observer)
            observer.onSubscribe(subscription)
            subscription.run()
        }

        /**
         * MainThreadDisposable runs onDispose on the main thread, posting it there when dispose is
         * called from another thread.
         */
        inner class ObservableBooleanSubscription(val observer: Observer<in Boolean>) : MainThreadDisposable(),
            Runnable {

            private val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(observable: androidx.databinding.Observable?, i: Int) {
                    // Every property change lands here, so a false value is skipped and the
                    // callback stays registered.
                    val ob = observable as? ObservableBoolean ?: return
                    if (ob.get()) {
                        // Removing the callback before emitting stops later flag changes from
                        // reaching this callback again.
                        flag.removeOnPropertyChangedCallback(this)
                        if (!isDisposed) {
                            observer.onNext(true)
                            observer.onComplete()
                        }
                    }
                }
            }

            override fun onDispose() {
                flag.removeOnPropertyChangedCallback(callback)
            }

            override fun run() {
                flag.addOnPropertyChangedCallback(callback)
                // A flag that is already true produces no change event, so the callback is called
                // by hand.
                if (flag.get()) {
                    callback.onPropertyChanged(flag, 0)
                }
            }
        }
    }

}
