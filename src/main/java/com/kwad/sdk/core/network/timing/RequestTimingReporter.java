/*
 * Records the timing marks of one network request into a NetworkResponse and hands the record to
 * the ReportListener that ServiceProvider supplies. Each callback returns this, so calls can be
 * chained. Time comes from SystemClock.elapsedRealtime, and -1 means a mark is not set. Each phase
 * is computed only if the earlier mark it subtracts is set, so a callback made before the one it
 * depends on leaves its field untouched. report() sends a reduced NetworkInfo2 for any non-200
 * code, and otherwise sends the full record only when the total time is known and at most 30
 * seconds.
 */
package com.kwad.sdk.core.network.timing;

import app.logging.Log2;
import app.util.codec.StringDecryptKt;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkInfo2;
import com.kwad.sdk.core.network.NetworkResponse;
import com.kwad.sdk.core.network.ReportListener;
import com.kwad.sdk.ip.direct.DirectIpManager;
import com.kwad.sdk.service.ServiceProvider;
import com.u.boh.StringDecoder;

import java.util.Random;

/**
 * 请求性能记录，耗时为毫秒
 */
public final class RequestTimingReporter implements RequestTimingApi {

    /**
     * Shared by every instance, and each constructor overwrites it with a fresh value in [0, 1).
     */
    public static double randomFactor = 1.0;
    private static String emptyValue = "";
    /**
     * Gates log() only; reportFailure writes its debug line whether or not this is set.
     */
    private static boolean logEnabled = true;
    private static volatile boolean initialized;
    /**
     * The record that the callbacks fill in and report() sends; it holds startTime, headerTime and
     * every computed duration.
     */
    private NetworkResponse stats;

    /**
     * Marks kept only on this instance and never copied into stats; they stay -1 until recorded.
     */
    private long sendEndTime = -1;
    private long responseStartTime = -1;
    private long readEndTime = -1;

    public RequestTimingReporter() {
        // Each reporter starts with a new empty record, so one instance is meant to serve one
        // request.
        stats = new NetworkResponse();
        randomFactor = new Random().nextDouble();
    }

    /**
     * Copies only the identity and error fields, so a failure report carries no durations.
     */
    private static NetworkInfo2 toReportModel(NetworkResponse stats) {
        final NetworkInfo2 info = new NetworkInfo2();
        info.errorMsg = stats.errorMsg;
        info.host = stats.host;
        info.httpCode = stats.httpCode;
        info.requestTag = stats.requestTag;
        info.url = stats.url;
        info.errorFlag = stats.errorFlag;
        return info;
    }

    /**
     * The threshold is inclusive: 50 ms passes and 49 ms fails.
     */
    private static boolean isValidDuration(long costTime) {
        return costTime >= 50L;
    }

    /**
     * Only -1 counts as unset, so a mark or duration of 0 counts as set.
     */
    private static boolean isTimeSet(long time) {
        return time != -1L;
    }

    @Override
    public final RequestTimingApi onStart() {
        return this.recordStartTime();
    }

    @Override
    public final RequestTimingApi onSendEnd() {
        return this.recordSendEnd();
    }

    @Override
    public final RequestTimingApi onSendDone() {
        return this.computeSendDuration();
    }

    @Override
    public final RequestTimingApi onFirstByte() {
        return this.recordFirstByte();
    }

    @Override
    public final RequestTimingApi onHeaderTime() {
        // For example, a start at 1000 and this call at 1120 give a headerTime of 120.
        if (isTimeSet(this.stats.startTime)) {
            long now = SystemClock.elapsedRealtime();
            this.stats.headerTime = now - this.stats.startTime;
            log(StringDecoder.decode(new byte[]{}, 7) + stats.headerTime);
        }

        return this;
    }

    @Override
    public final RequestTimingApi onReadEnd() {
        return this.recordReadEnd();
    }

    @Override
    public final RequestTimingApi onFinish() {
        return this.recordTotalDuration();
    }

    @Override
    public final RequestTimingApi setElapsed(long costTime) {
        return this.setCostTime(costTime);
    }

    @Override
    public final RequestTimingApi onHttpCode(int statusCode) {
        return this.setHttpCode(statusCode);
    }

    /**
     * Sets status to 1, and resetInvalidDuration tests for that value.
     */
    @Override
    public final RequestTimingApi onSuccess(int letterType) {
        return this.setStatus(1);
    }

    @Override
    public final RequestTimingApi onResult(int result) {
        return this.setResult(result);
    }

    @Override
    public final RequestTimingApi onErrorCode(int errorCode) {
        this.stats.errorCode = errorCode;
        // Any non-zero code, negative ones included, sets the flag; a zero code leaves an earlier
        // flag as it was.
        if (errorCode != 0L) {
            stats.errorFlag = 1;
        }

        return this;
    }

