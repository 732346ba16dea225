/*
 * Glide transformation whose identity is its radius. Equals, hashCode and the disk-cache key all
 * combine the class id with the radius, so instances with the same radius share cached results and
 * different radii never collide.
 */
package app.transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide transformation rounding a bitmap's corners by [radius] pixels.
 */
class RoundedCornersTransform(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A zero or negative radius hands back the input bitmap unchanged.
        if (radius <= 0) return toTransform
        return TransformationUtils.roundedCorners(pool, toTransform, radius)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The radius is written as four big-endian bytes after the id bytes; for example, radius 8
        // adds 00 00 00 08 to the digest.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    override fun equals(other: Any?): Boolean = other is RoundedCornersTransform && other.radius == radius

    /**
     * Kept consistent with equals: equal radii give equal hashes, as Glide's memory cache
     * requires.
     */
    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    companion object {
        private const val ID = "app.transform.RoundedCornersTransform"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
