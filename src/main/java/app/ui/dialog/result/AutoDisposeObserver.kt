/*
 * Bridges a dialog to an RxJava stream. showDialogForResult shows the dialog and returns an
 * Observable, and the owning code later pushes the user's choice with emitResult, which reaches
 * the subscriber of the most recent observable. Each call replaces currentObserver and disposes
 * the previous subscriber's disposable, so only one result stream is live at a time. dispose
 * completes that subscriber before disposing it, and the lifecycle-aware constructor calls dispose
 * on ON_DESTROY. Subclasses supply getDefaultResult, which is used when a dialog with the same tag
 * is already showing.
 */
package app.ui.dialog.result

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

abstract class AutoDisposeObserver<R : Any> : Disposable, LifecycleObserver {

    /**
     * Holds the latest observable from showDialogForResult. Its disposable stays null until
     * something subscribes, and until then emitResult and dispose do nothing.
     */
    var currentObserver: DialogResultObservable? = null

    constructor()

    constructor(lifecycleOwner: LifecycleOwner) {
        // dispose when the owner is destroyed
        lifecycleOwner.lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event,
                ) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dispose()
                    }
                }
            },
        )
    }

    override fun dispose() {
        currentObserver?.disposable?.run {
            // Completion has to come before dispose, because ResultObserverDisposable.onComplete
            // does nothing once it is disposed.
            onComplete()
            dispose()
        }
    }

    /**
     * Reports true while no observable exists or nothing has subscribed to it yet.
     */
    override fun isDisposed(): Boolean = currentObserver?.disposable?.isDisposed ?: true

    abstract fun getDefaultResult(): R

    fun emitResult(result: R) {
        currentObserver?.disposable?.onNext(result)
    }

    inner class DialogResultObservable : Observable<R>() {

        private var _disposable: ResultObserverDisposable? = null

        val disposable: ResultObserverDisposable?
            get() = _disposable

        /**
         * Each subscription overwrites _disposable, so only the most recent subscriber receives
         * results.
         */
        public override fun subscribeActual(observer: Observer<in R>) {
            ResultObserverDisposable(observer).also {
                _disposable = it
                observer.onSubscribe(it)
            }
        }

        inner class ResultObserverDisposable(
            private val observer: Observer<in R>,
        ) : MainThreadDisposable() {

            private val completed = AtomicBoolean()

            fun onNext(result: R) {
                if (!isDisposed) {
                    observer.onNext(result)
                }
            }

            override fun onDispose() {
            }

            fun onComplete() {
                // completes the observer at most once
                if (!isDisposed && completed.compareAndSet(false, true)) {
                    observer.onComplete()
                }
            }
        }
    }

    fun showDialogForResult(
        fragmentManager: FragmentManager,
        tag: String?,
        dialog: AppCompatDialogFragment,
    ): Observable<R> {
        val observable = DialogResultObservable()

        // dispose previous observable
        currentObserver?.disposable?.dispose()
        // This is replaced before the tag check, so the later emitResult and dispose calls act on
        // this new observable.
        currentObserver = observable

        // make sure not duplicate dialog
        return if (fragmentManager.findFragmentByTag(tag) == null) {
                dialog.show(fragmentManager, tag)
                observable
            } else {
                // if already have dialog with tag, don't show
                // new dialog and return default result
                // and dispose current disposable
                emitResult(getDefaultResult())
                dispose()
                // For IntDialogResult, the caller receives a single 0 followed by completion.
                Observable.just(getDefaultResult())
            }
    }
}
