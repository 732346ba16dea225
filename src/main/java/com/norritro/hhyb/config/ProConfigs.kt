/*
 * Exposes environment switches and channel settings. Lazily computed flags back the public
 * getters, and isTestEnv decides which decoded string each private key or channel field gets while
 * the object initializes.
 */
package com.norritro.hhyb.config

import support.ConfigNumbers
import decoder.StringDecoder

/**
 * @description : pro开关
 */
object ProConfigs {
    private val noAdKeys = arrayOf<String>()
    private val testKeys = arrayOf<String>()
    val logKeys = arrayOf<String>()
    val configKeys = arrayOf<String>()


    /**
     * First read happens while umengKey initializes, because property initializers run in
     * declaration order.
     */
    private val testEnvFlag by lazy { testKeys.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    private val adLogFlag by lazy {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    private val noAdFlag by lazy { noAdKeys.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) }
    private val mockVideoFlag by lazy {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) == StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    /**
     * The getters delegate to lazy flags, so each flag's decode runs only on first access.
     */
    val isMockVideo: Boolean get() = mockVideoFlag

    val isAdLog: Boolean get() = adLogFlag

    val isNoAd: Boolean get() = noAdFlag
    val isTestEnv: Boolean get() = testEnvFlag
    /**
     * Read once from ConfigNumbers when ProConfigs initializes.
     */
    val primaryNumber: Int = ConfigNumbers.primaryNumber
    val secondaryNumber: Int = ConfigNumbers.secondaryNumber
    /**
     * The isTestEnv choice is fixed at initialization; mainChannel and watermarkChannel follow the
     * same pattern.
     */
    private val umengKey = if (isTestEnv) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    } else {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private val mainChannel =if (isTestEnv){
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }else{
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
    private val watermarkChannel =if (isTestEnv){
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }else{
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


}
