/*
 * Turns ad callbacks into suspend functions, each of which runs one EventListener member on the
 * request. ListenerStep keeps the listener and a member reference, and invoking it calls that
 * member with the listener as receiver. The four families below differ only in which members they
 * reach and in how many slots they have. The number in a class name is therefore a position within
 * its family, not a shared meaning: slot 07 reaches onShown in the Connect family but onAdClicked
 * in the Observe family.
 */
package app.databinding.mapper2

import app.events.listener.EventListener
import app.model.descriptor.PreviewRequest

/**
 * The callbacks LifecycleSessionBinder hands to AdDisplayManager.Builder: each passes its event on to the page's
 * EventListener. The Builder's onAdX callback reaches the listener's onX where the listener has that member (as the
 * binder's own lambdas do: onShown, onDismissed, onStarted); a load that ends with no ad shown is onCompleted, a close
 * onDismissed, the ad coming up onStop, the rest the listener's onAd* members.
 */
abstract class ListenerStep(
    private val listener: EventListener,
    private val step: EventListener.(PreviewRequest) -> Unit,
) : suspend (PreviewRequest) -> Unit {
    /**
     * The call does not suspend by itself; it runs the listener member directly in the caller's
     * coroutine, and any exception from the listener propagates to that caller.
     */
    override suspend fun invoke(request: PreviewRequest) = listener.step(request)
}


/**
 * The Connect family has fourteen slots, one for each callback named in the trailing comments.
 */
class ConnectStep01Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onLoaded)  // onAdLoaded
class ConnectStep02Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onCompleted)  // onAdLoadFailed
/**
 * Impression, click, close and play callbacks reach onAd* members of the same name in every
 * family.
 */
class ConnectStep03Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdImpression)  // onAdImpression
/**
 * onAdError and onAdFailed, in slots 04 and 06, reach the same member, so the listener cannot tell
 * these two events apart.
 */
class ConnectStep04Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdFailed)  // onAdError
/**
 * onComplete here and onCompleted in slot 02 are two different members: completion reaches
 * onComplete, while a failed load reaches onCompleted.
 */
class ConnectStep05Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onComplete)  // onAdCompleted
class ConnectStep06Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdFailed)  // onAdFailed
class ConnectStep07Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onShown)  // onAdShown
class ConnectStep08Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdClicked)  // onAdClicked
class ConnectStep09Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onStop)  // onAdOpened
class ConnectStep10Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdClosed)  // onAdClosed
class ConnectStep11Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onStarted)  // onAdStarted
class ConnectStep12Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onDismissed)  // onAdDismissed
class ConnectStep13Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdPlayed)  // onAdPlayed
/**
 * The reward event reaches onProgress, not a reward member.
 */
class ConnectStep14Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onProgress)  // onAdReward

/**
 * The Bind family reaches the same fourteen members as the Connect family, slot for slot, so a
 * mapping change in one family is mirrored only if it is also made in the other.
 */
class BindStep01Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onLoaded)  // onAdLoaded
class BindStep02Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onCompleted)  // onAdLoadFailed
class BindStep03Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdImpression)  // onAdImpression
/**
 * As in the Connect family, slots 04 and 06 both reach onAdFailed.
 */
class BindStep04Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdFailed)  // onAdError
class BindStep05Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onComplete)  // onAdCompleted
class BindStep06Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdFailed)  // onAdFailed
class BindStep07Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onShown)  // onAdShown
class BindStep08Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdClicked)  // onAdClicked
class BindStep09Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onStop)  // onAdOpened
class BindStep10Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdClosed)  // onAdClosed
class BindStep11Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onStarted)  // onAdStarted
class BindStep12Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onDismissed)  // onAdDismissed
class BindStep13Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdPlayed)  // onAdPlayed
class BindStep14Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onProgress)  // onAdReward

/**
 * The Observe family has twelve slots: it has no onShown and no onDismissed step, so from slot 07
 * on its numbers run one or two behind the Connect family's for the same event; for example,
 * onAdClicked is 07 here and 08 there.
 */
class ObserveStep01Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onLoaded)  // onAdLoaded
class ObserveStep02Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onCompleted)  // onAdLoadFailed
class ObserveStep03Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdImpression)  // onAdImpression
class ObserveStep04Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdFailed)  // onAdError
class ObserveStep05Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onComplete)  // onAdCompleted
class ObserveStep06Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdFailed)  // onAdFailed
class ObserveStep07Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdClicked)  // onAdClicked
class ObserveStep08Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onStop)  // onAdOpened
class ObserveStep09Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdClosed)  // onAdClosed
class ObserveStep10Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onStarted)  // onAdStarted
class ObserveStep11Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdPlayed)  // onAdPlayed
class ObserveStep12Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onProgress)  // onAdReward

/**
 * The ObserveRender family has thirteen slots: it keeps onShown and onDismissed but has no
 * onAdStarted step, so onDismissed sits in slot 11, where the Connect family has onStarted.
 */
class ObserveRenderStep01Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onLoaded)  // onAdLoaded
class ObserveRenderStep02Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onCompleted)  // onAdLoadFailed
class ObserveRenderStep03Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdImpression)  // onAdImpression
class ObserveRenderStep04Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdFailed)  // onAdError
/**
 * Completion reaches onComplete and a failed load reaches onCompleted, as in the other families.
 */
class ObserveRenderStep05Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onComplete)  // onAdCompleted
class ObserveRenderStep06Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdFailed)  // onAdFailed
class ObserveRenderStep07Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onShown)  // onAdShown
class ObserveRenderStep08Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdClicked)  // onAdClicked
class ObserveRenderStep09Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onStop)  // onAdOpened
class ObserveRenderStep10Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdClosed)  // onAdClosed
class ObserveRenderStep11Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onDismissed)  // onAdDismissed
class ObserveRenderStep12Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onAdPlayed)  // onAdPlayed
class ObserveRenderStep13Lambda(listener: EventListener) : ListenerStep(listener, EventListener::onProgress)  // onAdReward
