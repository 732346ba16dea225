/*
 * Persists insert-ad state in CoreMMKV (a launch counter, an insert counter kept per token suffix
 * and a boolean flag) and queues InsertAdController tasks in memory. shouldShowInsertAd compares
 * the insert count with the configured skip times and caches those skip times in insertSkipTimes,
 * which caps incrementInsertCount. Until shouldShowInsertAd has run with a config, that cap is 0
 * and nothing is counted.
 */
package app.ads

import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.global.GlobalInstance
import decoder.StringDecoder
import app.ads.insert.InsertAdController
import java.util.concurrent.locks.ReentrantLock

object InsertAdManager {

    private val adShownKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var insertSkipTimes : Int = 0



    /**
     * Defaults to true when nothing is stored.
     */
    fun isInsertAdFlagOn(): Boolean {
        return CoreMMKV.mmkv.decodeBool(adShownKey, true)
    }

    val pendingTasks = mutableListOf<InsertAdController>()

    /**
     * Drains in insertion order, showing each task with its own adData; tasks added meanwhile also
     * run.
     */
    fun runPendingTasks() {
        while (pendingTasks.isNotEmpty()) {
            val task = pendingTasks.removeFirstOrNull()
            task?.showScreenAd(true, task.adData)
        }
    }

    fun setInsertAdFlag(flag: Boolean) {
        CoreMMKV.mmkv.encode(adShownKey, flag)
    }

    private val lock = Any()
    private val mutex = ReentrantLock()

    private val LAST_INSERT_COUNT = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun getLaunchCount(): Int = CoreMMKV.mmkv.decodeInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)

    fun setLaunchCount(count: Int) {
        CoreMMKV.mmkv.encode(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
    }

    /**
     * Reads, then writes the value plus one: a stored 3 becomes 4.
     */
    fun incrementLaunchCount() {
        val launchCount = getLaunchCount()
        setLaunchCount(launchCount + 1)
    }


    fun getInsertCount(): Int {
        // Adding the token suffix keeps a separate count per token.
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.getTokenSuffix()
        return CoreMMKV.mmkv.decodeInt(key, 0)
    }

    // The ad is shown once the stored count has reached the configured skip times;
    // reaching it also clears the insert ad flag.
    fun shouldShowInsertAd(): Boolean {
        // A null config gives false. Example: with skip times 3, a stored count of 3 gives true
        // and clears the flag, while a count of 2 gives false.
        return GlobalInstance.commonConfig?.let { config ->
            insertSkipTimes = config.insertSkipTimes
            var insertFlag = config.showInsertAd
            if (insertFlag) {
                val curCount = getInsertCount()
                val flag = isInsertAdFlagOn()
                val skipTimes = config.insertSkipTimes
                if (flag && curCount >= skipTimes){
                    setInsertAdFlag(false)
                }
                return curCount >= skipTimes
            } else {
                return insertFlag
            }
        } ?: false
    }

    fun saveInsertCount(count: Int) {
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + GlobalInstance.getTokenSuffix()
        synchronized(lock) {
            CoreMMKV.mmkv.encode(key, count)
        }
    }

    // Stops counting once the count would pass the last known skip times.
    fun incrementInsertCount() {
        val count = getInsertCount() + 1
        // Example: with cached skip times 3 and a stored 3, count is 4, so the stored count stays
        // 3.
        if (count > insertSkipTimes) return
        saveInsertCount(count)
    }

    fun resetInsertCount() = saveInsertCount(0)
    fun resetLaunchCount() = setLaunchCount(0)

    fun addPendingTask(task: InsertAdController) {
        pendingTasks.add(task)
    }

}
