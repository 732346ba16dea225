/*
 * Both values are const, so Kotlin inlines them wherever they are used.
 */
package support

/** The app's numbers in the server's common parameters: app id and version number. */
object ConfigNumbers {
    const val primaryNumber: Int = 1
    const val secondaryNumber: Int = 1
}
