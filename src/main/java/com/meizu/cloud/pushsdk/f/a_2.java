/*
 * Sends each log call to Logcat and also keeps the line in a shared in-memory list, which is
 * written to the file writer in batches. The one-argument-pair init method must run first; until
 * then the writer is null and nothing is buffered. The first line added to an empty list schedules
 * a flush after 60 seconds on the main-thread handler. Reaching 10 lines starts an immediate
 * background flush. A flush copies and clears the list under its lock, cancels the pending delayed
 * flush, then writes the copy outside the lock.
 */
package com.meizu.cloud.pushsdk.f;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.meizu.cloud.pushsdk.base.ExecutorProxy;
import com.meizu.cloud.pushsdk.base.LogEncoder;
import com.meizu.cloud.pushsdk.base.LogFileWriter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Buffers log lines in memory and writes them out in batches.
 */
public abstract class a_2 {
	private static AtomicBoolean a = new AtomicBoolean(false);
	private static ArrayList f = new ArrayList();
	private static Handler h = new Handler(Looper.getMainLooper());
	private static int g;
	private static long b;
	private static int c;
	private static LogFileWriter d;
	private static LogEncoder e;

	public static void a(Context context, String encryptKey) {
		// compareAndSet makes setup happen once even under concurrent calls, so the key passed on
		// later calls is ignored.
		if (a.compareAndSet(false, true)) {
			g = Process.myPid();
			b = 60000L;
			c = 10;
			d = new LogFileWriter(context, 7, encryptKey);
			e = new LogEncoder("");
		}
	}

	private static void a(String priorityString, String tag, String msg) {
		if (d != null && d.isEnabled()) {
			synchronized (f) {
				// The empty check in e() has to run before the line is added, otherwise the
				// delayed flush for a fresh batch would never be scheduled.
				e();
				b(priorityString, tag, msg);
				a();
			}
		}
	}

	// writes the cache out in the background once it holds enough lines
	private static void a() {
		if (f.size() >= c) {
			d();
		}

	}

	private static void d() {
		if (d != null && d.isEnabled()) {
			ExecutorProxy.get().execute(() -> {
				b();
			});
		}

	}

	private static void b(String priorityString, String tag, String msg) {
		try {
			// Keeps the list at 500 lines at most by dropping the oldest line before adding, so
			// lines that pile up while flushes are pending are lost from the front.
			if (f.size() >= 500) {
				f.remove(0);
			}

			// Each line carries time, process id, thread id, priority, tag and message, joined by
			// spaces, and is passed through the encoder once one exists.
			String log = c(priorityString, tag, msg);
			f.add(log);
		} catch (Exception ex) {
			Log.e("LogUtils", new StringBuilder().append("add logInfo error ").append(ex.getMessage()).toString());
		}

	}

	private static String c(String priorityString, String tag, String msg) {
		String time = (new SimpleDateFormat("")).format(new Date());
		String threadId = Thread.currentThread().getId() + "";
		StringBuilder messageBuilder = new StringBuilder();
		messageBuilder.append(time).append(" ").append(g).append(" ").append(threadId).append(" ")
				.append(priorityString).append(" ");
		messageBuilder.append(tag).append(" ").append(msg);
		return e == null ? messageBuilder.toString()
				: e.encode(messageBuilder.toString().getBytes());
	}

	/**
	 * The four public methods differ only in the Logcat level: debug, error, info and warn, in
	 * that order.
	 */
	public static void a(String tag, String msg) {
		Log.d(tag, msg);
		a("", tag, msg);
	}

	public static void b(String tag, String msg) {
		Log.e(tag, msg);
		a("", tag, msg);
	}

	public static void c(String tag, String msg) {
		Log.i(tag, msg);
		a("", tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.w(tag, msg);
		a("", tag, msg);
	}

	private static void b() {
		ArrayList temp;
		synchronized (f) {
			if (f.size() == 0) {
				return;
			}

			// The batch being taken already holds the lines the delayed flush was waiting for, so
			// that flush is cancelled. The next line into the now empty list schedules a new one.
			h.removeCallbacksAndMessages((Object) null);
			temp = new ArrayList(f);
			f.clear();
		}

		if (d == null) {
			return;
		}

		// The batch has already been removed from the list, so a failed write loses it and is only
		// reported to Logcat.
		if (!d.write(temp)) {
			Log.d("LogUtils", "save log fail");
		}

	}

	// schedules a delayed write when the first line enters an empty cache
	private static void e() {
		if (f.size() == 0) {
			h.postDelayed(() -> {
				c();
			}, b);
		}

	}

	private static void c() {
		d();
	}
}
