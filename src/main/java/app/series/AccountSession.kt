/*
 * Holds one account's login credentials, checks them on construction, and gives them out as
 * headers only for URLs that CommonUtils.isAllowedReadingUrl accepts. A failed check in init
 * throws IllegalArgumentException, so every existing instance meets all of them.
 */
package app.series

import app.support.CommonUtils
import app.util3.HostNames
import java.util.UUID

// @JvmField: the Java callers read the properties as fields.
class AccountSession(
    @JvmField val user: AccountIdentity?,
    @JvmField val cookie: String,
    @JvmField val token: String,
    @JvmField val expiresAt: Long,
    @JvmField val loggedIn: Boolean,
    @JvmField val phone: String,
    @JvmField val uuid: String?,
    @JvmField val loginType: String?,
) {
    init {
        require(cookie.length <= 16384 && token.length <= 8192)
        // These values go into header lines, so a CR or LF anywhere is rejected.
        require((cookie + token).none { it == '\r' || it == '\n' })
        require(cookie.isNotBlank() || token.isNotBlank()) { "登录未返回有效会话" }
        require(phone.isEmpty() || HostNames.canonicalize(phone) == phone)
        // The uuid must equal its own parsed form, so an uppercase UUID fails.
        require(runCatching { UUID.fromString(uuid).toString() == uuid }.getOrDefault(false))
        require(loginType in setOf("sms", "restored"))
    }

    fun buildHeaders(url: String): Map<String, String> {
        // Any other URL gets no credentials at all.
        if (!CommonUtils.isAllowedReadingUrl(url)) return emptyMap()
        return buildMap<String, String>(8) {
            // Init ensures at least one value is non-blank, so an accepted URL always gets at
            // least one header.
            if (!cookie.isBlank()) put("Cookie", cookie)
            if (!token.isBlank()) put("X-Tt-Token", token)
        }
    }

    /**
     * Fixed text keeps the cookie and token out of string output.
     */
    override fun toString(): String = "AccountSession(凭据已隐藏)"

    companion object {
        @JvmField
        val trustedHosts: Set<String> = setOf(
            "security.snssdk.com",
            "api5-normal-sinfonlineb.fqnovel.com",
            "api5-normal-sinfonlinec.fqnovel.com",
            "reading.snssdk.com",
        )
    }
}
