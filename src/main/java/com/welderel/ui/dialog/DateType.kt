/*
 * Each constant holds six flags, year through second in order, true for each field its name
 * includes.
 */
package com.welderel.ui.dialog

enum class DateType(var types: BooleanArray) {
    yyyy_MM(booleanArrayOf(true, true, false, false, false, false)),
    yyyy_MM_dd(booleanArrayOf(true, true, true, false, false, false)),
    yyyy_MM_dd_HH_mm(booleanArrayOf(true, true, true, true, true, false)),
    yyyy_MM_dd_HH_mm_ss(booleanArrayOf(true, true, true, true, true, true))
}
