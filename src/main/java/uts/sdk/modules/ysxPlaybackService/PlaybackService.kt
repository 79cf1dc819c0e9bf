/*
 * Runs as a started foreground service whose only job is to show an ongoing notification. On each
 * start it reads title and text from the intent extras, using defaults when they are absent. It
 * then registers the channel, builds the notification and calls startForeground under a fixed id,
 * so repeated starts replace the same notification. Binding is not supported.
 */
package uts.sdk.modules.ysxPlaybackService

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

/**
 * 极简 Foreground Service：仅在前台弹一条 Notification 防止进程被系统回收。
 *
 * 不接入 MediaSession（锁屏只是普通 Notification，无播放控制按钮）。
 */
open class PlaybackService : Service() {

	override fun onBind(intent: Intent?): IBinder? = null

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		val title = intent?.getStringExtra(EXTRA_TITLE) ?: "声戏"
		val text = intent?.getStringExtra(EXTRA_TEXT) ?: "正在播放"
		goForeground(title, text)
		// With START_NOT_STICKY the system does not recreate the service after its process is
		// killed, so it comes back only on a new start call.
		return Service.START_NOT_STICKY
	}

	private fun goForeground(title: String, text: String) {
		val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channel = NotificationChannel(
				CHANNEL_ID,
				CHANNEL_NAME,
				NotificationManager.IMPORTANCE_LOW
			)
			channel.setShowBadge(false)
			// Registering a channel id that already exists does not create a duplicate, so this
			// can run on every start.
			nm.createNotificationChannel(channel)
		}

		val notification = buildNotification(title, text)
		// The overload taking a service type exists from API 29; older versions use the
		// two-argument call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			startForeground(
				NOTIFICATION_ID,
				notification,
				FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
			)
		} else {
			startForeground(NOTIFICATION_ID, notification)
		}
	}

	private fun buildNotification(title: String, text: String): Notification {
		val builder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			Notification.Builder(this, CHANNEL_ID)
		} else {
			Notification.Builder(this)
		}
		builder.setContentTitle(title)
		builder.setContentText(text)
		// Uses the app's own icon as the small icon.
		builder.setSmallIcon(applicationInfo.icon)
		builder.setOngoing(true)
		builder.setOnlyAlertOnce(true)

		// 点击通知回到应用
		val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
		if (launchIntent != null) {
			launchIntent.setFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK or
					Intent.FLAG_ACTIVITY_SINGLE_TOP
			)
			val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// UPDATE_CURRENT refreshes an existing PendingIntent for request code 0 instead of
				// creating a second one.
				PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
			} else {
				PendingIntent.FLAG_UPDATE_CURRENT
			}
			val pi = PendingIntent.getActivity(this, 0, launchIntent, pendingFlags)
			builder.setContentIntent(pi)
		}
		return builder.build()
	}
}
