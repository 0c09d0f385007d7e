/*
 * A Robolectric test that fires the alarm receiver twice and checks the notification it leaves:
 * the second alarm's title and text, auto-cancel on tap, and a content intent that opens
 * AppActivity.
 */
package com.aldevik.legendwar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Builds the Intent an alarm carries, with title and text under the extras "title" and
	 * "contenttext", and hands it straight to the receiver.
	 */
	private void alarm(String title, String text) {
		new AlarmBroadCastReceiver().onReceive(context, new Intent(context, AlarmBroadCastReceiver.class)
				.putExtra("title", title).putExtra("contenttext", text));
	}

	@Test
	public void alarmPostsOneNotificationThatOpensTheGame() {
		// Two alarms leave one notification, so the second replaces the first and only its title
		// and text remain.
		alarm("first", "one");
		alarm("second", "two");
		List<Notification> posted = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
		assertEquals(1, posted.size());
		Notification notification = posted.get(0);
		assertEquals("second", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("two", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertNotEquals(0, notification.flags & Notification.FLAG_AUTO_CANCEL);
		assertEquals(AppActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
