/*
 * Bottom sheet that lets the user pick an asset from two lists, cash and debt, each filled from a
 * LiveData on the view model and shown through its own ChooseAssetsAdapter. Callers must set
 * selectedAssets, showSelectNo and the listeners before init runs, because init reads them only
 * once. onResume asks the view model to reload the assets, so the lists refresh after returning
 * from AddAssetsActivity. Picking an item from either list reports it to onAssetsSelectListener
 * and as a posted ChooseAssetsEvent, then closes the sheet.
 */
package emmo.charge.app.view.dialog

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import emmo.charge.app.activity.AddAssetsActivity
import emmo.charge.app.adapter.ChooseAssetsAdapter
import emmo.charge.app.base.BaseChargeBottomSheetDialog
import emmo.charge.app.databinding.DialogChooseAssetsBinding
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.entity.event.ChooseAssetsEvent
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.viewmodel.DialogChooseAssetsViewModel
import emmo.charge.base.expand.postEvent
import emmo.charge.base.utils.DeviceUtils

class ChooseAssetsDialog :
    BaseChargeBottomSheetDialog<DialogChooseAssetsBinding, DialogChooseAssetsViewModel>() {

    /**
     * Both adapters are created in initCash and initDebt; reading them before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cashAdapter: ChooseAssetsAdapter
    private lateinit var debtAdapter: ChooseAssetsAdapter
    /**
     * Only its id is used, copied into both adapters during init, so changing it after init does
     * not move the mark in the lists.
     */
    var selectedAssets: ChargeAssets? = null
    var onAssetsSelectListener: ((ChargeAssets) -> Unit)? = null
    /**
     * Read once in init to show or hide the choose-none row.
     */
    var showSelectNo = false
    var onSelectNoListener: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
    }

    override fun init() {
        binding.apply {
            imvBack.crClick { dismiss() }
            if (showSelectNo) {
                tvChooseNo.visibility = View.VISIBLE
            } else {
                tvChooseNo.visibility = View.GONE
            }
            // Reports that no asset was chosen and closes; onAssetsSelectListener is not called on
            // this path.
            tvChooseNo.crClick {
                onSelectNoListener?.invoke()
                dismiss()
            }
            imvAddAssets.crClick { startActivity(Intent(requireContext(), AddAssetsActivity::class.java)) }
            tvCreateWallet.crClick { startActivity(Intent(requireContext(), AddAssetsActivity::class.java)) }

            // The create-wallet prompt is shown only while the view model reports no assets.
            viewModel.hasData.observe(this@ChooseAssetsDialog) {
                if (it) tvCreateWallet.visibility = View.GONE else tvCreateWallet.visibility = View.VISIBLE
            }
        }
        initCash()
        initDebt()
    }

    private fun initCash() {
        binding.apply {
            rvCash.layoutManager = LinearLayoutManager(requireContext())
            cashAdapter = ChooseAssetsAdapter()
            // Each pick is delivered twice, to the direct listener and as a posted event for other
            // subscribers, and then the sheet closes.
            cashAdapter.crItemClick { item, view, position ->
                onAssetsSelectListener?.invoke(item)
                postEvent(ChooseAssetsEvent(item))
                dismiss()
            }
            rvCash.adapter = cashAdapter
            // The same id goes to both adapters, so whichever list holds the asset can mark it.
            selectedAssets?.let { cashAdapter.chooseAssetsId = it.id }

            // The section header is hidden for an empty list, so with no cash assets only the debt
            // section shows.
            viewModel.cashAssetsList.observe(this@ChooseAssetsDialog) {
                if (it.isEmpty()) {
                    rlCashTop.visibility = View.GONE
                } else {
                    rlCashTop.visibility = View.VISIBLE
                }
                cashAdapter.submitList(it)
            }
        }
    }

    private fun initDebt() {
        binding.apply {
            rvDebt.layoutManager = LinearLayoutManager(requireContext())
            debtAdapter = ChooseAssetsAdapter()
            debtAdapter.crItemClick { item, view, position ->
                onAssetsSelectListener?.invoke(item)
                postEvent(ChooseAssetsEvent(item))
                dismiss()
            }
            rvDebt.adapter = debtAdapter
            selectedAssets?.let { debtAdapter.chooseAssetsId = it.id }

            // Same rule as the cash list: rlDebtTop is hidden when the debt list is empty.
            viewModel.debtAssetsList.observe(this@ChooseAssetsDialog) {
                if (it.isEmpty()) {
                    rlDebtTop.visibility = View.GONE
                } else {
                    rlDebtTop.visibility = View.VISIBLE
                }
                debtAdapter.submitList(it)
            }
        }
    }

    /**
     * Half the screen height, so a 2400 px tall screen gives a 1200 px sheet.
     */
    override fun initHeight(): Int {
        return DeviceUtils.getScreenHeight(requireContext()) / 2
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    fun setData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from AddAssetsActivity, so a newly added
        // asset appears without reopening the dialog.
        viewModel.initAssets()
    }

}
