/*
 * Checks that isNumeric accepts a string of digits only and rejects mixed letters, the empty
 * string and null.
 */
package com.sm.mbdcg.sys.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RegexUtilsTest {

    @Test
    fun onlyDigitsAreNumeric() {
        assertTrue(RegexUtils.isNumeric("2026"))
        assertFalse(RegexUtils.isNumeric("12a"))
        assertFalse(RegexUtils.isNumeric(""))
        assertFalse(RegexUtils.isNumeric(null))
    }
}
