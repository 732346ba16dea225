/*
 * Downloads one video's URL into a hashed file name under the local cache directory on whichever
 * thread runs it. While running, the video sits in the shared caching set and the byte counters
 * track progress. After the stream ends or fails, the URL's hash is flagged in the key-value store
 * only when the full reported length arrived. The task then clears its counters and `used`, so it
 * can run again.
 */
package video.cache

import com.dreamlin.data_core.share.CoreMMKV
import com.norritro.hhyb.business.market.video.VideoCacheManager
import com.norritro.hhyb.entity.SimpleVideoBean
import decoder.StringDecoder
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * 下载保存到本地的task
 */
data class VideoDownloadTask(
    var video: SimpleVideoBean,
    @Volatile var used: Boolean = false
) : Runnable {

    var downloadedBytes: Long = 0
    var totalBytes: Long = 0

    override fun run() {
        var connection: HttpURLConnection? = null
        var os: FileOutputStream? = null
        try {
            val videoUrl = video.url
            VideoCacheManager.cachingVideos.add(video)
            val url = URL(videoUrl)
            connection = (url.openConnection() as? HttpURLConnection) ?: throw java.io.IOException(videoUrl)
            connection.requestMethod = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            connection.connectTimeout = 30000
            connection.readTimeout = 30000
            connection.connect()

            val videoPath = File(VideoCacheManager.localCacheDir) // 本地的位置
            val fileName = VideoCacheManager.hashUrl(video.url) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val file = File(videoPath, fileName)

            if (!file.exists()) {
                file.createNewFile()
            }

            os = FileOutputStream(file)

            val buf = ByteArray(1024 * 4)
            var len: Int
            // A length of -1 means the server gave none, so the completion check below never flags
            // such downloads.
            totalBytes = connection.contentLength.toLong()
            val rCode = connection.responseCode
            // Only 200 and 206 bodies are copied; any other code leaves the created file empty.
            if (rCode == HttpURLConnection.HTTP_OK || rCode == HttpURLConnection.HTTP_PARTIAL) {
                do {
                    len = connection.inputStream.read(buf)
                    if (len != -1) {
                        os.write(buf, 0, len)
                        downloadedBytes += len
                    }
                } while (len != -1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // `runCatching` is used because reading `inputStream` can itself throw for error
                // responses, which would skip `disconnect` and the file close.
                runCatching { connection?.inputStream?.close() }
                connection?.disconnect()
                os?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // For example, a reported length of 1,000,000 with only 600,000 bytes read before an
        // exception leaves the hash unflagged.
        if (totalBytes > 0 && downloadedBytes == totalBytes) {
            CoreMMKV.mmkv.encode(VideoCacheManager.hashUrl(video.url), true)
        }
        VideoCacheManager.cachingVideos.remove(video)
        downloadedBytes = 0
        totalBytes = 0
        used = false
    }
}
