/*
 * Appends timestamped debug lines to log files under the app's logs directory. debug queues a line
 * only while LatinIME.logEnabled is set, and enqueue formats the line and flushes at once.
 * flushQueue opens the current file in append mode, drains the queue into it and closes it. When
 * no file is active, it names a new one from the current time. Every entry point is synchronized
 * on the class, so the queue, the counter and the file name share one lock.
 */
package com.brinotro.chocolateime.net.util;

import android.util.Log;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.LatinIME;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.Queue;

public class FileLogger {
	public static final String logDir = StoragePaths.getAppDir() + "logs"
			+ File.separator;
	private static String filePath;
	private static String fileName;
	private static FileWriter fileWriter;
	private static boolean initialized = false;
	/**
	 * Number of lines in the current file; reset to 0 whenever a new file name is made.
	 */
	private static int writtenCount = 0;
	private static Queue pending = new LinkedList();
	public static String fileSuffix = ".log";
	private static boolean busy = false;
	private static long lastFlushTime = 0;
	private static long lastWriteTime = 0;

	/**
	 * Creates the directory on the first call only; flushQueue also creates it when it is missing,
	 * so logging does not depend on this call.
	 */
	public static void ensureLogDir() {
		if (!initialized) {
			File dir = new File(logDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			initialized = true;
		}
	}

	private synchronized static void enqueue(int priority, String tag,
			String message) {
		// Priorities below 1 are dropped; debug passes Log.VERBOSE, which is 2, so its lines are
		// kept.
		if (priority < 1)
			return;
		try {
			String time = new SimpleDateFormat("MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
			// Each line reads month-day hour:minute:second, then the tag and the message,
			// separated by commas and ending in a newline.
			String itemMsg = time + ", " + tag + ", " + message + "\n";
			pending.offer(itemMsg);
			// The queue holds at least the line just offered, so every line is written immediately
			// rather than batched.
			if (pending.size() >= 1) {
				flushQueue();
			}
		} catch (Exception e) {
		}
	}

	synchronized public static void debug(String tag, String message) {
		if (LatinIME.logEnabled)
			enqueue(Log.VERBOSE, tag, message);
	}

	synchronized public static void reserved(String tag, boolean isOverable,
			boolean isFlush) {
	}

	private synchronized static void flushQueue() {
		// A null path means no active file: on first use, after 5000 lines, or after a write
		// error.
		if (filePath == null) {
			Integer year = Calendar.getInstance().get(Calendar.YEAR);
			// Calendar.MONTH is zero-based, hence the month + 1 in the file name.
			Integer month = Calendar.getInstance().get(Calendar.MONTH);
			Integer day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
			Integer hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			Integer minute = Calendar.getInstance().get(Calendar.MINUTE);
			Integer second = Calendar.getInstance().get(Calendar.SECOND);
			fileName = String.format(ChocolateIME.appContext
					.getString(R.string.log_name), year, month + 1, day, hour, minute, second);
			filePath = logDir + fileName + fileSuffix;
			writtenCount = 0;
		}
		try {
			File dir = new File(logDir);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// A new writer in append mode is opened on every flush and closed in the finally
			// block, so no handle stays open between calls.
			fileWriter = new FileWriter(filePath, true);
			for (; pending.size() > 0;) {
				String data = (String) pending.poll();
				fileWriter.append(data);
				writtenCount++;
			}
			fileWriter.flush();
			// start a new log file once this one holds 5000 entries
			if (writtenCount >= 5000) {
				filePath = null;
			}
		} catch (IOException e) {
			// Any failure drops the file name, so the next flush starts a fresh file. Lines not
			// yet polled stay queued for that flush.
			filePath = null;
		} catch (Exception e) {
			filePath = null;
		} finally {
			IoUtils.closeQuietly(fileWriter);
		}
	}
}
