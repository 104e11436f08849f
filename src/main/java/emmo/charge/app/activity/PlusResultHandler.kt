/*
 * On click, passes the current tvNum expression to the view model's calPlusResult and replaces
 * tvNum with the string it returns.
 */
package emmo.charge.app.activity

import android.view.View
import emmo.charge.app.databinding.ActivityAddBillBinding

class PlusResultHandler(
    private val binding: ActivityAddBillBinding,
    private val activity: AddBillActivity
) : (View) -> Unit {

    override fun invoke(it: View) {
        var numStr = binding.tvNum.text.toString()
        binding.tvNum.text = activity.viewModel.calPlusResult(numStr)
    }
}
