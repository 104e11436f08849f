/*
 * Date-picker dialog built on a wheel picker. initView limits the selectable range and wires the
 * buttons, and the public methods let the caller preset a date and choose which wheels show.
 * Confirming reads the wheel's current year, month and day, reports them through onSelectListener
 * and then closes.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogYearMonthBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.util.CRUtil
import java.lang.reflect.InvocationTargetException

class DatePickDialog@Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
constructor(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogYearMonthBinding>(context, attributeSet) {

    var onSelectListener: OnDateSelectListener? = null

    override fun initView() {
        binding.run {
            // The range runs from January 1970 to January 3000, and it is set before any default
            // date a caller passes later.
            setRange(1970, 3000, 1, 1)
            imvClose.crClick {
                dismiss()
            }
            imvCheck.crClick {
                onSelectListener?.onDateSelect(
                    dateWheel.selectedYear,
                    dateWheel.selectedMonth,
                    dateWheel.selectedDay
                )
                dismiss()
            }
            // Each wheel change only plays feedback through CRUtil; the values are not kept here,
            // because confirm reads them straight from the wheel.
            dateWheel.setOnDateSelectedListener { year, month, day ->
                CRUtil.vibratorAndSound(context)
            }
        }
    }

    /**
     * day defaults to 0 for callers that only pass a year and a month.
     */
    fun setDefaultDate(year:Int,month:Int,day:Int=0){
        binding.run {
            dateWheel.setDefaultValue(DateEntity().apply {
                setYear(year)
                setMonth(month)
                setDay(day)
            })
        }
    }
    /**
     * Only the month wheel is hidden; showYearMonth shows it again but leaves the date mode alone,
     * unlike showAll.
     */
    fun showYearOnly() {
        binding.dateWheel.monthWheelView.visibility = View.GONE
    }

    fun showYearMonth() {
        binding.dateWheel.monthWheelView.visibility = View.VISIBLE
    }

    fun showAll() {
        binding.dateWheel.setDateMode(DateMode.YEAR_MONTH_DAY)
    }

    /**
     * Only the year and the month bound the range; the day is never set on either end's
     * DateEntity.
     */
    fun setRange(startYear:Int,endYear:Int,startMonth:Int,endMonth:Int){
        val startDate = DateEntity().apply {
            setYear(startYear)
            setMonth(startMonth)
        }
        val endDate = DateEntity().apply {
            setYear(endYear)
            setMonth(endMonth)
        }
        binding.dateWheel.setRange(startDate,endDate)
    }

    interface OnDateSelectListener {
        fun onDateSelect(year: Int, month: Int, day: Int)
    }
}
