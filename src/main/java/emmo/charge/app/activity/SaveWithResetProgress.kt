/*
 * Shows a saving state on the save-and-reset button for one second: expense colour, white text and
 * clicks disabled. It then restores the theme's lightened colour, black text and clickability.
 */
package emmo.charge.app.activity

import android.graphics.Color
import emmo.charge.app.R
import emmo.charge.app.databinding.ActivityAddBillBinding
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.view.theme.CRTheme
import kotlinx.coroutines.delay

suspend fun AddBillActivity.showSaveWithResetProgress(binding: ActivityAddBillBinding) {
    binding.slSaveWithReset.setLayoutBackground(R.color.expend_color.loadColorRes())
    binding.slSaveWithReset.isClickable = false
    binding.tvSaveWithReset.setText(R.string.is_saving_bill)
    binding.tvSaveWithReset.setTextColor(Color.WHITE)
    // Suspends the calling coroutine rather than blocking the thread, so the UI stays responsive
    // while the saving label is shown.
    delay(1000L)
    binding.slSaveWithReset.isClickable = true
    binding.slSaveWithReset.setLayoutBackground(CRTheme.theme.lighten())
    binding.tvSaveWithReset.setText(R.string.save_record_latter)
    binding.tvSaveWithReset.setTextColor(Color.BLACK)
}
