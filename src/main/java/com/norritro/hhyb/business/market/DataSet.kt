package com.norritro.hhyb.business.market

import android.content.Context
import com.dreamlin.data_core.helper.GsonHelper
import com.norritro.hhyb.entity.MarketList
import logging.LogUtils
import market.MarketData
import decoder.StringDecoder
import java.io.IOException
import java.io.InputStream
import kotlin.text.Charsets

object DataSet {
    fun init(context: Context) {
        var t: InputStream? = null
        var p: InputStream? = null
        var e: InputStream? = null
        var u: InputStream? = null
        val tB = System.currentTimeMillis()
        LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tB)
        try {
            t = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            MarketData.onMarketListChanged(GsonHelper.toEntity(t.readBytes().toString(Charsets.UTF_8), MarketList::class.java))
            p = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            MarketData.onMarketListLoaded(GsonHelper.toEntity(p.readBytes().toString(Charsets.UTF_8), MarketList::class.java))
            e = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            MarketData.onMarketListError(GsonHelper.toEntity(e.readBytes().toString(Charsets.UTF_8), MarketList::class.java))
            u = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            MarketData.onMarketListUpdated(GsonHelper.toEntity(u.readBytes().toString(Charsets.UTF_8), MarketList::class.java))
        } catch (ex: IOException) {
            ex.printStackTrace()
        } finally {
            try {
                t?.close()
                p?.close()
                e?.close()
                u?.close()
            } catch (ex2: IOException) {
                ex2.printStackTrace()
            }
            val aTS = System.currentTimeMillis()
            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + aTS)
            LogUtils.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (aTS - tB))
        }
    }
}
