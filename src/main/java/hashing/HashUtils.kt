/*
 * Kotlin's toByteArray uses UTF-8, and %02x prints each byte unsigned, so -1 becomes ff.
 */
package hashing

import java.security.MessageDigest

object HashUtils {
    /** MD5 of [text] as 32 lowercase hex digits. */
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
