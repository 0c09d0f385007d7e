/*
 * Static bridge to the Umeng game analytics agent. init turns on debug mode, initialises the agent
 * and keeps the activity for the event calls. The other methods parse their string arguments into
 * numbers before forwarding. A bad numeric string throws NumberFormatException to the caller,
 * except in onCalcEvent, which catches everything and logs it.
 */
package com.aldevik.legendwar;

import android.app.Activity;
import android.content.Context;

import com.game.util.LogUtil;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

public class UMHelper {
	/**
	 * Set only by init; onEvent and onCalcEvent pass it to the agent, so init must run before
	 * them.
	 */
	static private Context activity_instance;
	public static void init(Activity activity)
	{
		UMGameAgent.setDebugMode(true);
		UMGameAgent.init(activity);
		activity_instance = activity;
	}
	
	public static void startLevel(String level)
	{
		LogUtil.i("UM", "startLevel " + level);
		UMGameAgent.startLevel(level);
	}

	public static void failLevel(String level)
	{
		LogUtil.i("UM", "failLevel " + level);
		UMGameAgent.failLevel(level);
	}

	public static void finishLevel(String level)
	{
		LogUtil.i("UM", "finishLevel " + level);
		UMGameAgent.finishLevel(level);
	}

	public static void setPlayerLevel(String levelStr)
	{
		LogUtil.i("UM", "setPlayerLevel " + levelStr);
		int level = Integer.parseInt(levelStr);
		UMGameAgent.setPlayerLevel(level);
	}

	public static void pay(String itemId, String priceStr)
	{
		double price = Double.parseDouble(priceStr);
		LogUtil.i("UM", "pay " + itemId + " " + priceStr);
		// Every call reports one unit with a fixed coin value of 100 and source 1, whatever the
		// item.
		int quantity = 1;
		double coin = 100.f;
		UMGameAgent.pay(price, itemId, quantity, coin, 1);
	}

	public static void pay(String moneyStr, String coinStr, String sourceStr)
	{
		LogUtil.i("UM", "pay " + moneyStr + " " + coinStr);
		double money = Double.parseDouble(moneyStr);
		double coin = Double.parseDouble(coinStr);
		int source = Integer.parseInt(sourceStr);
		UMGameAgent.pay(money, coin, source);
	}

	public static void buy(String item, String numberStr, String priceStr)
	{
		int number = Integer.parseInt(numberStr);
		double price = Double.parseDouble(priceStr);
		LogUtil.i("UM", "buy " + item + " " + number + " " + price);
		UMGameAgent.buy(item, number, price);
	}

	public static void use(String item, String numberStr, String priceStr)
	{
		int number = Integer.parseInt(numberStr);
		double price = Double.parseDouble(priceStr);
		LogUtil.i("UM", "use " + item + " " + number + " " + price);
		UMGameAgent.use(item, number, price);
	}
	
	public static void onEvent(String eventId, String label){
		LogUtil.i("UM", "onEvent" );
	    // Only an empty label picks the two-argument form; any other label, null included, goes to
	    // the three-argument form.
	    if ("".equals(label)){
	    	LogUtil.i("UM", "label null");
	    	UMGameAgent.onEvent(activity_instance, eventId);
	    }
	    else{
	    	LogUtil.i("UM", "event " + eventId+" "+label);
	    	UMGameAgent.onEvent(activity_instance, eventId, label);
	    }
	}
	
	public static void onCalcEvent(String eventId, String mapStr, String valueStr) {
		LogUtil.i("UM", "onCalcEvent=" + eventId + ", " + mapStr + ", " + valueStr);
		try {
			// Parses "key:value" pairs separated by commas. For example, "a:1,:2," with valueStr
			// "5" gives {a=1, __ct__=5}: the empty-key entry is skipped and split drops the
			// trailing empty string. Limit -1 keeps empty values, so "b:" maps b to an empty
			// string.
			String[] entryStrArray = mapStr.split(",");
			if (entryStrArray == null) {
				return;
			}
			HashMap<String, String> map = new HashMap<String, String>();
			for (int i = 0; i < entryStrArray.length; ++i) {
				String[] pair = entryStrArray[i].split(":", -1);
				if (pair == null || "".equals(pair[0])) {
					continue;
				}
				map.put(pair[0], pair[1]);
			}
			// Put last, so valueStr overrides any "__ct__" entry parsed from mapStr.
			map.put("__ct__", valueStr);
			UMGameAgent.onEvent(activity_instance, eventId, map);
		} catch (Throwable e) {
			LogUtil.e("UM", "onCalcEvent", e);
		}
	}
}
