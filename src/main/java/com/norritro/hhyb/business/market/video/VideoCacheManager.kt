/*
 * Decides whether a video is served from a local file or its remote URL, and queues downloads for
 * videos not yet cached. resolveUrl checks a per-URL flag in MMKV and, on a miss, hands the video
 * to scheduleCache. scheduleCache runs a pooled VideoDownloadTask on a bounded thread pool, or
 * pushes the video onto a stack when no task is free or the pool rejects it. A daemon timer,
 * started by the first resolveUrl call, retries one stacked video per tick, taking the same lock
 * as scheduleCache.
 */
package com.norritro.hhyb.business.market.video

import android.os.Environment
import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.application.App
import com.norritro.hhyb.entity.SimpleVideoBean
import hashing.HashUtils
import com.norritro.hhyb.common.utils.LogM
import decoder.StringDecoder
import video.cache.VideoDownloadTask
import java.io.File
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

object VideoCacheManager {
    /**
     * Computed once, on first access. It uses the external cache directory (or the internal
     * cacheDir when that is null) if the decoded string equals the external storage state or
     * external storage is not removable. Otherwise it uses the internal cacheDir. In both cases a
     * decoded subdirectory name is appended.
     */
    val localCacheDir by lazy {
        val cacheRoot: String
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == Environment.getExternalStorageState()
            || !Environment.isExternalStorageRemovable()
        ) {
            cacheRoot =
                (App.instance.externalCacheDir?.absolutePath ?: App.instance.cacheDir.absolutePath) + File.separator +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            cacheRoot = App.instance.cacheDir.absolutePath + File.separator + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        cacheRoot
    }

    private val runnablePool by lazy {
        CachePool()
    }

    /**
     * resolveUrl and the polling timer skip any video already in this set.
     */
    val cachingVideos by lazy {
        HashSet<SimpleVideoBean>()
    }

    /**
     * Videos waiting for a free task; pop serves the most recently pushed first.
     */
    private val blockStack by lazy {
        Stack<SimpleVideoBean>()
    }

    private val locker by lazy {
        ReentrantLock()
    }

    /**
     * A SynchronousQueue holds nothing, so at most 16 tasks run at once and a seventeenth
     * concurrent execute throws RejectedExecutionException, which both callers catch. Threads
     * above the 5 core threads end after 60 idle seconds.
     */
    private val cacheExecutor by lazy {
        ThreadPoolExecutor(5, 16, 60L, TimeUnit.SECONDS
            , SynchronousQueue<Runnable>()
        )
    }

    private val pollingTimer by lazy {//设置一个定时任务，在后台线程进行调用,
        // Runs on a daemon thread, first after 3 s and then every 5 s, starting at most one
        // stacked video per tick.
        Timer(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true).apply {
            schedule(object : TimerTask() {
                override fun run() {
                    LogM.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + blockStack.size)
                    // Checked before locking, so an empty tick takes no lock.
                    if (!blockStack.empty()) {
                        locker.lock()
                        runnablePool.getCanUsedRunnable()?.let {
                            // When no task is free, the video stays stacked for a later tick. A
                            // popped video that is already caching is dropped.
                            val video = blockStack.pop()
                            if (!cachingVideos.contains(video)) {
                                it.video = video
                                it.used = true
                                try {
                                    cacheExecutor.execute(it)
                                } catch (error: java.util.concurrent.RejectedExecutionException) {
                                    error.printStackTrace()
                                }
                            }
                        }
                        locker.unlock()
                    }
                }
            }, 3000, 5000)
        }
    }


    fun scheduleCache(simpleVideo: SimpleVideoBean) {
        // On success, the early return releases the lock and skips the stack. With no unused task,
        // or a rejected execute, it falls through to the stack.
        locker.lock()
        var task: VideoDownloadTask? = runnablePool.getCanUsedRunnable()
        if (task != null) {
            task.video = simpleVideo
            task.used = true
            try {
                cacheExecutor.execute(task)
                locker.unlock()
                return
            } catch (error: java.util.concurrent.RejectedExecutionException) {
                error.printStackTrace()
            }
        }
        // Keep at most 32 pending videos, dropping the oldest one
        if (blockStack.size >= 32) {
            blockStack.removeAt(0)
        }
        blockStack.push(simpleVideo)
        locker.unlock()
    }

    fun createCacheDir() {
        val cacheDir = File(localCacheDir)
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }
    }


    /**
     * Reusable download tasks, capped at 16 to match the executor's maximum thread count.
     */
    class CachePool :
        ArrayList<VideoDownloadTask>() {
        private val maxSize = 16
        override fun addAll(elements: Collection<VideoDownloadTask>): Boolean {
            // Adds only when more elements arrive than are held, truncated to fit the cap. For
            // example, size 10 with 12 incoming adds the first 6.
            if (elements.size > size) {
                if (elements.size + size <= maxSize) {
                    return super.addAll(elements)
                } else {
                    val elementList = elements.toMutableList()
                    return super.addAll(
                        elementList.subList(
                            0, maxSize - size
                        )
                    )
                }
            } else {
                return false
            }
        }

        override fun contains(element: VideoDownloadTask): Boolean {
            return super.contains(element)
        }

        /**
         * Below 16 entries, it creates and stores a fresh task holding an empty SimpleVideoBean.
         * At 16, it returns the first task whose used flag is false, or null.
         */
        fun getCanUsedRunnable(): VideoDownloadTask? {
            if (size >= maxSize) {
                var task: VideoDownloadTask? = null
                run breaking@{
                    this.forEach {
                        if (!it.used) {
                            task = it
                            return@breaking
                        }
                    }
                }
                return task
            } else {
                val task = VideoDownloadTask(SimpleVideoBean())
                add(task)
                return task
            }
        }

        override val size: Int
            get() = super.size

        override fun indexOf(element: VideoDownloadTask): Int {
            return super.indexOf(element)
        }

        override fun lastIndexOf(element: VideoDownloadTask): Int {
            return super.lastIndexOf(element)
        }

        override fun removeAt(index: Int): VideoDownloadTask {
            return super.removeAt(index)
        }

        override fun remove(element: VideoDownloadTask): Boolean {
            return super.remove(element)
        }

        override fun add(element: VideoDownloadTask): Boolean {
            // When full, it returns false without adding, and the indexed add below does nothing.
            return if (size < maxSize) {
                super.add(element)
            } else false
        }

        override fun add(index: Int, element: VideoDownloadTask) {
            if (size < maxSize && index < maxSize) {
                super.add(index, element)
            }
        }
    }

    /**
     * This hash is both the MMKV key for the cached flag and the local file name.
     */
    fun hashUrl(url: String): String {
        return HashUtils.hash(url)
    }

    fun resolveUrl(simpleVideo: SimpleVideoBean): String {
        // Touching the lazy timer starts polling on the first call.
        pollingTimer
        // When the flag is true, it returns cache dir + separator + hash + decoded suffix.
        // Otherwise it schedules a download unless one is already caching, and returns the remote
        // URL.
        return if (CoreMMKV.mmkv.decodeBool(hashUrl(simpleVideo.url), false)) {
            localCacheDir + File.separator + hashUrl(simpleVideo.url) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (!cachingVideos.contains(simpleVideo)) {
                scheduleCache(simpleVideo)
            }
            simpleVideo.url

        }
    }
}
