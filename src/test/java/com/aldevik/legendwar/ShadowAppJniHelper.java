/*
 * Replaces AppJniHelper's native methods in Robolectric tests, recording each call as "crystal
 * <amount>" or "buy <item> <payload>" in a static list that outlives a test, so users clear it
 * first.
 */
package com.aldevik.legendwar;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

// Plays the native game in tests: records what reaches it.
@Implements(AppJniHelper.class)
public class ShadowAppJniHelper {
	static final List<String> calls = new ArrayList<String>();

	@Implementation
	protected static void nativeVerifyFreeCrystal(String amount) {
		calls.add("crystal " + amount);
	}

	@Implementation
	protected static void nativeBuyItemFinished(String itemId, String developerPayload) {
		calls.add("buy " + itemId + " " + developerPayload);
	}
}
