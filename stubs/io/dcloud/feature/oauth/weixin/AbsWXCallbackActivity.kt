// Stand-in for the uni-app runtime's WeChat sign-in callback screen, which no registry serves;
// sign-in is not rebuilt: the screen closes itself once WeChat's intent has created it.
package io.dcloud.feature.oauth.weixin

import android.app.Activity
import android.os.Bundle

open class AbsWXCallbackActivity : Activity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// This version closes at once and handles no WeChat response, unlike the runtime's
		// callback screen, which passes the sign-in result on.
		finish()
	}
}
