/*
 * Error payload passed to the fail callback; it carries only a message string.
 */
package uts.sdk.modules.ysxExternalLinkAccount

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSObject

open class ExternalLinkAccountFail(
	@JsonNotNull open var errMsg: String
): UTSObject()
