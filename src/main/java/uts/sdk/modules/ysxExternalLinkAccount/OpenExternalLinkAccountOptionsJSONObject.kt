/*
 * JS-facing version of the options, holding UTSCallback handles that openExternalLinkAccountByJs
 * wraps into Kotlin lambdas.
 */
package uts.sdk.modules.ysxExternalLinkAccount

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class OpenExternalLinkAccountOptionsJSONObject(): UTSJSONObject() {
	open var success: UTSCallback? = null
	open var fail: UTSCallback? = null
	open var complete: UTSCallback? = null
}
