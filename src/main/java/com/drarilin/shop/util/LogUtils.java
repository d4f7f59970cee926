/*
 * Wraps Android logging under one fixed tag and emits nothing while isDebug is false.
 */
package com.drarilin.shop.util;

import android.util.Log;

public class LogUtils {

	/**
	 * This is public and mutable, so any caller can switch logging off at runtime.
	 */
	public static boolean isDebug=true;
	private static String tag="bao";
	public static void i(String str) {
		if(isDebug)
		Log.i(tag, str);
		
	}
	public static void d(String str) {
		if(isDebug)
			Log.d(tag, str);
		
	}
	public static void e(String str) {
		if(isDebug)
			Log.e(tag, str);
		
	}

}
