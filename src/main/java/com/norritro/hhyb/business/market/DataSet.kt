/*
 * Reads four JSON files from the app assets, parses each into a MarketList and hands each one to a
 * different VideoSelection callback, in this order: changed, loaded, error, updated. The whole run
 * is timed, and the start, end and elapsed milliseconds are logged through LogM.
 */
package com.norritro.hhyb.business.market

import android.content.Context
import com.dreamlin.data_core.helper.GsonHelper
import com.norritro.hhyb.entity.MarketList
import com.norritro.hhyb.common.utils.LogM
import video.VideoSelection
import decoder.StringDecoder
import java.io.IOException
import java.io.InputStream
import kotlin.text.Charsets

object DataSet {
    fun init(context: Context) {
        // The streams are declared outside the try block so the finally block can close whichever
        // ones were opened.
        var t: InputStream? = null
        var p: InputStream? = null
        var e: InputStream? = null
        var u: InputStream? = null
        val startTime = System.currentTimeMillis()
        LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime)
        try {
            // Each asset is read fully, decoded as UTF-8 and parsed with GsonHelper. An
            // IOException at any step skips the remaining assets, but callbacks that already ran
            // keep their effect.
            t = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            VideoSelection.onMarketListChanged(GsonHelper.toEntity(t.readBytes().toString(Charsets.UTF_8), MarketList::class.java))
            p = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            VideoSelection.onMarketListLoaded(GsonHelper.toEntity(p.readBytes().toString(Charsets.UTF_8), MarketList::class.java))
            e = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            VideoSelection.onMarketListError(GsonHelper.toEntity(e.readBytes().toString(Charsets.UTF_8), MarketList::class.java))
            u = context.applicationContext.assets.open(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            VideoSelection.onMarketListUpdated(GsonHelper.toEntity(u.readBytes().toString(Charsets.UTF_8), MarketList::class.java))
        } catch (ex: IOException) {
            ex.printStackTrace()
        } finally {
            try {
                // The null-safe calls skip streams that were never opened because an earlier step
                // failed.
                t?.close()
                p?.close()
                e?.close()
                u?.close()
            } catch (ex2: IOException) {
                ex2.printStackTrace()
            }
            // The timing is logged in the finally block, so it is logged on failure too. For
            // example, a start of 1000 and an end of 1250 log an elapsed time of 250.
            val endTime = System.currentTimeMillis()
            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + endTime)
            LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (endTime - startTime))
        }
    }
}
