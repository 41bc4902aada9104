@file:JvmName("ContextUtilsKt")
@file:JvmMultifileClass

package app.ui.util2

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * True when the default locale writes the percent sign before the number ("%12" in Turkish),
 * false when after ("12 %", "12%").
 */
fun isPercentSignLeading(): Boolean {
    val pattern = (NumberFormat.getPercentInstance() as? DecimalFormat)?.toPattern() ?: return false
    return pattern.trimStart().startsWith("%")
}
