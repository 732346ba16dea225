/*
 * Checks AppUtils.compareVersions, which answers 1, -1 or 0. Plain whole numbers compare
 * numerically. Inputs that are not one whole number answer -1, even when both strings are equal.
 */
package app.dralalia.support

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @Test
    fun comparesVersionsNumerically() {
        // Compared as numbers, not text: "10" is larger than "9" although it sorts first as a
        // string.
        assertEquals(1, AppUtils.compareVersions("10", "9"))
        assertEquals(-1, AppUtils.compareVersions("9", "10"))
        assertEquals(0, AppUtils.compareVersions("7", "7"))
    }

    @Test
    fun nonNumericPartGivesMinusOne() {
        // the separator list is hidden (emptied), so a dotted version is one non-numeric part
        assertEquals(-1, AppUtils.compareVersions("1.2", "1.2"))
        // callers pass the hidden (empty) app version
        assertEquals(-1, AppUtils.compareVersions("", "1"))
    }
}
