// Stand-in for the maker's base library (com.dreamlin): device facts read from Build, Settings.Secure and the manifest.
package com.dreamlin.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import java.net.NetworkInterface

object DeviceInfo {
    /** The manifest meta-data naming the distribution channel. */
    const val CHANNEL_META = "CHANNEL"
    private const val NO_MAC = "02:00:00:00:00:00"

    private var appContext: Context? = null
    private var channel: String = ""
    private var androidId: String = ""

    @JvmStatic
    fun init(context: Context) {
        val app = context.applicationContext ?: context
        appContext = app
        androidId = readAndroidId(app)
        channel = try {
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.get(CHANNEL_META)?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /** The distribution channel from the manifest ("" when there is none). */
    @JvmStatic
    fun getChannel(): String = channel

    /** Settings.Secure.ANDROID_ID. */
    @JvmStatic
    fun getDeviceId(): String = androidId

    /** The build fingerprint, which names maker, device and build (emulators show here). */
    @JvmStatic
    fun identifier(): String = Build.FINGERPRINT ?: ""

    @JvmStatic
    @Suppress("DEPRECATION")
    fun serial(): String = Build.SERIAL ?: ""

    @JvmStatic
    fun brand(): String = Build.BRAND ?: ""

    /** The device model. */
    @JvmStatic
    fun type(): String = Build.MODEL ?: ""

    /** The product name of the build. */
    @JvmStatic
    fun flavor(): String = Build.PRODUCT ?: ""

    /** The Wi-Fi MAC address, or 02:00:00:00:00:00 when the system hides it. */
    @JvmStatic
    fun getMacAddress(): String = try {
        NetworkInterface.getNetworkInterfaces()?.toList()
            ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
            ?.hardwareAddress
            ?.joinToString(":") { String.format("%02X", it) }
            ?.takeIf { it.isNotEmpty() } ?: NO_MAC
    } catch (e: Exception) {
        NO_MAC
    }

    @SuppressLint("HardwareIds")
    private fun readAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** Identifiers of this device that other parts fill in (ids restored from storage) or load from the system. */
    object DeviceIdentifiers {
        private var deviceId: String? = null
        private var imei: String = ""
        private var androidId: String = ""
        private var emulator = false

        /** The device token: the device id set last. */
        val deviceToken: String?
            get() = deviceId

        fun setDeviceId(id: String?) {
            deviceId = id
        }

        fun setImei(value: String) {
            imei = value
        }

        fun setAndroidId(value: String) {
            androidId = value
        }

        /** The Android release, e.g. "15". */
        fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

        fun getModel(): String = Build.MODEL ?: ""

        fun getSerial(): String = serial()

        /** Reads the ids the system gives without further permission, keeping ids already set. */
        fun loadIdentifiers(context: Context) {
            if (androidId.isEmpty()) androidId = readAndroidId(context)
        }

        /** Makes DeviceInfo ready and loads the ids. */
        fun initialize(context: Context) {
            if (appContext == null) init(context)
            loadIdentifiers(context)
        }

        /** Records whether the build looks like an emulator. */
        fun checkEmulator(context: Context): Boolean {
            val fingerprint = Build.FINGERPRINT ?: ""
            emulator = fingerprint.startsWith("generic") || fingerprint.contains("emulator") ||
                (Build.MODEL ?: "").contains("Android SDK built for") || (Build.HARDWARE ?: "").contains("goldfish") ||
                (Build.HARDWARE ?: "").contains("ranchu")
            return emulator
        }

        /** Reads the system ids again, replacing the loaded ones. */
        fun refresh(context: Context) {
            androidId = readAndroidId(context)
        }

        /** Makes DeviceInfo ready before a token is fetched. */
        fun prepare(context: Context) {
            initialize(context)
        }
    }
}
