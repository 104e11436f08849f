/*
 * Pairs a year with a month it treats as zero-based for display, adding localized year and month
 * suffixes under a Chinese default locale; equality and hashing use both fields.
 */
package emmo.charge.app.entity

import emmo.charge.app.R
import emmo.charge.app.expand.loadStringRes
import emmo.charge.base.expand.addZero
import java.util.Locale

/**
 * 年月实体类
 */
data class YearMonthEntity(
    val year: Int,
    val month: Int
) {
    /**
     * Adds 1 because month is zero-based, so month 0 formats as 1 before addZero pads it.
     */
    fun toDateString(): String {
        return if (Locale.getDefault().language == "zh") {
            "$year${loadStringRes(R.string.year)}${(month + 1).addZero()}${loadStringRes(R.string.month)}"
        } else {
            "$year/${(month + 1).addZero()}"
        }
    }

    fun toYearString(): String {
        return if (Locale.getDefault().language == "zh") {
            "$year${loadStringRes(R.string.year)}"
        } else {
            "$year"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is YearMonthEntity && other.year == year && other.month == month) {
            return true
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        // For example, year 2024 with month 3 hashes to 62747.
        return year * 31 + month
    }
}
