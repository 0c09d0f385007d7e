/*
 * Reports whether the device is blocked. The result is true only when the SIM subscriber id starts
 * with "460" and the default locale equals zh_CN exactly. A missing id becomes empty and never
 * matches, and zh_TW or a bare zh locale never match either.
 */
package com.aldevik.legendwar;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Locale;

public class BanHelper {
	public static boolean isBanned(Activity activity) {
		TelephonyManager telManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telManager.getSubscriberId();
		if (imsi == null) {
			imsi = "";
		}
		
		boolean isChineseLocale = Locale.getDefault().equals(Locale.CHINA);
		Log.d("ban", "imsi = " + imsi + ",is zh_CN = " + isChineseLocale);
		if (imsi.startsWith("460") && isChineseLocale) {
			return true;
		}
		return false;
	}
}
