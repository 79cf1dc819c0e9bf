/*
 * Tests the playback service module end to end under Robolectric. The start and stop functions
 * only queue intents, so startFrom plays Android's part: it resolves the intent through the
 * manifest, checks the declared foreground type, and then creates and starts the service. The
 * tests then read the foreground notification, its tap target and its channel from Robolectric's
 * shadows.
 */
package uts.sdk.modules.ysxPlaybackService

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import com.dorbeza.youshengxi.R
import io.dcloud.PandoraEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlaybackServiceTest {
	private val app = RuntimeEnvironment.getApplication()

	/** Android's part: the service that the intent resolves to is created and given the intent. */
	private fun startFrom(intent: Intent): Service {
		val info = app.packageManager.resolveService(intent, 0)!!.serviceInfo
		// The manifest must declare the mediaPlayback foreground type, and this is checked before
		// the service is even created.
		assertEquals(FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK, info.foregroundServiceType)
		val type = Class.forName(info.name).asSubclass(Service::class.java)
		val service = Robolectric.buildService(type, intent).create().get()
		// onStartCommand is called directly so its return value can be checked; START_NOT_STICKY
		// means the system won't restart the service after killing it.
		assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1))
		return service
	}

	@Test
	fun startShowsTheOngoingNotification() {
		assertTrue(startPlaybackServiceByJs("夜航", "第三回"))
		// The intent queued by the start call just above; the test fails if no start was recorded.
		val intent = shadowOf(app).nextStartedService
		assertEquals(ComponentName(app, SERVICE_CLASS), intent.component)
		val service = shadowOf(startFrom(intent))
		assertEquals(NOTIFICATION_ID, service.lastForegroundNotificationId)
		val notification = service.lastForegroundNotification
		assertEquals("夜航", notification.extras.getString(Notification.EXTRA_TITLE))
		assertEquals("第三回", notification.extras.getString(Notification.EXTRA_TEXT))
		assertEquals(CHANNEL_ID, notification.channelId)
		// The ongoing flag bit must be set, which keeps the notification from being swiped away.
		assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
		assertEquals(R.drawable.icon, notification.smallIcon.resId)
		// savedIntent exposes the intent inside the PendingIntent, showing that a tap opens the
		// entry screen.
		val tap = shadowOf(notification.contentIntent).savedIntent
		assertEquals(PandoraEntry::class.java.name, tap.component!!.className)
		// The channel exists only because the service created it while starting.
		val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(CHANNEL_ID)
		assertEquals("正在播放", channel.name)
		assertEquals(NotificationManager.IMPORTANCE_LOW, channel.importance)
		assertFalse(channel.canShowBadge())
	}

	@Test
	fun startWithoutExtrasShowsTheDefaults() {
		// An intent with no title or text extras, which should make the notification fall back to
		// its default strings.
		val service = startFrom(buildServiceIntent(app))
		val notification = shadowOf(service).lastForegroundNotification
		assertEquals("声戏", notification.extras.getString(Notification.EXTRA_TITLE))
		assertEquals("正在播放", notification.extras.getString(Notification.EXTRA_TEXT))
		// onBind returns null, so the service can be started but not bound.
		assertNull(service.onBind(null))
	}

	@Test
	fun stopReachesTheService() {
		assertTrue(stopPlaybackServiceByJs())
		assertEquals(ComponentName(app, SERVICE_CLASS), shadowOf(app).nextStoppedService.component)
	}
}
