/*
 * Renders text as a QR code into a PNG file and reports the outcome as a boolean. Every failure,
 * from encoding to writing the file, becomes false rather than an exception.
 */
package app.bitmap

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.io.FileOutputStream

/**
 * Draws the QR code of a text (ZXing) at the given size and writes it as PNG to a file.
 */
object ImageSaver {

    fun saveImage(content: String, width: Int, height: Int, path: String): Boolean {
        // Empty text or a non-positive size returns false before ZXing is asked.
        if (content.isEmpty() || width <= 0 || height <= 0) return false
        return try {
            // MARGIN 1 keeps a one-module quiet zone around the code.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            // The array is row-major, so pixel (x, y) sits at y * width + x; with width 200, the
            // point (3, 2) is index 403.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            // The result is compress's own success flag, and use closes the stream even when
            // compress throws.
            FileOutputStream(File(path)).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
