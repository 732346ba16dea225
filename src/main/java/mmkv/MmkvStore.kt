/*
 * booleanProperty returns a delegate that goes to CoreMMKV.mmkv on every get and set, keeping no
 * copy, so a value written elsewhere shows on the next read. A missing key reads as the given
 * default.
 */
package mmkv

import com.dreamlin.data_core.share.CoreMMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A named group of values kept in the app's MMKV store; keys are prefixed with the group's name. */
open class MmkvStore(private val name: String) {

    /**
     * With name "user" and key "agreed" the stored key is user.agreed; an empty name leaves keys
     * unprefixed.
     */
    private fun keyOf(key: String): String = if (name.isEmpty()) key else "$name.$key"

    fun booleanProperty(key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> =
        object : ReadWriteProperty<Any?, Boolean> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
                CoreMMKV.mmkv.decodeBool(keyOf(key), default)

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
                CoreMMKV.mmkv.encode(keyOf(key), value)
            }
        }
}
