// Stand-in for the app's hidden-string decoder: it decodes nothing and returns the bytes it is given as text.
package decoder

object StringDecoder {
    @JvmStatic
    fun decode(data: ByteArray, key: ByteArray): String = String(data)
}
