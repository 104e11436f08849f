/*
 * Shows the chosen asset, or that none is chosen, in tvChooseAssets and shows or hides the
 * slRemoveAssets control to match.
 */
package emmo.charge.app.activity

import android.view.View
import emmo.charge.app.R
import emmo.charge.app.databinding.ActivityAddBillBinding
import emmo.charge.app.entity.db.ChargeAssets

class ChooseAssetsHandler(private val binding: ActivityAddBillBinding) : (ChargeAssets?) -> Unit {

    override fun invoke(it: ChargeAssets?) {
        // Null means no asset is chosen, so the choose_assets prompt is shown and the remove
        // control is hidden.
        if (it == null) {
            binding.tvChooseAssets.setText(R.string.choose_assets)
            binding.slRemoveAssets.visibility = View.GONE
        } else {
            binding.slRemoveAssets.visibility = View.VISIBLE
            binding.tvChooseAssets.text = it.name
        }
    }
}
