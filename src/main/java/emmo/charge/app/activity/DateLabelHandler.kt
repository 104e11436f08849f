/*
 * Turns a timestamp into the date label in tvDate. It reads today's and yesterday's year, month
 * and day from one Calendar, then points the same Calendar at the selected time. Comparing the two
 * sets of fields picks the label text, text size and icon.
 */
package emmo.charge.app.activity

import emmo.charge.app.R
import emmo.charge.app.databinding.ActivityAddBillBinding
import emmo.charge.app.expand.loadStringRes
import emmo.charge.base.expand.addZero
import emmo.charge.base.expand.loadLeftImage
import java.util.Calendar

class DateLabelHandler(private val binding: ActivityAddBillBinding) : (Long) -> Unit {

    override fun invoke(it: Long) {
        var calendar = Calendar.getInstance()
        var currentYear = calendar.get(Calendar.YEAR)
        var currentMonth = calendar.get(Calendar.MONTH)
        var currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        // Going back one day lets Calendar cross month and year boundaries, so on January 1
        // yesterday is December 31 of the year before.
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        var yesterdayYear = calendar.get(Calendar.YEAR)
        var yesterdayMonth = calendar.get(Calendar.MONTH)
        var yesterdayDay = calendar.get(Calendar.DAY_OF_MONTH)

        // The same Calendar is reused here, so the today and yesterday fields must be read before
        // this line.
        calendar.timeInMillis = it
        var selectYear = calendar.get(Calendar.YEAR)
        var selectMonth = calendar.get(Calendar.MONTH)
        var selectDay = calendar.get(Calendar.DAY_OF_MONTH)

        // The icon and the 16sp size are set again on every call because the later branches shrink
        // the text or remove the drawable.
        binding.tvDate.loadLeftImage(R.mipmap.ic_calendar)
        binding.tvDate.textSize = 16f
        when {
            currentYear == selectYear && currentMonth == selectMonth && currentDay == selectDay -> {
                binding.tvDate.text = loadStringRes(R.string.today)
            }
            yesterdayYear == selectYear && yesterdayMonth == selectMonth && yesterdayDay == selectDay -> {
                binding.tvDate.text = loadStringRes(R.string.yesterday)
            }
            // Same year but not today or yesterday shows only month and day; Calendar.MONTH counts
            // from zero, so March (2) is written as 3 before addZero.
            currentYear == selectYear -> {
                binding.tvDate.textSize = 14f
                binding.tvDate.text = "${(selectMonth + 1).addZero()}.${selectDay.addZero()}"
            }
            else -> {
                binding.tvDate.textSize = 12f
                binding.tvDate.setCompoundDrawables(null, null, null, null)
                binding.tvDate.text =
                    "$selectYear-${(selectMonth + 1).addZero()}-${selectDay.addZero()}"
            }
        }
    }
}