    @Override
    public final RequestTimingApi onUrl(String url) {
        return this.setUrl(url);
    }

    @Override
    public final RequestTimingApi onHost(String url) {
        return this.setHost(url);
    }

    @Override
    public final RequestTimingApi onErrorMsg(String msg) {
        return this.setErrorMsg(msg);
    }

    @Override
    public final RequestTimingApi onRequestTag(String tag) {
        return this.setRequestTag(tag);
    }

    @Override
    public final RequestTimingApi onRequestId(String id) {
        return this.setRequestId(id);
    }

    @Override
    public final void report() {
        // An ignored or empty URL sends nothing, neither a success nor a failure report.
        if (isIgnoredUrl(stats)) {
            return;
        }
        // Every code other than 200 takes the reduced failure path, and no total time is computed
        // for it.
        if (stats.httpCode != 200) {
            reportFailure();
            return;
        }
        // The total runs up to this report call, not up to onFinish; with no start mark it stays
        // -1, is still stored, and nothing is sent.
        long totalTime = -1;
        final long cur = SystemClock.elapsedRealtime();
        if (isTimeSet(stats.startTime)) {
            totalTime = cur - stats.startTime;
        }
        setTotalTime(totalTime);

        // 只上报 30 秒以内的有效耗时
        if (totalTime <= 30000L && totalTime > -1L) {
            final ReportListener reportListener =
                ServiceProvider.get(ReportListener.class);
            // With no registered listener nothing is sent, but the line is still logged.
            if (reportListener != null) {
                reportListener.report(stats);
            }

            log(StringDecoder.decode(new byte[]{}, 12) + stats.toString());
        }
    }

    private RequestTimingReporter recordStartTime() {
        this.stats.startTime = SystemClock.elapsedRealtime();
        return this;
    }

    private RequestTimingReporter recordSendEnd() {
        this.sendEndTime = SystemClock.elapsedRealtime();
        log(StringDecryptKt.decode(new byte[]{}, 27) + this.sendEndTime);
        return this;
    }

    private RequestTimingReporter computeSendDuration() {
        if (isTimeSet(this.responseStartTime) && isTimeSet(this.sendEndTime)) {
            // The result is the send-end mark minus the first-byte mark, so it depends on the
            // order of those two callbacks: a first byte at 1200 and a send end at 1500 give 300.
            this.stats.sendDuration = this.sendEndTime - this.responseStartTime;
            log(StringDecoder.decode(new byte[]{}, 230) + this.stats.sendDuration);
        }

        return this;
    }

    private RequestTimingReporter recordFirstByte() {
        if (isTimeSet(this.stats.startTime)) {
            this.responseStartTime = SystemClock.elapsedRealtime();
            // For example, a start at 1000, a first byte at 1300 and a headerTime of 120 give a
            // firstByteTime of 300 and a waitTime of 180; with no header mark, waitTime keeps its
            // earlier value.
            this.stats.firstByteTime = this.responseStartTime - this.stats.startTime;
            if (isTimeSet(this.stats.headerTime)) {
                this.stats.waitTime = this.stats.firstByteTime - this.stats.headerTime;
            }
            log(StringDecryptKt.decode(new byte[]{}, 177) + this.stats.firstByteTime);
            log(StringDecoder.decode(new byte[]{}, 128) + this.stats.waitTime);
        }

        return this;
    }

    private RequestTimingReporter recordReadEnd() {
        // The read phase is timed from the send-end mark, and readEndTime is kept so onFinish can
        // measure from it.
        if (isTimeSet(this.sendEndTime)) {
            this.readEndTime = SystemClock.elapsedRealtime();
            this.stats.readDuration = this.readEndTime - this.sendEndTime;
            log(StringDecoder.decode(new byte[]{}, 59) + this.stats.readDuration);
        }

        return this;
    }

    private RequestTimingReporter recordTotalDuration() {
        if (isTimeSet(this.readEndTime)) {
            // Measured from the read-end mark, and then cleared if it is too short for a
            // successful request.
            this.stats.finishDuration = SystemClock.elapsedRealtime() - this.readEndTime;
            this.resetInvalidDuration();
            log(StringDecoder.decode(new byte[]{}, 171) + this.stats.finishDuration);
        }

        return this;
    }

    private void resetInvalidDuration() {
        // Only a record with status 1 gets a short finish time cleared: 30 ms becomes -1, while a
        // record without that status keeps 30.
        if (this.stats != null && this.stats.status == 1) {
            if (!isValidDuration(this.stats.finishDuration)) {
                this.stats.finishDuration = -1L;
            }
        }

    }

