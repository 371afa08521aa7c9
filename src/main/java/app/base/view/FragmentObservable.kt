/*
 * Turns a fragment or dialog shown through a FragmentManager into an Observable that gets results
 * pushed later through emitResult and completes when the object is disposed. Each of replace, add
 * and showDialog makes a fresh FragmentSource and stops the previous subscriber, so only the
 * latest call gets results. If a fragment with that tag already exists, no transaction runs and
 * the caller gets an Observable of the default value. Subclasses choose that default.
 */
package app.base.view

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.logging.Log2
import app.ui.base.BaseFragment
import app.util.codec.decryptString
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class FragmentObservable<R> : Disposable, LifecycleObserver {

    /**
     * Source of the latest replace, add or showDialog call; emitResult, dispose and isDisposed act
     * only on its current subscriber.
     */
    private var currentSubscription: FragmentSource? = null

    constructor()

    constructor(owner: LifecycleOwner) : this() {
        // Ties disposal to the owner's lifecycle: ON_DESTROY completes and releases the current
        // subscriber.
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dispose()
                }
            }
        })
    }

    fun replace(fm: FragmentManager, @IdRes containerId: Int, tag: String?, fragment: BaseFragment): Observable<R> {
        val fragmentSource = FragmentSource()

        // The earlier subscriber is disposed without onComplete, so it just stops getting values.
        currentSubscription?.current?.dispose()
        currentSubscription = fragmentSource

        val existingFragment = fm.findFragmentByTag(tag)

        // A fragment with this tag is already present: the subscriber gets the default value and completes
        if (existingFragment != null) {
            Log2.debug(com.u.boh.StringDecoder.decode(byteArrayOf(), 187) + tag + decryptString(byteArrayOf(), 188))

            emitResult(getDefaultValue())
            dispose()
            return Observable.just(getDefaultValue())
        }

        // commit() is asynchronous, so the fragment attaches later; the returned source emits only
        // once someone has subscribed and emitResult is called.
        fm.beginTransaction().replace(containerId, fragment, tag).commit()
        return fragmentSource
    }

    fun add(fm: FragmentManager, tag: String?, fragment: BaseFragment): Observable<R> {
        val fragmentSource = FragmentSource()

        currentSubscription?.current?.dispose()
        currentSubscription = fragmentSource

        if (fm.findFragmentByTag(tag) != null) {
            Log2.debug(com.u.boh.StringDecoder.decode(byteArrayOf(), 76) + tag + decryptString(byteArrayOf(), 99))

            emitResult(getDefaultValue())
            dispose()
            return Observable.just(getDefaultValue())
        }

        fm.beginTransaction().add(fragment, tag).commit()
        return fragmentSource
    }

    fun showDialog(fm: FragmentManager, tag: String?, fragment: AppCompatDialogFragment): Observable<R> {
        val fragmentSource = FragmentSource()

        currentSubscription?.current?.dispose()
        currentSubscription = fragmentSource

        val fragmentInFm = fm.findFragmentByTag(tag)
        if (fragmentInFm != null) {
            Log2.debug(decryptString(byteArrayOf(), 22) + tag + com.u.boh.StringDecoder.decode(byteArrayOf(), 17))

            emitResult(getDefaultValue())
            dispose()
            return Observable.just(getDefaultValue())
        }

        // show() commits with this tag, so a repeat call with the same tag gets the default value.
        fragment.show(fm, tag)
        return fragmentSource
    }

    override fun dispose() {
        // Complete the current subscriber before disposing it
        currentSubscription?.current?.apply {
            // complete() must run before dispose() because it does nothing once the disposable is
            // disposed.
            complete()
            dispose()
        }

        Log2.debug(com.u.boh.StringDecoder.decode(byteArrayOf(), 95))
    }

    override fun isDisposed(): Boolean {
        // True when there is no source or nobody has subscribed yet, for example between replace
        // returning and subscribe.
        return currentSubscription?.current?.isDisposed ?: true
    }

    fun emitResult(value: R) {
        currentSubscription?.current?.next(value)
    }

    abstract fun getDefaultValue(): R

    inner class FragmentSource : Observable<R>() {

        /**
         * Set on each subscribe; a second subscriber replaces the first, which then gets no
         * further values.
         */
        var current: ResultDisposable? = null

        override fun subscribeActual(observer: Observer<in R>) {
            observer.onSubscribe(ResultDisposable(observer).also { current = it })
        }

        inner class ResultDisposable(val observer: Observer<in R>) : MainThreadDisposable() {
            /**
             * Lets only one complete() call send onComplete, even if calls race.
             */
            private val completed = AtomicBoolean()

            fun complete() {
                if (!isDisposed) {
                    if (completed.compareAndSet(false, true)) {
                        observer.onComplete()
                    }
                }
            }

            fun next(value: R) {
                // Values that arrive after disposal are dropped.
                if (!isDisposed) {
                    observer.onNext(value)
                }
            }

            override fun onDispose() {
                // Do nothing
            }
        }
    }
}
