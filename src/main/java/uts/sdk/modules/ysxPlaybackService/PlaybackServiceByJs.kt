/*
 * Subclass that exposes onBind and onStartCommand under ByJs names, each forwarding unchanged to
 * the inherited implementation.
 */
package uts.sdk.modules.ysxPlaybackService

import android.content.Intent
import android.os.IBinder

open class PlaybackServiceByJs : PlaybackService() {
	fun onBindByJs(intent: Intent?): IBinder? = onBind(intent)
	fun onStartCommandByJs(intent: Intent?, flags: Int, startId: Int): Int = onStartCommand(intent, flags, startId)
}
