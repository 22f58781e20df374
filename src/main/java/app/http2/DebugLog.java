/*
 * Accepts logging calls in four signatures and discards them, since every method body is empty.
 */
package app.http2;

/**
 * 空实现，不输出日志
 */
public class DebugLog {

	public static void logInfo(String tag, Object msg) {
	}
	
	public static void logDebug(String tag, Object msg) {
	}

	public static void i(Object source, String format, Object... args) {
	}

	public static void log(Object msg, String tag) {
	}
}
