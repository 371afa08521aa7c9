/*
 * Sends analytics events through AnalyticsLogger.instance, either as a plain message or as a named
 * event with a string parameter map. trackPurchase, trackShare and trackRating attach one fixed
 * parameter, and trackSearch passes the caller's query. The three methods that take a key and a
 * value first call tryRecord with their event name. tryRecord reads a stored count from
 * DailyCounter, logs it and refuses once the limit is reached, so the count kept in DailyCounter
 * is the only state shared across calls.
 */
package app.dailylimit.counter

import android.content.Context
import androidx.collection.ArrayMap
import app.binding.layout2.AnalyticsLogger
import app.signature.util.ConfigHolder
import app.ui.base.AppContext
import com.u.boh.StringDecoder.decryptString
import com.u.boh.StringDecoder

object EventTracker {
	@JvmField
	val TAG = StringDecoder.decode(byteArrayOf(), 55)
	private fun getContext(): Context = AppContext.getApplication()

	fun trackAppOpen() {
		AnalyticsLogger.instance.sendMessage(decryptString(byteArrayOf(), 241))
	}

	fun trackAppClose() {
		AnalyticsLogger.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 108))
	}

	fun trackPurchase() {
		val p = ArrayMap<String, String>()
		p[decryptString(byteArrayOf(), 24)] = StringDecoder.decode(byteArrayOf(), 7)
		AnalyticsLogger.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 94), p)
	}

	fun trackScreenView() {
		AnalyticsLogger.instance.sendMessage(decryptString(byteArrayOf(), 151))
	}

	fun trackLogin() {
		AnalyticsLogger.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 60))
	}

	fun trackRegister() {
		AnalyticsLogger.instance.sendMessage(decryptString(byteArrayOf(), 247))
	}

	/**
	 * The query is passed unchanged as the value of the single parameter, with no length or empty
	 * check.
	 */
	fun trackSearch(q: String) {
		val p = ArrayMap<String, String>()
		p[decryptString(byteArrayOf(), 199)] = q
		AnalyticsLogger.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 198), p)
		p.clear()
	}

	fun trackLogout() {
		AnalyticsLogger.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 169))
	}

	fun trackShare() {
		val p = ArrayMap<String, String>()
		p[decryptString(byteArrayOf(), 232)] = StringDecoder.decode(byteArrayOf(), 127)
		AnalyticsLogger.instance.trackEvent(StringDecoder.decode(byteArrayOf(), 177), p)
	}

	fun trackTutorialDone() {
		AnalyticsLogger.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 107))
	}

	fun trackRating() {
		val p = ArrayMap<String, String>()
		p[StringDecoder.decode(byteArrayOf(), 220)] = StringDecoder.decode(byteArrayOf(), 106)
		AnalyticsLogger.instance.trackEvent(decryptString(byteArrayOf(), 176), p)
	}

	fun trackUpdate() {
		AnalyticsLogger.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 36))
	}

	fun trackCrash() {
		AnalyticsLogger.instance.sendMessage(decryptString(byteArrayOf(), 165))
	}

	fun trackPause() {
		AnalyticsLogger.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 157))
	}

	/**
	 * The event name is also the counter key given to tryRecord, so this event's limit is counted
	 * separately from any other name. The map is built only after the check passes.
	 */
	fun trackEventWithKeys(k: String, v: String) {
		val ev = decryptString(byteArrayOf(), 203)
		// The count is raised inside tryRecord before trackEvent runs, so a call that fails while
		// sending has still used up one slot.
		if (!tryRecord(ev)) return
		val p = ArrayMap<String, String>()
		p[decryptString(byteArrayOf(), 83)] = k
		p[StringDecoder.decode(byteArrayOf(), 34)] = v
		AnalyticsLogger.instance.trackEvent(ev, p)
	}

	fun trackResume() {
		AnalyticsLogger.instance.sendMessage(decryptString(byteArrayOf(), 222))
	}

	fun trackEventWithExtras(k: String, v: String) {
		val ev = decryptString(byteArrayOf(), 99)
		if (!tryRecord(ev)) return
		val p = ArrayMap<String, String>()
		p[decryptString(byteArrayOf(), 182)] = k
		p[decryptString(byteArrayOf(), 180)] = v
		AnalyticsLogger.instance.trackEvent(ev, p)
	}

	fun trackNotification() {
		AnalyticsLogger.instance.sendMessage(StringDecoder.decode(byteArrayOf(), 161))
	}

	fun trackKeyValue(k: String, v: String) {
		val ev = StringDecoder.decode(byteArrayOf(), 58)
		if (!tryRecord(ev)) return
		val p = ArrayMap<String, String>()
		p[StringDecoder.decode(byteArrayOf(), 89)] = k
		p[StringDecoder.decode(byteArrayOf(), 125)] = v
		AnalyticsLogger.instance.trackEvent(ev, p)
	}

	// Counts the event under its key; false once the stored count has reached the limit.
	fun tryRecord(key: String): Boolean {
		val holder = DailyCounter
		val count = holder.readCount(key)
		// The debug line is written before the limit check, so rejected attempts are logged too,
		// with the count that caused the rejection.
		ConfigHolder.instance.debug(StringDecoder.decode(byteArrayOf(), 10), StringDecoder.decode(byteArrayOf(), 82) + key + StringDecoder.decode(byteArrayOf(), 226) + count)
		// The check uses the count read before this call. For example, a stored 4 that isBelowMax
		// accepts is written back as 5, while a rejected count is left unchanged.
		if (!holder.isBelowMax(count)) return false
		holder.recordCount(key, count + 1)
		return true
	}
}
