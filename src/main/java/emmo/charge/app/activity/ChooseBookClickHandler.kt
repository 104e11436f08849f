/*
 * On click, inflates ChooseBookDialog from stubBook the first time, shows it and sets a
 * BookSelectListener so that a picked book reaches the view model.
 */
package emmo.charge.app.activity

import android.view.View
import emmo.charge.app.databinding.ActivityAddBillBinding
import emmo.charge.app.view.dialog.ChooseBookDialog

class ChooseBookClickHandler(
    private val binding: ActivityAddBillBinding,
    private val activity: AddBillActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        // stubBook has a parent only before its first inflate, so later clicks reuse
        // activity.dvBook.
        if (binding.stubBook.parent != null) {
            activity.dvBook = binding.stubBook.inflate() as ChooseBookDialog
        }
        activity.dvBook?.show()
        activity.dvBook?.mOnBookSelectListener = BookSelectListener(activity)
    }
}
