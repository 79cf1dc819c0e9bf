/*
 * Kotlin-side callback bundle for openExternalLinkAccount; each hook is optional and defaults to
 * null.
 */
package uts.sdk.modules.ysxExternalLinkAccount

import io.dcloud.uts.UTSObject

open class OpenExternalLinkAccountOptions(
	open var success: (() -> Unit)? = null,
	open var fail: ((ExternalLinkAccountFail) -> Unit)? = null,
	open var complete: (() -> Unit)? = null
): UTSObject()
