/*
 * Passes the date chosen in CalendarDialog to the view model as epoch milliseconds through
 * setTimestamp.
 */
package emmo.charge.app.activity

import emmo.charge.app.view.dialog.CalendarDialog
import java.util.Calendar

class CalendarSelectListener(private val activity: AddBillActivity) : CalendarDialog.OnCalendarSelectListener {

    override fun onSelect(calendar: Calendar) {
        activity.viewModel.setTimestamp(calendar.timeInMillis)
    }
}
