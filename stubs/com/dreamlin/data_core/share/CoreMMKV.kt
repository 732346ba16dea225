// Stand-in for the maker's base library (com.dreamlin): its MMKV key-value store, kept in SharedPreferences (MMKV's
// native library cannot load here). Parcelables are stored as their Parcel bytes in Base64.
package com.dreamlin.data_core.share

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.dreamlin.base.ui.BaseApplication

object CoreMMKV {
    private const val FILE = "core_mmkv"

    @Volatile
    private var store: KeyValueStore? = null

    /** The store; opened on the application context if [init] was not called yet. */
    @JvmStatic
    val mmkv: KeyValueStore
        get() = store ?: init(BaseApplication.instance)

    @JvmStatic
    @Synchronized
    fun init(context: Context): KeyValueStore =
        store ?: KeyValueStore(context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE))
            .also { store = it }

    /** A typed key-value store: a missing key, or a key holding another type, reads as the default. */
    class KeyValueStore(private val prefs: SharedPreferences) {

        fun encode(key: String, value: String?): Boolean {
            if (value == null) return prefs.edit().remove(key).commit()
            return prefs.edit().putString(key, STRING_MARK + value).commit()
        }

        fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

        fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

        fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

        fun encode(key: String, value: Parcelable?): Boolean {
            if (value == null) return prefs.edit().remove(key).commit()
            val parcel = Parcel.obtain()
            return try {
                value.writeToParcel(parcel, 0)
                val bytes = parcel.marshall()
                prefs.edit().putString(key, PARCEL_MARK + Base64.encodeToString(bytes, Base64.NO_WRAP)).commit()
            } finally {
                parcel.recycle()
            }
        }

        @JvmOverloads
        fun decodeString(key: String, defaultValue: String? = null): String? {
            val raw = read(key) as? String ?: return defaultValue
            return if (raw.startsWith(STRING_MARK)) raw.substring(STRING_MARK.length) else defaultValue
        }

        @JvmOverloads
        fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = read(key) as? Boolean ?: defaultValue

        @JvmOverloads
        fun decodeInt(key: String, defaultValue: Int = 0): Int = read(key) as? Int ?: defaultValue

        @JvmOverloads
        fun decodeLong(key: String, defaultValue: Long = 0L): Long = read(key) as? Long ?: defaultValue

        /** The Parcelable stored under [key] rebuilt through [type]'s CREATOR; null when absent or of another type. */
        fun <T : Parcelable> decodeParcelable(key: String, type: Class<T>): T? {
            val raw = read(key) as? String ?: return null
            if (!raw.startsWith(PARCEL_MARK)) return null
            val bytes = try {
                Base64.decode(raw.substring(PARCEL_MARK.length), Base64.NO_WRAP)
            } catch (e: IllegalArgumentException) {
                return null
            }
            val creator = try {
                type.getField("CREATOR").get(null) as? Parcelable.Creator<*>
            } catch (e: ReflectiveOperationException) {
                null
            } ?: return null
            val parcel = Parcel.obtain()
            return try {
                parcel.unmarshall(bytes, 0, bytes.size)
                parcel.setDataPosition(0)
                type.cast(creator.createFromParcel(parcel))
            } catch (e: RuntimeException) {
                null
            } finally {
                parcel.recycle()
            }
        }

        fun removeValueForKey(key: String) {
            prefs.edit().remove(key).commit()
        }

        fun clearAll() {
            prefs.edit().clear().commit()
        }

        private fun read(key: String): Any? = prefs.all[key]

        private companion object {
            // strings and parcelables share SharedPreferences' string type; a mark tells them apart
            const val STRING_MARK = "s:"
            const val PARCEL_MARK = "p:"
        }
    }
}
