/*
 * Resets the amount in tvNum to 0; empty text stays empty, since the reset runs only when there is
 * text.
 */
package emmo.charge.app.activity

import android.view.View
import emmo.charge.app.databinding.ActivityAddBillBinding

class ResetZeroHandler(private val binding: ActivityAddBillBinding) : (View) -> Unit {

    override fun invoke(it: View) {
        var curr = binding.tvNum.text.toString()
        if (curr.isNotEmpty()) {
            binding.tvNum.text = "0"
        }
    }
}
