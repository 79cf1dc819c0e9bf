/*
 * Implements the external-link-account API as a stub that always reports it as unavailable. The
 * availability check always passes false, and opening calls fail and then complete, never success.
 * The ByJs functions turn JS callbacks into Kotlin lambdas and then delegate to these two.
 */
package uts.sdk.modules.ysxExternalLinkAccount

import io.dcloud.uts.UTSCallback

val canOpenExternalLinkAccount: ((Boolean) -> Unit) -> Unit = fun(callback: (Boolean) -> Unit) {
	callback(false)
}

val openExternalLinkAccount: (OpenExternalLinkAccountOptions) -> Unit = fun(options: OpenExternalLinkAccountOptions) {
	val fail = ExternalLinkAccountFail(errMsg = "仅 iOS Reader 版本支持账户管理外链")
	// Both hooks are optional, so a null one is skipped, and complete always runs after fail.
	options.fail?.invoke(fail)
	options.complete?.invoke()
}

@Suppress("UNCHECKED_CAST")
fun canOpenExternalLinkAccountByJs(callback: UTSCallback) {
	// The JS callback is wrapped once and the wrapper is cached on the callback
	if (callback.fnJS == null) {
		callback.fnJS = fun(available: Boolean) {
			callback.invoke(available)
		}
	}
	// Reusing the cached wrapper means repeated calls hand over the same lambda instance.
	canOpenExternalLinkAccount(callback.fnJS as (Boolean) -> Unit)
}

fun openExternalLinkAccountByJs(options: OpenExternalLinkAccountOptionsJSONObject) {
	openExternalLinkAccount(OpenExternalLinkAccountOptions(success = fun(){
		options.success?.invoke()
	}, fail = fun(err: ExternalLinkAccountFail){
		options.fail?.invoke(err)
	}, complete = fun(){
		options.complete?.invoke()
	}))
}
