/*
 * Starts and stops PlaybackService through an explicit intent built from the application context,
 * passing the notification title and text as extras. Both calls return false and send nothing when
 * no app context is available. If the call throws, they log the error and return false. Otherwise
 * they return true, which only means the request was sent. The ByJs functions are direct
 * pass-throughs.
 */
package uts.sdk.modules.ysxPlaybackService

import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console

val CHANNEL_ID = "ysx_playback"
val CHANNEL_NAME = "正在播放"
val NOTIFICATION_ID = 10086
val SERVICE_CLASS = "uts.sdk.modules.ysxPlaybackService.PlaybackService"
val EXTRA_TITLE = "ysx_title"
val EXTRA_TEXT = "ysx_text"

fun buildServiceIntent(context: Context): Intent {
	val intent = Intent()
	// Targets the service by its fully qualified class name within this app's package.
	intent.setClassName(context.packageName, SERVICE_CLASS)
	return intent
}

val FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK = ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK

fun startPlaybackService(title: String, text: String): Boolean {
	return try {
		val ctx = UTSAndroid.getAppContext()
			?: return false
		val intent = buildServiceIntent(ctx)
		intent.putExtra(EXTRA_TITLE, title)
		intent.putExtra(EXTRA_TEXT, text)
		// From API 26 a service started this way must call startForeground quickly, and
		// PlaybackService.onStartCommand does that on every start.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			ctx.startForegroundService(intent)
		} else {
			ctx.startService(intent)
		}
		true
	} catch (e: Throwable) {
		console.error("[ysx] startPlaybackService failed", e)
		false
	}
}

fun stopPlaybackService(): Boolean {
	return try {
		val ctx = UTSAndroid.getAppContext()
			?: return false
		val intent = buildServiceIntent(ctx)
		ctx.stopService(intent)
		true
	} catch (e: Throwable) {
		console.error("[ysx] stopPlaybackService failed", e)
		false
	}
}

fun startPlaybackServiceByJs(title: String, text: String): Boolean {
	return startPlaybackService(title, text)
}

fun stopPlaybackServiceByJs(): Boolean {
	return stopPlaybackService()
}
