/*
 * Picks an IP address for reaching a host directly, using the address lists from an HTTP DNS
 * response. setHttpDnsInfo stores the recommend, backup and other lists, starts one worker thread
 * and posts a refresh to it. The worker probes each address's latency and keeps those under a
 * limit as candidates. It then chooses a random recommend candidate, or else a weighted random
 * backup candidate, or else the head of a queue built from the other list. getIpForHost hands out
 * the chosen IP, and requestReset drops it after a failure and picks again, with all state static
 * and shared between callers and the worker.
 */
package com.kwad.sdk.ip.direct;

import app.util.codec.StringDecryptKt;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.NetworkMonitor;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.HostHolder;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.AppContextService;
import com.kwad.sdk.service.api.AdBrowseService;
import com.u.boh.StringDecoder;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class DirectIpManager {

  /**
   * Probe latency ceiling; -1 means not yet loaded, and loadLatencyLimit fills it once before the
   * first probing pass.
   */
  private static int latencyLimit = -1;

  /**
   * Set from the service's enable flag on each setHttpDnsInfo call; while false, getIpForHost
   * returns "" and requestReset does nothing.
   */
  private static volatile boolean available = false;

  /**
   * These three start empty but are replaced by the lists from each accepted HttpDnsInfo, so
   * removeCurrentIp later removes entries from those same list objects.
   */
  private static List<HttpDnsInfo.IpInfo> recommendIps = new CopyOnWriteArrayList<>();

  private static List<HttpDnsInfo.IpInfo> backupIps = new CopyOnWriteArrayList<>();

  private static List<HttpDnsInfo.IpInfo> otherIps = new CopyOnWriteArrayList<>();

  /**
   * Probe results that passed the latency limit; clear() empties them and the queue at the start
   * of each refresh.
   */
  private static List<IpProbeResult> recommendCandidates = new CopyOnWriteArrayList<>();

  private static List<IpProbeResult> backupCandidates = new CopyOnWriteArrayList<>();

  /**
   * Filled only by buildQueueFromOther, which runs only when no recommend or backup address passed
   * its probe.
   */
  private static PriorityBlockingQueue<IpProbeResult> candidateQueue = new PriorityBlockingQueue<>();

  /**
   * The chosen result whose IP is handed out; null until a selection succeeds and again after a
   * reset removes it.
   */
  private static IpProbeResult currentCandidate;

  /**
   * Counts resets; hasRetryBudget stops handing out IPs once it passes 3, and nothing here lowers
   * it again.
   */
  private static AtomicInteger failCount = new AtomicInteger(0);

  /**
   * Keeps scheduleRefresh and refreshCandidates from starting a second probing pass while one
   * runs.
   */
  private static volatile boolean updating = false;

  /**
   * Each stays -1 until its list yields at least one candidate, and keeps its last value when a
   * later refresh yields none.
   */
  private static float recommendAvgLatency = -1f;
  private static float backupAvgLatency = -1f;
  private static float otherBestLatency = -1f;

  /**
   * Selection source: 0 none or just reset, 1 recommend, 2 backup, 3 other-list queue.
   */
  private static int currentType = 0;

  /**
   * Once true, hasRetryBudget returns false, so getIpForHost gives out no IP from then on.
   */
  private static volatile boolean pendingReset = false;

  private static volatile boolean networkChanged = false;

  private static HandlerThread workerThread;
  private static Handler workerHandler;

  /**
   * Registered by init when an app context is available, so network changes are tracked only after
   * the first accepted HttpDnsInfo.
   */
  private static NetworkMonitor.NetworkStateListener networkListener = new NetworkMonitor.NetworkStateListener() {
    @Override
    public final void onNetworkStateChanged(NetworkMonitor.NetworkState networkState) {
      Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 139), StringDecryptKt.decrypt(new byte[]{}, 175));
      // The first change is only noted; any later change stops handing out direct IPs.
      if (networkChanged) {
        pendingReset = true;
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 42), StringDecryptKt.decrypt(new byte[]{}, 73));
      } else {
        networkChanged = true;
      }
    }
  };

  private static Runnable refreshTask = new Runnable() {
    @Override
    public final void run() {
      refresh();
    }
  };

  /**
   * Probes the recommend addresses and stores the plain mean latency; candidates at 40 and 60 give
   * 50.
   */
  private static void updateRecommendAverage(List<HttpDnsInfo.IpInfo> list) {
    addCandidates(list, recommendCandidates);
    if (!recommendCandidates.isEmpty()) {
      float sum = 0f;
      for (IpProbeResult result : recommendCandidates) {
        sum += result.getLatency();
      }
      recommendAvgLatency = sum / recommendCandidates.size();
    }
  }

  /**
   * Probes the backup addresses and stores the weight-weighted mean; weights 1 and 3 with
   * latencies 100 and 20 give (100 + 60) / 4 = 40. A zero total weight leaves the old value.
   */
  private static void updateBackupAverage(List<HttpDnsInfo.IpInfo> list) {
    addCandidates(list, backupCandidates);
    if (backupCandidates.isEmpty()) {
      return;
    }
    int totalWeight = 0;
    float weightedSum = 0f;
    for (IpProbeResult result : backupCandidates) {
      if (result != null) {
        totalWeight += result.getWeight();
        weightedSum += result.getWeight() * result.getLatency();
      }
    }
    if (totalWeight != 0) {
      backupAvgLatency = weightedSum / totalWeight;
    }
  }

  /**
   * Fallback when neither list gives a pick: takes the queue head by the result type's natural
   * order, without removing it, and only if it is under the latency limit.
   */
  private static void switchToBestCandidate() {
    if (candidateQueue.isEmpty()) {
      return;
    }
    IpProbeResult best = candidateQueue.peek();
    if (best.getLatency() < latencyLimit) {
      currentCandidate = best;
      Logger2.d(StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 79) + currentCandidate);
      currentType = 3;
    }
  }

  /**
   * Reads the limit from the browse service, or uses 200 when that service is missing.
   */
  private static void loadLatencyLimit() {
    if (latencyLimit == -1) {
      AdBrowseService adBrowse = ServiceProvider.get(AdBrowseService.class);
      if (adBrowse != null) {
        latencyLimit = adBrowse.getIpDirectLatencyLimit();
      } else {
        latencyLimit = 200;
      }
    }
  }

  /**
   * Gate for getIpForHost: failCount values 0 through 3 pass, so the fourth reset closes it.
   */
  private static boolean hasRetryBudget() {
    if (pendingReset) {
      Logger2.d(StringDecoder.decode(new byte[]{}, 223), StringDecryptKt.decrypt(new byte[]{}, 140));
      return false;
    }
    int count = failCount.get();
    Logger2.d(StringDecoder.decode(new byte[]{}, 122), StringDecoder.decode(new byte[]{}, 89) + count);
    return count <= 3;
  }

  private static void incrementFailCount() {
    failCount.getAndIncrement();
    Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 39), StringDecryptKt.decrypt(new byte[]{}, 188) + failCount.intValue());
  }

  /**
   * Posts the reset to the worker thread so it runs in order with refreshes, and only when there
   * is a non-empty current IP to drop; before init has run, the handler is null and nothing
   * happens.
   */
  public static void requestReset() {
    if (!available) {
      return;
    }
    IpProbeResult ipProbeResult = currentCandidate;
    if (ipProbeResult == null || TextUtils.isEmpty(ipProbeResult.getIp())) {
      return;
    }
    Handler handler = workerHandler;
    if (handler != null) {
      handler.obtainMessage(2).sendToTarget();
    }
  }

  /**
   * The order matters: removeCurrentIp reads currentCandidate before removeCurrentCandidate nulls
   * it. A new pick is then made from the remaining candidates, and the source lists, now lacking
   * the bad IP, are probed again. That refresh clears the candidate lists but not the new
   * currentCandidate, and it makes no further selection.
   */
  public static void resetSelection() {
    incrementFailCount();
    removeCurrentIp();
    removeCurrentCandidate();
    currentType = 0;
    selectCandidate();
    refreshCandidates();
  }

  /**
   * Drops the first entry whose ip string matches the current IP from each of the three source
   * lists, so later refreshes stop probing it.
   */
  private static void removeCurrentIp() {
    String currentIp = currentCandidate == null ? "" : currentCandidate.getIp();
    if (TextUtils.isEmpty(currentIp)) {
      return;
    }
    HttpDnsInfo.IpInfo recommendInfo = null;
    HttpDnsInfo.IpInfo backupInfo = null;
    HttpDnsInfo.IpInfo otherInfo = null;
    for (HttpDnsInfo.IpInfo info : recommendIps) {
      if (info != null && TextUtils.equals(currentIp, info.ip)) {
        recommendInfo = info;
        break;
      }
    }
    if (recommendInfo != null) {
      recommendIps.remove(recommendInfo);
      recommendInfo = null;
    }
    for (HttpDnsInfo.IpInfo info : backupIps) {
      if (info != null && TextUtils.equals(currentIp, info.ip)) {
        backupInfo = info;
        break;
      }
    }
    if (backupInfo != null) {
      backupIps.remove(backupInfo);
    }
    for (HttpDnsInfo.IpInfo info : otherIps) {
      if (info != null && TextUtils.equals(currentIp, info.ip)) {
        otherInfo = info;
        break;
      }
    }
    if (otherInfo != null) {
      otherIps.remove(otherInfo);
    }
  }

  /**
   * Removes the current result by equality and then also removes the first backup entry with the
   * same IP string. The queue head is polled only if it is this same object. currentCandidate is
   * nulled last.
   */
  private static void removeCurrentCandidate() {
    if (currentCandidate == null) {
      return;
    }
    if (recommendCandidates != null && !recommendCandidates.isEmpty() && recommendCandidates.contains(currentCandidate)) {
      recommendCandidates.remove(currentCandidate);
      Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 105), StringDecoder.decode(new byte[]{}, 43) + currentCandidate);
    }
    if (backupCandidates != null && !backupCandidates.isEmpty()) {
      if (backupCandidates.contains(currentCandidate)) {
        backupCandidates.remove(currentCandidate);
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 151), StringDecryptKt.decrypt(new byte[]{}, 215) + currentCandidate);
      }
      IpProbeResult weightedCandidate = null;
      for (IpProbeResult result : backupCandidates) {
        if (result != null && TextUtils.equals(result.getIp(), currentCandidate.getIp())) {
          Logger2.d(StringDecoder.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 118) + result.getIp());
          weightedCandidate = result;
          break;
        }
      }
      if (weightedCandidate != null) {
        backupCandidates.remove(weightedCandidate);
        Logger2.d(StringDecoder.decode(new byte[]{}, 255), StringDecoder.decode(new byte[]{}, 76) + weightedCandidate);
      }
    }
    IpProbeResult queueHead = candidateQueue.peek();
    if (queueHead != null && queueHead == currentCandidate) {
      candidateQueue.poll();
    }
    currentCandidate = null;
  }

  /**
   * Message 1 makes the worker refresh and then select.
   */
  private static void scheduleRefresh() {
    if (updating) {
      return;
    }
    Handler handler = workerHandler;
    if (handler != null) {
      handler.obtainMessage(1).sendToTarget();
    }
  }

  /**
   * Reads the field once so a concurrent reset to null cannot slip in between the check and getIp.
   */
  public static String getCurrentIp() {
    IpProbeResult ipProbeResult = currentCandidate;
    return ipProbeResult != null ? ipProbeResult.getIp() : "";
  }

  public static float getRecommendLatency() {
    return recommendAvgLatency;
  }

  public static float getBackupLatency() {
    return backupAvgLatency;
  }

  public static float getOtherLatency() {
    return otherBestLatency;
  }

  /**
   * The source lists are captured and the candidates cleared before the updating check, so a call
   * that finds a pass already running still empties the candidates. Each exit path sets updating
   * back to false.
   */
  private static void refreshCandidates() {
    loadLatencyLimit();
    List<HttpDnsInfo.IpInfo> recommend = recommendIps;
    List<HttpDnsInfo.IpInfo> backup = backupIps;
    clear();
    if (updating) {
      Logger2.d(StringDecoder.decode(new byte[]{}, 126), StringDecryptKt.decrypt(new byte[]{}, 224));
      return;
    }
    Logger2.d(StringDecoder.decode(new byte[]{}, 33), StringDecoder.decode(new byte[]{}, 52));
    updating = true;
    updateRecommendAverage(recommend);
    updateBackupAverage(backup);
    // The other list is probed only when both preferred lists gave nothing and the service allows
    // it.
    if (recommendCandidates.isEmpty() && backupCandidates.isEmpty()) {
      AdBrowseService adBrowse = ServiceProvider.get(AdBrowseService.class);
      if (adBrowse == null) {
        updating = false;
        return;
      }
      if (adBrowse.isOtherIpProbeEnabled()) {
        buildQueueFromOther();
      } else {
        Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 239));
        updating = false;
        return;
      }
    }
    updating = false;
    Logger2.d(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 19));
  }

  private static void selectCandidate() {
    if (!selectFromLists()) {
      switchToBestCandidate();
    }
  }

  /**
   * Returns false when both lists are empty or the backup weights sum to zero or less, which
   * leaves the choice to the queue.
   */
  private static boolean selectFromLists() {
    List<IpProbeResult> recommend = recommendCandidates;
    List<IpProbeResult> backup = backupCandidates;
    if (!recommend.isEmpty()) {
      Random random = new Random();
      currentCandidate = recommend.get(random.nextInt(recommend.size()));
      Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 99) + currentCandidate);
      currentType = 1;
      return true;
    } else if (!backup.isEmpty()) {
      Random random = new Random();
      int totalWeight = 0;
      for (IpProbeResult result : backup) {
        if (result != null) {
          totalWeight += result.getWeight();
        }
      }
      if (totalWeight <= 0) {
        return false;
      }
      // weighted random pick over the backup candidates
      int target = random.nextInt(totalWeight);
      int chosenIndex = 0;
      for (int i = 0; i < backup.size(); i++) {
        if (backup.get(i) != null) {
          target -= backup.get(i).getWeight();
        }
        if (target < 0) {
          chosenIndex = i;
          break;
        }
      }
      currentCandidate = backup.get(chosenIndex);
      Logger2.d(StringDecoder.decode(new byte[]{}, 128), StringDecryptKt.decrypt(new byte[]{}, 32) + currentCandidate);
      currentType = 2;
      return true;
    }
    return false;
  }

  /**
   * Only successful probes enter the queue, and there is no latency check here. The check happens
   * when switchToBestCandidate reads the head, whose latency is also stored for getOtherLatency.
   */
  private static void buildQueueFromOther() {
    List<HttpDnsInfo.IpInfo> otherList = otherIps;
    if (otherList.isEmpty()) {
      return;
    }
    for (HttpDnsInfo.IpInfo info : otherList) {
      if (info != null && !TextUtils.isEmpty(info.ip)) {
        IpProbeResult result = IpLatencyProber.probe(info.ip, latencyLimit);
        if (result.isSuccess()) {
          candidateQueue.offer(result);
        }
      }
    }
    IpProbeResult best = candidateQueue.peek();
    if (best != null) {
      otherBestLatency = best.getLatency();
    }
  }

  /**
   * Callers get nothing from this call until the worker's refresh finishes. If all three lists are
   * empty, no thread is started and the earlier state is kept.
   */
  public static void setHttpDnsInfo(HttpDnsInfo httpDnsInfo) {
    if (httpDnsInfo == null) {
      return;
    }
    AdBrowseService adBrowse = ServiceProvider.get(AdBrowseService.class);
    if (adBrowse == null) {
      Logger2.w(StringDecryptKt.decrypt(new byte[]{}, 90), StringDecryptKt.decrypt(new byte[]{}, 4));
      return;
    }
    boolean enabled = adBrowse.isIpDirectEnabled();
    available = enabled;
    Logger2.d(StringDecoder.decode(new byte[]{}, 116), StringDecoder.decode(new byte[]{}, 140) + enabled);
    if (!enabled) {
      return;
    }
    Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 136), httpDnsInfo.toString());
    List<HttpDnsInfo.IpInfo> recommend = httpDnsInfo.recommendList;
    List<HttpDnsInfo.IpInfo> backup = httpDnsInfo.backUpList;
    List<HttpDnsInfo.IpInfo> other = httpDnsInfo.otherList;
    recommendIps = recommend;
    backupIps = backup;
    otherIps = other;
    if (recommend.isEmpty() && backup.isEmpty() && other.isEmpty()) {
      Logger2.w(StringDecryptKt.decrypt(new byte[]{}, 172), StringDecryptKt.decrypt(new byte[]{}, 175));
      return;
    }
    init();
    scheduleRefresh();
  }

  /**
   * Probes synchronously, one address at a time, on the calling thread. The list's weight is
   * copied onto each result before the filter, and only successful results under the latency limit
   * are kept.
   */
  private static void addCandidates(List<HttpDnsInfo.IpInfo> list, List<IpProbeResult> candidates) {
    if (list == null) {
      return;
    }
    for (HttpDnsInfo.IpInfo info : list) {
      if (info == null || TextUtils.isEmpty(info.ip)) {
        continue;
      }
      Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 186), info.toString());
      IpProbeResult result = IpLatencyProber.probe(info.ip, latencyLimit);
      result.setWeight(info.weight);
      if (result.isSuccess() && result.getLatency() < latencyLimit) {
        candidates.add(result);
      }
    }
  }

  private static void clear() {
    recommendCandidates.clear();
    backupCandidates.clear();
    candidateQueue.clear();
  }

  /**
   * Returns "" when direct IP is off, the host does not match, or the retry budget is spent, and
   * also when nothing has been selected yet.
   */
  @Nullable
  public static String getIpForHost(String hostname) {
    if (!available) {
      Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 1), StringDecoder.decode(new byte[]{}, 97));
      return "";
    }
    if (isHostChanged(hostname)) {
      Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 119) + hostname);
      return "";
    }
    if (!hasRetryBudget()) {
      Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 234), StringDecoder.decode(new byte[]{}, 14));
      return "";
    }
    String ip = getCurrentIp();
    Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 177), StringDecoder.decode(new byte[]{}, 208) + ip);
    return ip;
  }

  /**
   * The host passes only when a fixed prefix joined to the given name equals the host held by
   * HostHolder exactly.
   */
  private static boolean isHostChanged(String host) {
    boolean changed = !TextUtils.equals(StringDecryptKt.decrypt(new byte[]{}, 33) + host, HostHolder.getHost());
    if (changed) {
      Logger2.d(StringDecryptKt.decrypt(new byte[]{}, 35), StringDecoder.decode(new byte[]{}, 122) + HostHolder.getHost() + StringDecoder.decode(new byte[]{}, 186) + host);
    }
    return changed;
  }

  public static int getType() {
    return currentType;
  }

  /**
   * Runs once: later calls return early, so there is a single worker thread, handler and network
   * listener.
   */
  private static void init() {
    if (workerThread != null) {
      return;
    }
    workerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, 160));
    workerThread.start();
    workerHandler = new Handler(workerThread.getLooper()) {
      @Override
      public final void handleMessage(@NonNull Message msg) {
        // Message 1 comes from scheduleRefresh and message 2 from requestReset, and other codes
        // are ignored.
        switch (msg.what) {
          case 1:
            refresh();
            selectIp();
            break;
          case 2:
            resetSelection();
            break;
        }
      }
    };
    AppContextService appContext = ServiceProvider.get(AppContextService.class);
    if (appContext != null) {
      NetworkMonitor.getInstance().register(appContext.getContext(), networkListener);
    }
  }

  /**
   * Unlike the queued messages, this runs on the caller's thread, and it does its probing there.
   */
  public static void refresh() {
    refreshCandidates();
  }

  /**
   * Runs on the caller's thread and picks from whatever candidates the last refresh left.
   */
  public static void selectIp() {
    selectCandidate();
  }
}
