/*
 * Keeps a persisted boolean flag in a key-value store, defaulting to false, and exposes it to
 * other code only as a read-only property.
 */
package app.domain

import mmkv.MmkvStore
import decoder.StringDecoder

object AppFlags : MmkvStore(StringDecoder.decode(byteArrayOf(), byteArrayOf())) {

    init {
        // The delegate is created but its value is never read
        booleanProperty(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            false
        )
    }

    /**
     * The setter is private, so code outside this object can only read the flag through
     * isTermsAccepted.
     */
    private var termsAccepted: Boolean by booleanProperty(
        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        false
    )

    val isTermsAccepted: Boolean
        get() = termsAccepted
}
