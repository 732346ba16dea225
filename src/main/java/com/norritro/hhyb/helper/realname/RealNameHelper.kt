/*
 * Decides whether the current user may proceed under real-name and minor rules, and routes them to
 * the right tips screen. adultCheck reads a birth date out of an ID number and asks isAdult,
 * storing the result in App.splashEnabled. queryNeedRealName sends a request built from common
 * header values through the lazily created queryCase. It turns the reply into one navigation: open
 * verification, show a minor notice, or show a one-time finish notice. RealNameStatusCache is
 * marked only after a successful reply.
 */
package com.norritro.hhyb.helper.realname

import androidx.lifecycle.lifecycleScope
import com.norritro.hhyb.helper.realname.RealNameStatusCache
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.application.App
import com.norritro.hhyb.business.realname.RealNameFinishTips
import com.norritro.hhyb.business.realname.RealNameMinorTips
import com.norritro.hhyb.business.realname.RealNameTips
import com.norritro.hhyb.common.repository.CommonRepository
import java.util.Calendar
import java.util.HashMap
import decoder.StringDecoder
import app.version.RealNameUseCase

object RealNameHelper {

    /**
     * Built on first access, so the repository is not touched until the first query.
     */
    val queryCase by lazy {
        RealNameUseCase(
            CommonRepository.Share.getRepository()
        )
    }

    // Expects a yyyyMMdd birth date; true when at least 18 years have passed since it
    fun isAdult(birthDate: String): Boolean {
        if (birthDate.length == 8) {
            try {
                val year = Integer.valueOf(birthDate.substring(0, 4))
                val month = Integer.valueOf(birthDate.substring(4, 6))
                val date = Integer.valueOf(birthDate.substring(6))
                val birth = Calendar.getInstance()
                // Calendar months are zero-based
                val monthBegin = month - 1
                birth.set(year, monthBegin, date)
                // The birth Calendar was taken first, so its time-of-day is not later than this
                // one. The user therefore counts as adult on the 18th birthday itself. For
                // example, on 2023-03-10, 20050310 gives true and 20050311 gives false.
                val cal = Calendar.getInstance()
                cal.add(Calendar.YEAR, -18)
                return !cal.before(birth)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return false
    }

    /**
     * Returns true only when it has navigated to a blocking tips screen; false lets the caller
     * continue. It also overwrites App.splashEnabled with the adult result each call.
     */
    fun adultCheck(id: String, activity: NoBindActivity): Boolean {
        // Birth date is taken from the ID number
        App.splashEnabled = when (id.length) {
            // In an 18-character ID, characters 7 to 14 hold the yyyyMMdd birth date.
            18 -> isAdult(id.substring(6, 14))
            // A 15-character ID holds a six-character birth date, which is prefixed here to make
            // eight characters for isAdult.
            15 -> isAdult(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id.substring(6, 12))
            else -> isAdult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        if (!App.splashEnabled) {
            // Minors are let through only during hour 20 of the local day, and only if
            // RealNameTips.isMinorMode() is true.
            val isTimeOut = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) != 20
            if (isTimeOut) {
                activity.navigateFragment(RealNameTips::class.java.name, {
                    RealNameTips(
                        tips = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                })
                return true
            } else {
                if (!RealNameTips.isMinorMode()) {
                    activity.navigateFragment(RealNameTips::class.java.name, {
                        RealNameTips(
                            tips = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    })
                    return true
                }
            }
        }
        return false
    }

    fun queryNeedRealName(activity: NoBindActivity) {
        // The map carries one fixed entry plus seven values copied from Common.headers; a missing
        // header is sent as a null value. The callback is tied to the activity's lifecycleScope.
        queryCase.invoke(
            HashMap<String, String?>().apply {
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                )
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                )
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                )
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                )
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                )
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                )
                put(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    Common.headers[StringDecoder.decode(byteArrayOf(), byteArrayOf())]
                )

            }, activity.lifecycleScope
        ) {
            it.fold({
                activity.handleFailure(it)
            }, {
                RealNameStatusCache.markQueried()
                // Branches are checked in order, so isShow wins over the others. A null
                // adultSymbol does not match the false branch.
                when {
                    it.isShow -> openRealname(activity)
                    it.adultSymbol == false -> activity.navigateFragment(RealNameTips::class.java.name, {
                        RealNameTips(
                            tips = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    })

                    it.isChannelMatch -> {
                        // The finish tips are shown only once
                        if (!CoreMMKV.mmkv.decodeBool(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)) {
                            activity.navigateFragment(RealNameFinishTips::class.java.name, {
                                RealNameFinishTips()
                            })
                            // The flag is written after navigating, so later successful queries
                            // skip this screen.
                            CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                        }
                    }
                }

            })
        }
    }

    fun openRealname(activity: NoBindActivity) {
        activity.navigateFragment(RealNameMinorTips::class.java.name, {
            RealNameMinorTips()
        })
    }

}
