package app.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * A class providing some additional information for the LogRecord before writing it.
 * 
 */
public class LogFormatter extends Formatter {
	/** Pattern used to format the record's date and time */
	public static String DATE_PATTERN = "{0,date} {0,time}";
	/** Date to be written into the log */
	public Date date = new Date();
	/** Formatter for the date, created on first use */
	public MessageFormat messageFormat;
	/** A temporary structure to store components of date and time */
	public Object[] arguments = new Object[1];

	/**
	 * Synchronized because date, arguments and messageFormat are shared instance fields reused on
	 * every call.
	 */
	@Override
	public synchronized String format(LogRecord record) {
		// Find the first frame after the logger's own frames: that is the caller.
		StackTraceElement[] sta = new Throwable().getStackTrace();
		boolean thisClass = false;
		String className = null;
		String methodName = null;
		int lineNumber = 0;
		for (StackTraceElement element : sta) {
			// startsWith also matches nested classes of AppLogger. Frames before the first
			// AppLogger frame are skipped because thisClass is still false.
			if (element.getClassName().startsWith(AppLogger.class.getName())) {
				thisClass = true;
			} else {
				if (thisClass) {
					className = element.getClassName();
					methodName = element.getMethodName();
					lineNumber = element.getLineNumber();
					break;
				}
			}
		}
		// If no AppLogger frame is found, both stay null. The logger name is then printed instead,
		// and the line number stays 0.
		record.setSourceClassName(className);
		record.setSourceMethodName(methodName);
		StringBuffer sb = new StringBuffer();
		date.setTime(record.getMillis());
		arguments[0] = date;
		StringBuffer text = new StringBuffer();
		// Created on first use and reused afterwards.
		if (messageFormat == null) {
			messageFormat = new MessageFormat(DATE_PATTERN);
		}
		messageFormat.format(arguments, text, null);
		sb.append(text);
		// The remainder is not zero-padded, so 5 ms prints ".5" rather than ".005".
		sb.append("." + (record.getMillis() % 1000));
		sb.append(" ");
		if (record.getSourceClassName() != null) {
			sb.append(record.getSourceClassName());
		} else {
			sb.append(record.getLoggerName());
		}
		if (record.getSourceMethodName() != null) {
			sb.append(" ");
			sb.append(record.getSourceMethodName());
		}
		sb.append(" ");
		sb.append(lineNumber);
		sb.append(" ");
		String message = formatMessage(record);
		sb.append(record.getLevel().getLocalizedName());
		sb.append(": ");
		sb.append(message);
		sb.append("\n");
		if (record.getThrown() != null) {
			try {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				record.getThrown().printStackTrace(pw);
				// Closing flushes the writer, so sw holds the full trace before it is read.
				pw.close();
				sb.append(sw.toString());
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return sb.toString();
	}

}
