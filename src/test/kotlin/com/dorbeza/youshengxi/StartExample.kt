/*
 * Calls the two modules' script-facing functions in the order script would and prints what each
 * callback receives. It then does Android's part for the playback service: it takes the intent the
 * start call queued, resolves it through the manifest to a Service class, creates and starts that
 * service, and prints the foreground notification's title, text and tap target. After stopping the
 * service, it opens the WeChat callback screen by class name and reports whether the screen closed
 * itself. Nothing is asserted, so the run only prints.
 */
package com.dorbeza.youshengxi

import android.app.Activity
import android.app.Notification
import android.app.Service
import android.content.Intent
import io.dcloud.uts.UTSCallback
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uts.sdk.modules.ysxExternalLinkAccount.ExternalLinkAccountFail
import uts.sdk.modules.ysxExternalLinkAccount.OpenExternalLinkAccountOptionsJSONObject
import uts.sdk.modules.ysxExternalLinkAccount.canOpenExternalLinkAccountByJs
import uts.sdk.modules.ysxExternalLinkAccount.openExternalLinkAccountByJs
import uts.sdk.modules.ysxPlaybackService.startPlaybackServiceByJs
import uts.sdk.modules.ysxPlaybackService.stopPlaybackServiceByJs

/**
 * The start: does the uni-app runtime's part, calling the modules' ByJs functions as script
 * would, with Android's part done by Robolectric.
 * mvn -q test -Dtest=StartExample -Dtitle=… -Dtext=…
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {
	private fun script(name: String) = object : UTSCallback() {
		override fun invoke(vararg args: Any?): Any? {
			// Each argument is printed after ": ", and a fail object prints as its errMsg, so a
			// call with false prints "  callback ran: false" and a call with no arguments prints
			// just "  complete ran".
			println("  $name ran" + args.joinToString("") { ": " + if (it is ExternalLinkAccountFail) it.errMsg else it })
			return null
		}
	}

	@Test
	fun run() {
		val app = RuntimeEnvironment.getApplication()
		println("canOpenExternalLinkAccountByJs")
		canOpenExternalLinkAccountByJs(script("callback"))
		println("openExternalLinkAccountByJs")
		val options = OpenExternalLinkAccountOptionsJSONObject()
		options.success = script("success")
		options.fail = script("fail")
		options.complete = script("complete")
		openExternalLinkAccountByJs(options)

		// Values come from -Dtitle and -Dtext when given; otherwise these fixed strings are used.
		val title = System.getProperty("title") ?: "夜航船"
		val text = System.getProperty("text") ?: "第一回"
		println("startPlaybackServiceByJs(\"$title\", \"$text\"): ${startPlaybackServiceByJs(title, text)}")
		// Robolectric records a started service instead of running it, so this pops the one intent
		// that the start call queued.
		val intent = shadowOf(app).nextStartedService
		// The !! ends the run if the manifest declares no service for this intent.
		val name = app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
		val type = Class.forName(name).asSubclass(Service::class.java)
		// startCommand(0, 1) runs onStartCommand with flags 0 and start id 1, which is where the
		// foreground notification gets posted.
		val service = Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
		val notification = shadowOf(service).lastForegroundNotification
		println("  notification: \"${notification.extras.getString(Notification.EXTRA_TITLE)}\", " +
			"\"${notification.extras.getString(Notification.EXTRA_TEXT)}\"; " +
			"a tap opens ${shadowOf(notification.contentIntent).savedIntent.component!!.className}")
		println("stopPlaybackServiceByJs: ${stopPlaybackServiceByJs()}, " +
			"reached ${shadowOf(app).nextStoppedService.component!!.className}")

		// The screen is named by a string, as WeChat names it, not by a class reference.
		val wx = Intent().setClassName(app, "com.dorbeza.youshengxi.wxapi.WXEntryActivity")
		val activity = Class.forName(wx.component!!.className).asSubclass(Activity::class.java)
		val screen = Robolectric.buildActivity(activity, wx).create().get()
		// isFinishing is true only if the screen called finish while it was being created.
		println("WXEntryActivity: opened, " + if (screen.isFinishing) "closed" else "still open")
	}
}
