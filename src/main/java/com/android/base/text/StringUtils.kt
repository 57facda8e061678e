/*
 * True for null and for a zero-length sequence; whitespace still counts as content.
 */
package com.android.base.text

object StringUtils {

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
