/*
 * Tests the external-link-account module through its script-facing functions. Each fake script
 * callback appends its name and arguments to calls, and each test compares that list.
 */
package uts.sdk.modules.ysxExternalLinkAccount

import io.dcloud.uts.UTSCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test

class ExternalLinkAccountTest {
	/**
	 * JUnit makes a new instance for each test, so this list starts empty every time.
	 */
	private val calls = mutableListOf<String>()

	/** A script function, as the uni-app runtime hands it in; it records what it gets. */
	private fun script(name: String) = object : UTSCallback() {
		override fun invoke(vararg args: Any?): Any? {
			// The arguments print as a list, so a fail call gives "fail[message]" and a call with
			// no arguments gives "complete[]".
			calls.add(name + args.map { if (it is ExternalLinkAccountFail) it.errMsg else it })
			return null
		}
	}

	@Test
	fun canOpenAnswersFalseThroughOneWrapper() {
		val callback = script("available")
		canOpenExternalLinkAccountByJs(callback)
		// The first call must set fnJS, and the second call must keep that same object rather than
		// wrap the callback again.
		val wrapper = callback.fnJS
		assertNotNull(wrapper)
		canOpenExternalLinkAccountByJs(callback)
		assertSame(wrapper, callback.fnJS)
		assertEquals(listOf("available[false]", "available[false]"), calls)
	}

	@Test
	fun openFailsThenCompletesAndNeverSucceeds() {
		val options = OpenExternalLinkAccountOptionsJSONObject()
		options.success = script("success")
		options.fail = script("fail")
		options.complete = script("complete")
		openExternalLinkAccountByJs(options)
		assertEquals(listOf("fail[仅 iOS Reader 版本支持账户管理外链]", "complete[]"), calls)
	}

	@Test
	fun openSkipsNullCallbacks() {
		openExternalLinkAccountByJs(OpenExternalLinkAccountOptionsJSONObject())
		// The first call, whose callbacks are all null, must record nothing; this one passes a
		// plain Kotlin lambda to the non-script function.
		openExternalLinkAccount(OpenExternalLinkAccountOptions(complete = { calls.add("complete") }))
		assertEquals(listOf("complete"), calls)
	}
}
