package app.events.listener

import app.model.descriptor.PreviewRequest

/**
 * What an ad placement reports to its page: lifecycle and load steps by request.
 * Every callback is optional; a listener overrides the ones it acts on.
 */
interface EventListener {
    fun onStart(request: PreviewRequest) {}
    fun onResume(request: PreviewRequest) {}
    fun onPause(request: PreviewRequest) {}
    fun onStop(request: PreviewRequest) {}
    fun onDestroy(request: PreviewRequest) {}
    fun onSaveState(request: PreviewRequest) {}
    fun onRestore(request: PreviewRequest) {}
    fun onAttach(request: PreviewRequest) {}
    fun onDetach(request: PreviewRequest) {}
    fun onError(request: PreviewRequest) {}
    fun onProgress(request: PreviewRequest) {}
    fun onComplete(request: PreviewRequest) {}
    fun onCancel(request: PreviewRequest) {}
    fun onFailure(request: PreviewRequest) {}
    fun onLoaded(request: PreviewRequest) {}
    fun onStarted(request: PreviewRequest) {}
    fun onShown(request: PreviewRequest) {}
    /** The ad was closed: the pages' onError (they go on). */
    fun onDismissed(request: PreviewRequest) = onError(request)
    /** The ad step ended with no ad shown (or ads are skipped): the pages' onFailure (they go on). */
    fun onCompleted(request: PreviewRequest) = onFailure(request)
    fun onAdRequested(request: PreviewRequest) {}
    fun onAdLoaded(request: PreviewRequest) {}
    fun onAdFailed(request: PreviewRequest) {}
    fun onAdClicked(request: PreviewRequest) {}
    fun onAdImpression(request: PreviewRequest) {}
    fun onAdClosed(request: PreviewRequest) {}
    fun onAdExpanded(request: PreviewRequest) {}
    fun onAdCollapsed(request: PreviewRequest) {}
    fun onAdRefreshed(request: PreviewRequest) {}
    fun onAdPlayed(request: PreviewRequest) {}
}
