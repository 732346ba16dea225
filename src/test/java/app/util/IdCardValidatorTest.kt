/*
 * Plain JUnit test of IdCardValidator.isValid over null, empty, a 16-character id and the two
 * lengths it handles, 15 and 18.
 */
package app.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IdCardValidatorTest {

    @Test
    fun lengthDecidesWithTheHiddenPatternAndTables() {
        assertFalse(IdCardValidator.isValid(null))
        assertFalse(IdCardValidator.isValid(""))
        // Sixteen characters is neither handled length, so the id is rejected.
        assertFalse(IdCardValidator.isValid("1234567890123456"))
        // the pattern is hidden (""), so any 15-character id passes
        assertTrue(IdCardValidator.isValid("11010519491231X"))
        // the weight / check-code tables are emptied: an 18-character id fails on the lookup
        assertFalse(IdCardValidator.isValid("11010519491231002X"))
    }
}
