package app.studio.grouplinkforwhatsapp.utils;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {

	private static final String TAG = LogUtils.class.getSimpleName();
	private static final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss.SSS");

	/**
	 * Log with info for methods time
	 * @param tag
	 * @param method
	 */
	public static void logTime(final String tag,final String method) {
		if (!Configuration.IS_PRODUCTION_RELEASE && StringUtils.isNotBlank(method)) {
			Log.i(tag,method + " === time: " + sdf.format(new Date(System.currentTimeMillis()))+"");
		}
	}

	/**
	 * Log with info
	 * @param tag
	 * @param message
	 */
	public static void logInfo(final String tag,final String message) {
		if (!Configuration.IS_PRODUCTION_RELEASE && StringUtils.isNotBlank(message)) {
			Log.i(tag,message);
		}
	}

	/**
	 * Log with debug
	 * @param tag
	 * @param message
	 */
	public static void logDebug(final String tag,final String message) {
		if (!Configuration.IS_PRODUCTION_RELEASE && StringUtils.isNotBlank(message)) {
			Log.d(tag,message);
		}
	}

	/**
	 * Log with error
	 * @param tag
	 * @param message
	 */
	public static void logError(final String tag,final String message) {
		if (!Configuration.IS_PRODUCTION_RELEASE && StringUtils.isNotBlank(message)) {
			Log.e(tag,message);
		}
	}

	/**
	 * Log with error
	 * @param tag
	 * @param message
	 * @param e exception
	 */
	public static void logError(final String tag,final String message,final Throwable e) {
		if (!Configuration.IS_PRODUCTION_RELEASE && StringUtils.isNotBlank(message)) {
			Log.e(tag,message,e);
		}
	}

	/**
	 * Log with verbose
	 * @param tag
	 * @param message
	 */
	@SuppressWarnings("unused")
	public static void logVerbose(final String tag,final String message) {
		if (!Configuration.IS_PRODUCTION_RELEASE && StringUtils.isNotBlank(message)) {
			Log.v(tag,message);
		}
	}
	
}
