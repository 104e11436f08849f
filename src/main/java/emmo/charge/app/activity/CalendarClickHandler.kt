/*
 * On click, inflates the calendar dialog from its stub the first time, sets it to the view model's
 * current timestamp, shows it and attaches a CalendarSelectListener.
 */
package emmo.charge.app.activity

import android.view.View
import emmo.charge.app.databinding.ActivityAddBillBinding
import emmo.charge.app.view.dialog.CalendarDialog

class CalendarClickHandler(
    private val binding: ActivityAddBillBinding,
    private val activity: AddBillActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        // A ViewStub has no parent after it is inflated, so only the first click inflates it and
        // later clicks reuse activity.dvCalendar.
        if (binding.stubCalendar.parent != null) {
            activity.dvCalendar = binding.stubCalendar.inflate() as CalendarDialog
        }
        activity.viewModel.timestamp.value?.let { timestamp ->
            activity.dvCalendar?.setDefaultDate(timestamp)
        }
        activity.dvCalendar?.show()
        // The listener is set after show and replaced with a new instance on every click.
        activity.dvCalendar?.mOnCalendarSelectListener = CalendarSelectListener(activity)
    }
}
