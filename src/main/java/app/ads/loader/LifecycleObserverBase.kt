/*
 * Ties an ad handle's loading to an Android lifecycle owner. bind resets the flags, attaches the
 * host to the helper and registers this object as an observer, or calls onResume directly when no
 * lifecycle is found. ON_CREATE runs doStart when isStartable passes, ON_RESUME runs start when
 * canResume passes, and ON_DESTROY moves state to DESTROYED at most once. start calls prepare only
 * while not destroyed, not running and resumed, and stores its result in running.
 */
package app.ads.loader

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.host.AdHolder as AdConfig
import ads.banner.manager.handle.AdHandle
import app.ads.session.base.AdSessionBase
import app.config.TokenStore
import app.media.preview.Entry
import app.media.preview.ViewHost
import app.util.codec.decryptString
import com.u.boh.StringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Subclasses supply config, prepare and doStart; owner may be null, in which case the helper's
 * lifecycle owner is used.
 */
abstract class LifecycleObserverBase(private val owner: LifecycleOwner?) :
    AdHandle, LifecycleObserver {

    companion object {
        @JvmField
        val TAG = decryptString(byteArrayOf(), 87)
    }

    var helper = ViewHost()
    /**
     * Set from prepare's result and checked by start, so a second start while a load runs returns
     * early; only reset clears it.
     */
    val running = AtomicBoolean(false)
    var state: Entry = Entry.IDLE
    /**
     * Set by close and onDestroy; while true, start returns without calling prepare until reset
     * clears it.
     */
    private var destroyed: AtomicBoolean = AtomicBoolean(false)
    abstract val config:AdSessionBase

    /**
     * Called first by bind so a reused handle starts with a released helper and both flags
     * cleared.
     */
    open fun reset() {
        destroyed.set(false)
        helper.release()
        running.set(false)
    }

    override fun close() {
        TokenStore.instance.debug(StringDecoder.decode(byteArrayOf(), 116), StringDecoder.decode(byteArrayOf(), 225))
        // Setting destroyed here also makes a later ON_DESTROY skip its transition, because
        // compareAndSet then finds true.
        destroyed.set(true)
        getOwner()?.lifecycle?.removeObserver(this)
        helper.release()
    }

    /**
     * Stores newState before acting so isStartable and canResume read it; START goes to start, and
     * unlisted states only change state.
     */
    open fun transition(newState: Entry, reason: String = "") {
        state = newState
        when (newState) {
            Entry.START -> start()
            Entry.LOADING -> close()
            Entry.LOADED -> close()
            Entry.SHOWN -> close()
            Entry.FINISHED -> close()
            else -> {}
        }

    }

    /**
     * True only for one of the five listed states with no current ad, e.g. FINISHED with currentAd
     * null passes, READY fails.
     */
    fun isStartable(): Boolean {
        val valid = when (state) {
            Entry.START -> true
            Entry.LOADING -> true
            Entry.LOADED -> true
            Entry.SHOWN -> true
            Entry.FINISHED -> true
            else -> false
        }
        val noCurrentAd = config.currentAd == null
        val msg = "${StringDecoder.decode(byteArrayOf(), 225)}$state${StringDecoder.decode(byteArrayOf(), 140)}$noCurrentAd"
        TokenStore.instance.debug(StringDecoder.decode(byteArrayOf(), 151), msg)
        return valid && noCurrentAd
    }

    /**
     * The opposite ad condition to isStartable: state must be READY and an ad must already be
     * present.
     */
    fun canResume(): Boolean {
        val valid = state == Entry.READY
        val hasCurrentAd = config.currentAd != null
        val msg = "${decryptString(byteArrayOf(), 243)}$state${StringDecoder.decode(byteArrayOf(), 44)}$hasCurrentAd"
        TokenStore.instance.debug(decryptString(byteArrayOf(), 223), msg)
        return valid && hasCurrentAd
    }

    override fun bind(adConfig: AdConfig): Boolean {
        reset()
        adConfig.setPayload(this.toString())
        helper.attachHost(adConfig)
        val xr = getOwner()?.lifecycle
        if (xr != null) {
            // Removing before adding keeps a repeated bind from registering this observer twice.
            xr.removeObserver(this)
            xr.addObserver(this)
        } else {
            // Without a lifecycle no callbacks arrive, so the resume check runs immediately.
            onResume()
        }
        return true
    }

    fun getOwner() = owner ?: helper.getLifecycleOwner()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        TokenStore.instance.debug(decryptString(byteArrayOf(), 34), "${StringDecoder.decode(byteArrayOf(), 75)}${isStartable()}")
        if (isStartable())
            doStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        TokenStore.instance.debug(decryptString(byteArrayOf(), 121), "${decryptString(byteArrayOf(), 46)}$state")
        // compareAndSet makes the DESTROYED transition happen at most once per reset.
        if (this.destroyed.compareAndSet(false, true)) {
            transition(Entry.DESTROYED)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val canResume=canResume()
        val msg="${StringDecoder.decode(byteArrayOf(), 171)}${canResume}"
        TokenStore.instance.debug(decryptString(byteArrayOf(), 89),msg)
        if (canResume)
            start()
    }

    open fun start() {
        val log= TokenStore.instance
        log.debug(decryptString(byteArrayOf(), 255), StringDecoder.decode(byteArrayOf(), 144))
        if (destroyed.get()) {
            log.debug(StringDecoder.decode(byteArrayOf(), 170), StringDecoder.decode(byteArrayOf(), 249))
            return
        }
        if (running.get()) {
            log.debug(decryptString(byteArrayOf(), 218), StringDecoder.decode(byteArrayOf(), 3))
            return
        }
        // Only start while the owner is resumed (or when there is no lifecycle at all)
        val lifecycle = getOwner()?.lifecycle
        // A missing lifecycle falls back to RESUMED so start proceeds; an owner only STARTED logs
        // its state and skips.
        if ((lifecycle?.currentState
                ?: Lifecycle.State.RESUMED).isAtLeast(Lifecycle.State.RESUMED)
        )
            try {
                val result = prepare()
                // A false result leaves running false, so a later start can try again.
                this.running.set(result)
                log.debug(StringDecoder.decode(byteArrayOf(), 160), "${decryptString(byteArrayOf(), 77)}$result]")
            } catch (e: Exception) {
                e.printStackTrace()
                // A throwing prepare moves state to ERROR with the message or an empty reason;
                // running keeps its previous value.
                transition(Entry.ERROR, e.message ?: "")
                val msg = "${StringDecoder.decode(byteArrayOf(), 50)}${e.message}"
                log.debug(decryptString(byteArrayOf(), 186), msg)
            } else
            log.debug(decryptString(byteArrayOf(), 253), "${decryptString(byteArrayOf(), 209)}${lifecycle?.currentState}]")
    }

    /** Returns whether the load is now running. */
    abstract fun prepare():Boolean
    /**
     * Called from onCreate only when isStartable passes.
     */
    abstract fun doStart()
}
