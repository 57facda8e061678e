/*
 * Encrypts bytes under an RSA public key given as Base64 X.509 text. It splits the input into
 * chunks that each fit one PKCS#1 v1.5 block and joins their ciphertexts in order.
 */
package com.android.base.crypto.rsa

import android.util.Base64

import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

object RsaUtils {

    /**
     * Encrypts data with a Base64 X.509 public key, block by block when it is longer than one
     * PKCS#1 block (key bytes - 11) holds.
     */
    fun encrypt(data: ByteArray, publicKey: String): ByteArray {
        val keySpec = X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))
        val key = KeyFactory.getInstance("RSA").generatePublic(keySpec) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // A 1024-bit modulus gives (1024 + 7) / 8 - 11 = 117 bytes per chunk.
        val blockSize = (key.modulus.bitLength() + 7) / 8 - 11
        val out = ByteArrayOutputStream()
        // Each doFinal turns one chunk into a full key-length block, so 200 bytes under a 1024-bit
        // key make chunks of 117 and 83 bytes and 256 bytes of output; empty input gives empty
        // output.
        for (offset in data.indices step blockSize) {
            out.write(cipher.doFinal(data, offset, minOf(blockSize, data.size - offset)))
        }
        return out.toByteArray()
    }
}
