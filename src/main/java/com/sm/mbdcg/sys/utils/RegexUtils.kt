package com.sm.mbdcg.sys.utils

import java.util.regex.Pattern

object RegexUtils {

    private val chinesePattern = Pattern.compile("[\u4e00-\u9fa5]")
    private val letterPattern = Pattern.compile("^[A-Za-z]+$")
    private val digitPattern = Pattern.compile("[0-9]+")

    /**
     * verify string digit
     */
    fun isNumeric(str: String?): Boolean {
        // matches() requires the whole string to be one or more digits; null is not numeric.
        return str != null && digitPattern.matcher(str).matches()
    }
}