    private RequestTimingReporter recordNetworkInfo() {
        // Each latency is cast to int, which truncates any value that does not fit.
        stats.recommendLatency = (int) DirectIpManager.getRecommendLatency();
        stats.backupLatency = (int) DirectIpManager.getBackupLatency();
        stats.otherLatency = (int) DirectIpManager.getOtherLatency();
        return this;
    }

    private void reportFailure() {
        final NetworkInfo2 feedBack = toReportModel(this.stats);
        final ReportListener reportListener =
            ServiceProvider.get(ReportListener.class);
        if (reportListener != null) {
            reportListener.report(feedBack);
        }

        Logger2.d(StringDecryptKt.decode(new byte[]{}, 34),
            StringDecoder.decode(new byte[]{}, 254) + feedBack.toJson().toString());
    }

    private RequestTimingReporter setTotalTime(long totalTime) {
        this.stats.totalTime = totalTime;
        log(StringDecryptKt.decode(new byte[]{}, 254) + totalTime);
        return this;
    }

    private RequestTimingReporter setCostTime(long costTime) {
        this.stats.costTime = costTime;
        log(StringDecoder.decode(new byte[]{}, 42) + costTime);
        return this;
    }

    private static boolean isIgnoredUrl(@NonNull NetworkInfo2 stats) {
        // A null or empty URL counts as ignored; otherwise the lower-cased URL is checked for any
        // of three substrings.
        if (TextUtils.isEmpty(stats.url)) {
            return true;
        } else {
            String curl = stats.url.toLowerCase();
            return curl.contains(StringDecryptKt.decode(new byte[]{}, 65)) ||
                curl.contains(StringDecryptKt.decode(new byte[]{}, 81)) ||
                curl.contains(StringDecryptKt.decode(new byte[]{}, 213));
        }
    }

    private RequestTimingReporter setHttpCode(int statusCode) {
        this.stats.httpCode = statusCode;
        log(StringDecryptKt.decode(new byte[]{}, 27) + statusCode);
        return this;
    }

    private RequestTimingReporter setStatus(int status) {
        this.stats.status = status;
        log(StringDecryptKt.decode(new byte[]{}, 86) + status);
        return this;
    }

    private RequestTimingReporter setResult(int result) {
        this.stats.result = result;
        log(StringDecoder.decode(new byte[]{}, 138) + result);
        return this;
    }

    private static void log(String message) {
        if (logEnabled) {
            Logger2.d(StringDecryptKt.decode(new byte[]{}, 137), message);
        }
    }

    private RequestTimingReporter setUrl(String url) {
        // A null or empty URL is skipped, so any URL set earlier stays in place.
        if (TextUtils.isEmpty(url)) {
            return this;
        } else {
            this.stats.url = url;
            // stats.url keeps the full URL; only the local copy used for logging is cut to the
            // part before the separator, and String.split reads that separator as a regular
            // expression.
            if (url.contains(StringDecryptKt.decode(new byte[]{}, 173))) {
                String[] ss = url.split(StringDecryptKt.decode(new byte[]{}, 110));
                if (ss.length > 0) {
                    url = ss[0];
                }
            }

            // When the URL starts with the separator, the first piece is empty and nothing is
            // logged.
            if (!TextUtils.isEmpty(url)) {
                log(StringDecryptKt.decode(new byte[]{}, 28) + url);
            }

            return this;
        }
    }

    private RequestTimingReporter setHost(String url) {
        try {
            // The host is null when the URI has none; on an exception the error is logged and the
            // earlier host stays.
            Uri uri = Uri.parse(url);
            this.stats.host = uri.getHost();
            log(StringDecoder.decode(new byte[]{}, 205) + this.stats.host);
        } catch (Exception e) {
            Logger2.e(StringDecryptKt.decode(new byte[]{}, 80), Log2.stackTraceOf(e));
        }

        return this;
    }

    private RequestTimingReporter setErrorMsg(String error) {
        this.stats.errorMsg = error;
        // The message is logged as it is, with no prefix.
        log(error);
        return this;
    }

    private RequestTimingReporter setRequestTag(String requestTag) {
        this.stats.requestTag = requestTag;
        log(StringDecoder.decode(new byte[]{}, 30) + requestTag);
        // Setting the tag also takes a snapshot of the current direct IP and the three latencies,
        // so those values describe the moment the tag is set.
        this.setDnsServer(DirectIpManager.getCurrentIp());
        this.recordNetworkInfo();
        return this;
    }

    private RequestTimingReporter setRequestId(String requestId) {
        this.stats.requestId = requestId;
        log(StringDecryptKt.decode(new byte[]{}, 49) + requestId);
        return this;
    }

    private RequestTimingReporter setDnsServer(String dnsServer) {
        // Called only from setRequestTag.
        this.stats.dnsServer = dnsServer;
        return this;
    }
}
