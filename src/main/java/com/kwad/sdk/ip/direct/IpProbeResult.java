/*
 * Holds one IP's probe outcome: ping count and timeout fixed by the constructor, averaged latency,
 * success flag and weight. compareTo orders results by latency so a sort puts the fastest first.
 */
package com.kwad.sdk.ip.direct;

import static app.util.codec.StringDecryptKt.decryptString;
import static com.u.boh.StringDecoder.decodeString;

/**
 * ip探测结果
 */
public final class IpProbeResult implements Comparable {
	private int pingCount;
	/**
	 * -1 marks an unmeasured result; probe sets it only after every task has been recorded.
	 */
	private float latency = -1;
	private String ip;
	private int pingTimeout;
	private boolean success;
	private int weight;
	private StringBuffer logBuffer;

	public IpProbeResult(String ip) {
		this.ip = ip;
		pingCount = 3;
		pingTimeout = 20;
		logBuffer = new StringBuffer();
	}

	/**
	 * @return latency diff
	 */
	private int compareLatency(IpProbeResult other) {
		// The cast truncates, so 10.4 against 10.9 gives 0 and they compare equal; an unset -1
		// sorts before any measured latency.
		return (int) (latency - other.latency);
	}

	public final int getPingCount() {
		return pingCount;
	}

	/**
	 * @return 延时
	 */
	public final float getLatency() {
		return latency;
	}

	public final void setSuccess(boolean success) {
		this.success = success;
	}

	@Override
	public final int compareTo(Object other) {
		return compareLatency((IpProbeResult) other);
	}

	public final void setWeight(int weight) {
		this.weight = weight;
	}

	public final String getIp() {
		return ip;
	}

	public final int getWeight() {
		return weight;
	}

	/**
	 * @return ip探测是否成功
	 */
	public final boolean isSuccess() {
		return success;
	}

	public final void setLatency(float latency) {
		this.latency = latency;
	}

	/**
	 * @return ip探测结果信息
	 */
	@Override
	public final String toString() {
		return decryptString(new byte[] {}, 116) + ip + '\'' + decryptString(new byte[] {}, 151) + pingCount +
				decryptString(new byte[] {}, 144) + pingTimeout + decodeString(new byte[] {}, 209) + latency +
				decryptString(new byte[] {}, 200) + decryptString(new byte[] {}, 83) + success + '}';
	}
}
