/*
 * A dialog view that picks a date and a time of day. The date comes from the binding's datePicker,
 * and the time lives in currentHour and currentMin, which start at the clock time and change
 * through a CalendarTimeDialog opened from tvTime. Confirming merges the two into one Calendar,
 * hands it to the listener and dismisses. Callers can preset both parts with setDefaultDate and
 * hide the time row with setShowTime.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogCalendarBinding
import emmo.charge.app.expand.crClick
import emmo.charge.base.expand.addZero
import java.util.Calendar

/**
 * 日历对话框
 */
class CalendarDialog(context: Context, attributeSet: AttributeSet) :
        BeautyDialogView<DialogCalendarBinding>(context, attributeSet) {

    var mOnCalendarSelectListener: OnCalendarSelectListener? = null

    interface OnCalendarSelectListener {
        fun onSelect(calendar: Calendar)
    }

    /**
     * Hour of day from 0 to 23 and minute, kept apart from the picker. They overwrite the hour and
     * minute of whatever getSelectedDate returns, and refreshTime must run after they change so
     * tvTime matches.
     */
    var currentHour = 0
    var currentMin = 0

    override fun initView() {
        binding.apply {
            imvClose.crClick {
                dismiss()
            }
            imvCheck.crClick {
                val current = datePicker.getSelectedDate()
                // Only hour and minute are replaced, so seconds and milliseconds stay as
                // getSelectedDate set them.
                current[Calendar.HOUR_OF_DAY] = currentHour
                current[Calendar.MINUTE] = currentMin
                mOnCalendarSelectListener?.onSelect(current)
                dismiss()
            }

            initTime()
        }

    }

    private fun initTime() {
        // Resets the time to now whenever initView runs, and a later setDefaultDate call replaces
        // it.
        val mCurrentCalendar = Calendar.getInstance()
        currentHour = mCurrentCalendar[Calendar.HOUR_OF_DAY]
        currentMin = mCurrentCalendar[Calendar.MINUTE]
        binding.apply {
            refreshTime()
            tvTime.crClick {
                val dialog = CalendarTimeDialog(context)
                // Opens the wheel at the kept time with seconds fixed at 0. The seconds value the
                // wheel reports back is ignored.
                dialog.setDefault(currentHour, currentMin, 0)
                dialog.show(tvTime)
                dialog.onTimeSelected = object : CalendarTimeDialog.OnTimeSelectedListener {
                    override fun onTimeSelected(hour: Int, min: Int, second: Int) {
                        currentHour = hour
                        currentMin = min
                        refreshTime()
                    }
                }
            }
        }
    }

    /**
     * Builds the same merged value as the confirm button but returns it as epoch milliseconds
     * without notifying the listener.
     */
    fun getCurrentDate(): Long {
        val currentDate = binding.datePicker.getSelectedDate();
        currentDate[Calendar.HOUR_OF_DAY] = currentHour
        currentDate[Calendar.MINUTE] = currentMin
        return currentDate.timeInMillis
    }

    /**
     * Unlike getCurrentDate, this returns the picker's date without applying currentHour and
     * currentMin.
     */
    fun getCalendar(): Calendar = binding.datePicker.getSelectedDate()

    /**
     * For example, a timestamp at 14:05 sets currentHour to 14 and currentMin to 5, moves the
     * picker to that day and refreshes the shown time.
     */
    fun setDefaultDate(timeStamp: Long) {
        binding.apply {
            val currentDate = Calendar.getInstance()
            currentDate.timeInMillis = timeStamp
            currentHour = currentDate[Calendar.HOUR_OF_DAY]
            currentMin = currentDate[Calendar.MINUTE]
            datePicker.step2Date(currentDate)
            refreshTime()
        }
    }

    fun setShowTime(isShow: Boolean) {
        binding.rlTime.visibility = if (isShow) VISIBLE else GONE
    }

    fun refreshTime() {
        binding.tvTime.text = "${currentHour.addZero()}:${currentMin.addZero()}"
    }
}
