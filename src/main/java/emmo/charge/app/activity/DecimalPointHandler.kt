/*
 * Appends a decimal point to the amount in tvNum when the last operand has none, and writes 0.
 * when that operand is empty.
 */
package emmo.charge.app.activity

import android.view.View
import emmo.charge.app.databinding.ActivityAddBillBinding

class DecimalPointHandler(private val binding: ActivityAddBillBinding) : (View) -> Unit {

    override fun invoke(it: View) {
        var numStr = binding.tvNum.text.toString()
        // Only the last operand of the expression decides whether a point may be added
        var lastNum = if (numStr.contains("+")) {
            // Plus is checked first, so when both signs appear only the text after the last plus
            // counts: 3+1-2 gives 1-2, which has no point, so one is added.
            numStr.split("+").let {
                it[it.size - 1]
            }
        } else if (numStr.contains("-")) {
            numStr.split("-").let {
                it[it.size - 1]
            }
        } else {
            numStr
        }
        // An empty operand, as after a trailing operator in 5+, turns the text into 5+0.
        if (lastNum.isEmpty()) {
            binding.tvNum.text = "${numStr}0."
        } else if (!lastNum.contains(".")) {
            binding.tvNum.text = "$numStr."
        }
    }
}
