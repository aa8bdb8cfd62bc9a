/*
 * Hashes a string with SHA-256 and returns the digest as lowercase hex.
 */
package com.example.app_delivery_mvvm.Data.provider

import java.security.MessageDigest

class CryptoEngine {
    fun hash(secret: String): String =
        MessageDigest.getInstance("SHA-256").digest(secret.toByteArray()).joinToString("") { "%02x".format(it) }
}
