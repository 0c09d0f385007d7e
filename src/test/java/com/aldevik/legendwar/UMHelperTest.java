/*
 * Robolectric tests for UMHelper's event calls, with a shadow of MobclickAgent that records each
 * event as its id, as "id/label", or as its attribute map. They check how event strings are parsed
 * and which MobclickAgent overload each input reaches.
 */
package com.aldevik.legendwar;

import static org.junit.Assert.*;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = UMHelperTest.ShadowMobclickAgent.class)
public class UMHelperTest {
	// Records what reaches UMeng.
	@Implements(MobclickAgent.class)
	public static class ShadowMobclickAgent {
		/**
		 * Static, so clear() empties it before every test.
		 */
		static final List<Object> events = new ArrayList<Object>();

		@Implementation
		protected static void onEvent(Context context, String eventId) {
			events.add(eventId);
		}

		@Implementation
		protected static void onEvent(Context context, String eventId, String label) {
			events.add(eventId + "/" + label);
		}

		@Implementation
		protected static void onEvent(Context context, String eventId, Map<String, String> map) {
			events.add(map);
		}
	}

	@Before
	public void clear() {
		ShadowMobclickAgent.events.clear();
	}

	@Test
	public void calcEventHandsTheEntriesAndValueToUmeng() {
		// "a:1,b:2" with value "5" becomes the map a=1, b=2 plus "__ct__"=5.
		UMHelper.onCalcEvent("win", "a:1,b:2", "5");
		// An entry without a colon, "b" here, makes the whole event send nothing, so only one map
		// is recorded.
		UMHelper.onCalcEvent("win", "a:1,b", "5");
		Map<String, String> map = new HashMap<String, String>();
		map.put("a", "1");
		map.put("b", "2");
		map.put("__ct__", "5");
		assertEquals(Arrays.asList(map), ShadowMobclickAgent.events);
	}

	@Test
	public void onlyAnEmptyLabelUsesTheLabelFreeCall() {
		// An empty label goes to the two-argument onEvent; any other label goes to the
		// three-argument one.
		UMHelper.onEvent("win", "");
		UMHelper.onEvent("win", "boss");
		assertEquals(Arrays.asList("win", "win/boss"), ShadowMobclickAgent.events);
	}

	@Test(expected = NumberFormatException.class)
	public void playerLevelMustBeAnInteger() {
		// "x" is not an integer, so the parse throws NumberFormatException.
		UMHelper.setPlayerLevel("x");
	}
}
