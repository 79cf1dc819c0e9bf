/*
 * Checks that WeChat can reach the callback screen by its fixed name. The manifest must resolve
 * that name to an exported activity in this app's package, because another app launches it, and
 * the screen must be finishing once it has been created.
 */
package com.dorbeza.youshengxi.wxapi

import android.app.Activity
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
	@Test
	fun weChatStartsTheCallbackByItsName() {
		val app = RuntimeEnvironment.getApplication()
		val intent = Intent().setClassName(app, "com.dorbeza.youshengxi.wxapi.WXEntryActivity")
		val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
		assertEquals(app.packageName, info.packageName)
		assertTrue(info.exported)
		val type = Class.forName(info.name).asSubclass(Activity::class.java)
		assertTrue(Robolectric.buildActivity(type, intent).create().get().isFinishing)
	}
}
