package com.sm.mbdcg.sys.utils

import android.util.Base64

import com.android.base.application.AppStrategy
import com.android.base.crypto.rsa.RsaUtils
import com.sm.mbdcg.app.data.AppSettings

/**
 * Joins the SDK key, the current time in ms, the app code and value with underscores. It then
 * RSA-encrypts the result with an embedded public key and returns it as URL-safe Base64 with no
 * line breaks.
 */
object TokenGenerator {

    /**
     * get RSA encrypt token
     */
    fun generateToken(value: Int): String {
        val source =
            "${AppSettings.sdkKey()}_${System.currentTimeMillis()}_${AppStrategy.strategy().appCode()}_$value"
        return try {
            val bytes = source.toByteArray(charset = Charsets.UTF_8)
            Base64.encodeToString(
                RsaUtils.encrypt(bytes, "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJdnTpz18fvcwL/7hPQVQKnM1T/BXmejKjFlPo/Nbc7rKmSugAC3RaytVNoFzuo+inaU3udc/CleV/BLK88fG/cCAwEAAQ=="),
                Base64.URL_SAFE or Base64.NO_WRAP
            )
        } catch (e: Exception) {
            // On failure the literal text "null" is returned, not a null reference.
            e.printStackTrace()
            "null"
        }
    }
}
