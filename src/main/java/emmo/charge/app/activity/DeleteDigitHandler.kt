/*
 * Removes the last character from tvNum and shows 0 instead of leaving the text empty.
 */
package emmo.charge.app.activity

import android.view.View
import emmo.charge.app.databinding.ActivityAddBillBinding

class DeleteDigitHandler(private val binding: ActivityAddBillBinding) : (View) -> Unit {

    override fun invoke(it: View) {
        var curr = binding.tvNum.text.toString()
        if (curr.isNotEmpty()) {
            // A single character, such as 7, becomes 0; empty text is left as it is.
            if (curr.length == 1) {
                binding.tvNum.text = "0"
            } else {
                binding.tvNum.text = curr.substring(0, curr.length - 1)
            }
        }
    }
}
