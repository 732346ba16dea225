/*
 * Writes a resized copy of an image into a fixed file under the app's external cache directory. It
 * also loads images through Glide with a rounded-corner transform and rescales each delivered
 * bitmap to the requested size before handing it to a BitmapCallback. When the path is null or
 * empty, or Glide reports a failure, loadImage decodes the bundled fallback resource and scales it
 * instead. scaleBitmap serves all three of loadImage's delivery paths.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dreamlin.base.glide.GlideApp
import com.norritro.hhyb.R
import com.norritro.hhyb.application.App
import app.bitmap.ImageSaver
import decoder.StringDecoder
import app.transform.RoundedCornersTransform
import java.io.File
import android.graphics.drawable.Drawable

object ImageLoader {

    private val cacheDirName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cacheFileName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun cacheImage(src: String, width: Int, height: Int): String? {
        // A zero width or height falls back to 220, so cacheImage(src, 0, 300) saves at 220 by
        // 300; negative values pass through unchanged.
        val w = if (width == 0) 220 else width
        val h = if (height == 0) 220 else height
        // If externalCacheDir is null, the safe call yields null and string concatenation puts the
        // text null at the start of the path.
        val cachePath = App.instance.externalCacheDir?.path +
                File.separator +
                cacheDirName

        File(cachePath).let {
            // mkdir creates only the last path level, and its return value is ignored.
            if (!it.exists()) it.mkdir()
        }

        // Every call writes to the same file name, so each successful call replaces the previously
        // cached image.
        val filePath = cachePath + File.separator + cacheFileName

        return if (ImageSaver.saveImage(src, w, h, filePath)) {
            filePath
        } else {
            null
        }
    }

    fun loadImage(path: String?, width: Int, height: Int, radius: Int, callback: BitmapCallback) {
        // Without a path the bundled fallback image is used
        if (path.isNullOrEmpty()) {
            BitmapFactory.decodeResource(App.instance.resources, R.mipmap.img_fallback)
                    .also { callback.onBitmapReady(scaleBitmap(it, width, height)) }
            return
        }

        // The corners are rounded at Glide's decoded size, and scaleBitmap then stretches them
        // along with the rest of the image.
        val options = RequestOptions()
                .transform(RoundedCornersTransform(radius))
        GlideApp.with(App.instance).asBitmap().load(path).apply(options).into(object : SimpleTarget<Bitmap>() {

            override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
            ) {
                callback.onBitmapReady(scaleBitmap(resource, width, height))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                BitmapFactory
                        .decodeResource(App.instance.resources, R.mipmap.img_fallback)
                        .also { callback.onBitmapReady(scaleBitmap(it, width, height)) }
            }

        })
    }

    /**
     * No transform, scaling or fallback is applied here; the target gets Glide's bitmap, and the
     * request follows the given context's lifecycle.
     */
    fun loadInto(context: Context, path: String?, target: SimpleTarget<Bitmap>) {
        GlideApp.with(context).asBitmap().load(path).into(target)
    }

    /**
     * Each axis is scaled independently, so aspect ratio is not kept: a 100x50 bitmap asked for
     * 200x200 gets factors 2.0 and 4.0, and the true flag enables filtering.
     */
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val matrix = Matrix()
        val scaleWidth = width / w.toFloat()
        val scaleHeight = height / h.toFloat()
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }

    interface BitmapCallback {
        fun onBitmapReady(bitmap: Bitmap?)
    }

}
