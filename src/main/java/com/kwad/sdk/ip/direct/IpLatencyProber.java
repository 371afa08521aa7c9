/*
 * Measures TCP connect latency to one IP by timing several non-blocking socket connects on a
 * dedicated selector thread. probe starts a ProbeSelectorThread and hands it one ProbeTask per
 * ping; connect either finishes at once or queues the task and wakes the selector. The thread's
 * loop registers queued channels for OP_CONNECT and stamps finishTime when finishConnect succeeds.
 * After sleeping through the timeout window, probe stops and joins the thread, then turns each
 * task's timestamps into a latency and success flag and averages them into an IpProbeResult. A
 * main-thread Handler closes every channel once its timeoutMs passes.
 */
package com.kwad.sdk.ip.direct;

import static app.util.codec.StringDecryptKt.decryptString;
import static com.u.boh.StringDecoder.decodeString;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.HandlerUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * ip探测
 */
public final class IpLatencyProber {
	/**
	 * Read by each ProbeTask constructor, so a change affects only tasks created afterwards.
	 */
	public static int port = 80;
	public static int defaultPort = 80;
	/**
	 * Bound to the main looper when the class loads; it runs the delayed channel closes posted by
	 * connect.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	public static Handler getMainHandler() {
		return mainHandler;
	}

	/**
	 * @param timeout 超时
	 * @return 探测结果
	 */
	public static IpProbeResult probe(String ip, long timeout) {
		Logger2.d(decryptString(new byte[] {}, 90), new StringBuilder(decryptString(new byte[] {}, 107)).append(ip).toString());
		IpProbeResult result = new IpProbeResult(ip);
		// Integer division: with timeout 1000, offset is 200, so each task's timeoutMs and the
		// sleep are both 1200 ms; a timeout under 5 gives offset 0.
		long offset = timeout / 5;
		LinkedList<ProbeTask> tasks = new LinkedList<ProbeTask>();
		ProbeSelectorThread thread = null;
		try {
			thread = new ProbeSelectorThread();
		} catch (Throwable targetException) {
			targetException.printStackTrace();
		}
		// Returning early leaves the result at its defaults: latency -1 and success false.
		if (thread == null) {
			return result;
		}
		try {
			thread.start();
		} catch (Throwable e) {
			e.printStackTrace();
			return result;
		}
		// pingCount is 3 from the IpProbeResult constructor; a failing connect is caught so the
		// remaining tasks still run.
		for (int i = 0; i < result.getPingCount(); i++) {
			ProbeTask task = new ProbeTask(ip);
			task.timeoutMs = timeout + offset;
			tasks.add(task);
			try {
				thread.connect(task);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		try {
			// The full window is always waited out, so this deadline matches the delayed close
			// posted for each channel.
			Thread.sleep(timeout + offset);
		} catch (Throwable e) {
			e.printStackTrace();
			return result;
		}
		try {
			// Joining after shutdown ensures the selector thread has stopped writing task fields
			// before they are read below.
			thread.shutdown();
			thread.join();
		} catch (Throwable e) {
			e.printStackTrace();
			return result;
		}
		boolean isSuccess = true;
		float latencySum = 0;
		// The &= makes the result successful only if every task connected, while failed tasks add
		// their default latency of 0; for example 30, 40 and one failure give a sum of 70, an
		// average of 23.33 and success false.
		for (ProbeTask t : tasks) {
			t.recordResult();
			isSuccess &= ProbeTask.isSuccess(t);
			result.setSuccess(isSuccess);
			latencySum += ProbeTask.getLatency(t);
		}
		Logger2.d(decodeString(new byte[] {}, 212),
				new StringBuilder(decodeString(new byte[] {}, 47)).append(latencySum).append(decryptString(new byte[] {}, 248)).append(tasks.size()).toString());
		result.setLatency(latencySum / tasks.size());
		return result;
	}

	/**
	 * register can block while another thread is inside select, so channels from connect wait in
	 * pendingTasks under its lock and are registered only on this thread.
	 */
	public static final class ProbeSelectorThread extends Thread {

		public LinkedList<ProbeTask> pendingTasks = new LinkedList<ProbeTask>();
		public Selector selector;
		/**
		 * Volatile so the flag written by shutdown on the probing thread is seen by the run loop.
		 */
		public volatile boolean shutdownRequested = false;

		public ProbeSelectorThread() throws IOException {
			selector = Selector.open();
			setName(decodeString(new byte[] {}, 183));
		}

		public final void connect(ProbeTask roundTripVertex) {
			boolean connected = false;
			SocketChannel channel = null;
			try {
				channel = SocketChannel.open();
				channel.configureBlocking(false);
				// A non-blocking connect returns true only when the connection completes at once;
				// finishTime then equals startTime, giving 0 ms.
				connected = channel.connect(roundTripVertex.address);
				roundTripVertex.channel = channel;
				roundTripVertex.startTime = SystemClock.elapsedRealtime();
				if (connected) {
					roundTripVertex.finishTime = roundTripVertex.startTime;
					HandlerUtils.closeQuietly(channel);
					return;
				}
				synchronized (pendingTasks) {
					pendingTasks.add(roundTripVertex);
				}
				// Without the wakeup, select would stay blocked and the new task would not be
				// registered until some other key fired.
				if (selector != null) {
					try {
						selector.wakeup();
					} catch (Throwable e) {
					}
				}
			} catch (Throwable t) {
				HandlerUtils.closeQuietly(channel);
				roundTripVertex.error = t;
			} finally {
				// 超时后关闭通道
				try {
					// Posted on every path, including immediate success and failure; closing a
					// still-pending channel cancels its key, so finishTime stays 0 for that task.
					final SocketChannel channel2 = channel;
					getMainHandler().postDelayed(new Runnable() {
						@Override
						public final void run() {
							HandlerUtils.closeQuietly(channel2);
						}
					}, roundTripVertex.timeoutMs);
				} catch (Throwable e) {
				}
			}
		}

		@Override
		public final void run() {
			while (true) {
				try {
					// Order per pass is ready keys, then pending registrations, then the shutdown
					// check; errors are printed and the loop keeps going.
					int keyChannels = selector.select();
					if (keyChannels > 0) {
						handleSelectedKeys();
					}
					registerPendingTasks();
					if (shutdownRequested) {
						break;
					}
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
			if (selector != null) {
				try {
					selector.close();
				} catch (IOException e) {
				}
			}
		}

		private void registerPendingTasks() throws IOException {
			synchronized (pendingTasks) {
				while (pendingTasks.size() > 0) {
					ProbeTask task = this.pendingTasks.removeFirst();
					try {
						// The task is attached so handleSelectedKeys can recover it from
						// key.attachment(); registering a channel already closed by the timeout
						// fails here and records the error.
						task.channel.register(selector, SelectionKey.OP_CONNECT, task);
					} catch (Throwable t) {
						task.channel.close();
						task.error = t;
					}
				}
			}
		}

		public final void shutdown() {
			shutdownRequested = true;
			if (selector != null) {
				try {
					selector.wakeup();
				} catch (Throwable ne) {
				}
			}
		}

		private void handleSelectedKeys() {
			Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
			while (iterator.hasNext()) {
				SelectionKey key = iterator.next();
				// Removal is required, or the key would stay in the selected set and be handled
				// again on the next pass.
				iterator.remove();
				ProbeTask task = (ProbeTask) key.attachment();
				SocketChannel channel = (SocketChannel) key.channel();
				try {
					// false means still connecting and the key stays registered; a refused
					// connection throws and sets error instead.
					boolean finish = channel.finishConnect();
					if (finish) {
						key.cancel();
						task.finishTime = SystemClock.elapsedRealtime();
						channel.close();
					}
				} catch (Throwable t) {
					HandlerUtils.closeQuietly(channel);
					task.error = t;
				}
			}
		}
	}

	/**
	 * State for one connect attempt, written by the selector thread and read by probe after join.
	 */
	public static final class ProbeTask {
		public InetSocketAddress address;
		public SocketChannel channel;
		private float latency;
		private boolean success;
		public long startTime;
		public long finishTime = 0;
		public boolean finished = false;
		public Throwable error;
		public long timeoutMs;

		public ProbeTask(String ip) {
			try {
				// If resolution fails, address stays null and the later connect fails, replacing
				// this error with its own.
				address = new InetSocketAddress(InetAddress.getByName(ip), port);
			} catch (Throwable t) {
				error = t;
			}
		}

		public static boolean isSuccess(ProbeTask task) {
			return task.success;
		}

		public static float getLatency(ProbeTask task) {
			return task.latency;
		}

		public final void recordResult() {
			String msg = null;
			// A nonzero finishTime means the connect finished; start 1000 and finish 1035 give 35
			// ms, and only this branch marks success.
			if (finishTime != 0) {
				msg = new StringBuilder(Long.toString(finishTime - startTime)).append(decodeString(new byte[] {}, 122)).toString();
				latency = finishTime - startTime;
				success = true;
			} else if (error != null) {
				msg = error.toString();
			} else {
				msg = decodeString(new byte[] {}, 43);
			}
			Logger2.d(decryptString(new byte[] {}, 191), new StringBuilder().append(address).append(decodeString(new byte[] {}, 72)).append(msg).toString());
			finished = true;
		}
	}
}
