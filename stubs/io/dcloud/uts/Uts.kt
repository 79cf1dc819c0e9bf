// Stand-in for the uni-app runtime's io.dcloud.uts classes, which no registry serves: only the
// members that this app's modules call.
package io.dcloud.uts

import android.app.ActivityThread
import android.content.Context
import android.util.Log

annotation class JsonNotNull

open class UTSObject

open class UTSJSONObject : UTSObject()

/**
 * A script function handed to Kotlin; the script side implements invoke.
 */
abstract class UTSCallback {
	var fnJS: Any? = null
	abstract fun invoke(vararg args: Any?): Any?
}

object UTSAndroid {
	fun getAppContext(): Context? = ActivityThread.currentApplication()?.applicationContext
}

object console {
	fun error(vararg args: Any?) {
		// This version only writes the arguments, joined by spaces, to logcat under the tag
		// console; the runtime's console also shows them in its debug console.
		Log.e("console", args.joinToString(" "))
	}
}
