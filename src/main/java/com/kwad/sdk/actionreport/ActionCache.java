/*
 * Turns report events into pending actions, keyed by the action id that the built report supplies,
 * and batches them to ActionUploader. Each addAction call stores the new action and then calls
 * flushPending. A flush takes a snapshot of the map only if it is non-empty and more than the rule
 * interval has passed since lastFlushTime. A successful upload removes just the snapshot's ids, so
 * actions added while the upload runs stay pending for the next flush.
 */
package com.kwad.sdk.actionreport;

import app.util.codec.StringDecryptKt;

import androidx.annotation.WorkerThread;

import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;
import com.u.boh.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActionCache {

	/**
	 * Keyed by action id, so a second action with the same id replaces the first rather than being
	 * sent twice.
	 */
	private static final Map<String, ReportAction> pendingActions = new ConcurrentHashMap<>();

	public static void onUploaded(List<ReportAction> list) {
		removeActions(list);
	}

	public static void flushPending() {
		// lastFlushTime starts at 0, so on the first call the difference is the whole current
		// epoch time and passes any interval.
		long compareValue = System.currentTimeMillis() - lastFlushTime;
		if (pendingActions.size() > 0 && compareValue > RuleManager.getInstance().getIntervalTime()) {
			// The timestamp moves forward before the upload, so after a failed upload the actions
			// stay in the map and wait a full interval before the next try.
			lastFlushTime = System.currentTimeMillis();
			final List<ReportAction> actionList = getActionList();
            new StringBuilder(StringDecoder.decode(new byte[]{}, 77)).append(actionList.size());
            RuleUtils.onDebug();
			ActionUploader.upload(actionList, new ActionUploader.UploadCallback() {
				@Override
				public void onSuccess() {
					RuleUtils.onDebug();
					ActionCache.onUploaded(actionList);
				}
			});
		}

	}

	@WorkerThread
	public static synchronized void addAction(ReportEvent event, boolean isPermitted) {
		Map<String, ReportAction> actions = pendingActions;
		// The check is size > 200, so the map can hold 201 entries; after that new events are
		// dropped, but a flush is still attempted.
		if (actions.size() > 200) {
            RuleUtils.logWithTag(StringDecoder.decode(new byte[]{}, 158), StringDecryptKt.decryptString(new byte[]{}, 230));
		} else {
			ReportAction action = buildAction(event, isPermitted);
			actions.put(action.actionId, action);
		}
		flushPending();
	}

	private static ReportAction buildAction(ReportEvent event, boolean isPermitted) {
		com.kwai.adclient.kscommerciallogger.model.c.a action = isPermitted
				? com.kwai.adclient.kscommerciallogger.model.c.a.Sn()
				: com.kwai.adclient.kscommerciallogger.model.c.a.So();
		com.kwai.adclient.kscommerciallogger.model.c report = action.b(BusinessType.OTHER).b(SubBusinessType.OTHER)
				.hJ(StringDecoder.decode(new byte[]{}, 39))
				.hI(event.subType)
				.z(event.toJson())
				.Sp();

		String actionId = report.Sh();
		String text = report.toString();
		return new ReportAction(actionId, text, event);
	}

	/**
	 * Copies the values so the upload works on a fixed batch while the map keeps changing.
	 */
	private static synchronized List<ReportAction> getActionList() {
		List<ReportAction> list = new ArrayList<>(pendingActions.size());
		for (Map.Entry<String, ReportAction> entry : pendingActions.entrySet()) {
			list.add(entry.getValue());
		}
		return list;
	}

	/**
	 * A null batch is ignored; ids already gone are simply not found.
	 */
	private static synchronized void removeActions(List<ReportAction> batch) {
		if (batch == null) {
			return;
		}
		for (ReportAction action : batch) {
			pendingActions.remove(action.actionId);
		}
	}

	private static long lastFlushTime;
}
