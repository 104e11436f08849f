/*
 * Lets the user pick a date range either from a horizontal list of preset ranges or from two date
 * pickers, and reports the result through mOnDateRangeChangedListener before closing. initView
 * styles the sheet, fills the preset list, seeds the pickers with the first day of the current
 * month and today, and wires every click. One Calendar instance is shared by the initial setup and
 * both picker callbacks, and each of them sets all date and time fields before reading it. The
 * start bound is midnight at the start of its day and the end bound is midnight after its day, so
 * a custom range covers whole days.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import emmo.charge.app.adapter.DateRangeAdapter
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.constant.CRConstant
import emmo.charge.app.databinding.DialogExportChooseTimeBinding
import emmo.charge.app.entity.DateRangeEntity
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.expand.toDate
import emmo.charge.app.view.theme.CRTheme
import emmo.charge.base.expand.spaceDivider
import java.util.Calendar

class ChooseDateRangeDialog(
    context: Context, attributeSet: AttributeSet
) : BeautyDialogView<DialogExportChooseTimeBinding>(context, attributeSet) {

    interface OnDateRangeChangedListener {
        fun onDateRangeChanged(dateRange: DateRangeEntity)
    }

    /**
     * Called at most once per confirmed choice; tapping the backdrop or the close icon dismisses
     * without calling it.
     */
    var mOnDateRangeChangedListener: OnDateRangeChangedListener? = null

    override fun initView() = with(binding) {
        setContentViewColor(0)
        llContent.setBackgroundColor(CRTheme.theme.lighten())
        slStartDate.setLayoutBackground(CRTheme.theme.darken(0.01f))
        slEndDate.setLayoutBackground(CRTheme.theme.darken(0.01f))
        flRoot crClick { dismiss() }
        rvRange.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val dateAdapter = DateRangeAdapter()
        rvRange.adapter = dateAdapter
        rvRange.spaceDivider(10)
        dateAdapter.submitList(CRConstant.DATE_RANGE)
        // A preset tap reports the entity with false and the tapped item instead of millisecond
        // bounds.
        dateAdapter crItemClick { item, _, _ ->
            mOnDateRangeChangedListener?.onDateRangeChanged(DateRangeEntity(false, item))
            dismiss()
        }

        val calendar = Calendar.getInstance()
        // Clearing milliseconds is needed because the six-argument set calls below leave that
        // field untouched, which would otherwise leak the current milliseconds into every bound.
        calendar.set(Calendar.MILLISECOND, 0)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The end bound is midnight of the day after the chosen one
        calendar.set(year, month, day + 1, 0, 0, 0)
        // Calendar is lenient by default, so day + 1 rolls over; on 31 March the end becomes 1
        // April at 00:00.
        var endDate = calendar.timeInMillis
        calendar.set(year, month, 1, 0, 0, 0)
        var startDate = calendar.timeInMillis

        tvStartDate.text = startDate.toDate()
        tvEndDate.text = endDate.toDate(datePre = true)

        startPickDialog.showAll()
        // The calendar now holds the first of the month, so the start picker defaults to day 1;
        // the pickers take 1-based months, hence the + 1.
        startPickDialog.setDefaultDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
        endPickDialog.showAll()
        endPickDialog.setDefaultDate(year, month + 1, day)

        startPickDialog.onSelectListener = object : DatePickDialog.OnDateSelectListener {
            override fun onDateSelect(y: Int, m: Int, d: Int) {
                calendar.set(y, m - 1, d, 0, 0, 0)
                startDate = calendar.timeInMillis
                tvStartDate.text = startDate.toDate()
            }
        }

        endPickDialog.onSelectListener = object : DatePickDialog.OnDateSelectListener {
            override fun onDateSelect(y: Int, m: Int, d: Int) {
                // Adding a day makes the end exclusive: picking 5 June gives 6 June at 00:00,
                // which still includes all of 5 June.
                calendar.set(y, m - 1, d + 1, 0, 0, 0)
                endDate = calendar.timeInMillis
                tvEndDate.text = endDate.toDate(datePre = true)
            }
        }

        imvCheck crClick {
            // Reports true with the bounds last picked, or with the month-to-date defaults if
            // neither picker was used.
            mOnDateRangeChangedListener?.onDateRangeChanged(DateRangeEntity(true, startTime = startDate, endTime = endDate))
            dismiss()
        }
        slStartDate crClick {
            startPickDialog.show()
        }
        slEndDate crClick {
            endPickDialog.show()
        }
        imvClose crClick {
            dismiss()
        }
    }
}
