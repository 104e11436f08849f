/*
 * Shows one asset's detail screen: its name, a transfer or repay button chosen by asset type, and
 * a swipeable list of bill rows from the view model. The asset id comes from the "asset_id" intent
 * extra and is reloaded through viewModel.initData, so the assets and multiList observers redraw
 * the screen. Row taps act on the bill type: types 0 and 1 open a detail screen, while 100 and 101
 * reuse the shared edit and calendar dialogs to change amount and date in place. A popup menu
 * offers edit, transfer, CSV export and asset deletion; the delete dialog is shared with bill
 * deletion, so each path rebinds its title and buttons before showing it.
 */
package emmo.charge.app.activity

import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import emmo.charge.app.R
import emmo.charge.app.adapter.AssetsDetailsAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityAssetsDetailBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemChildClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.toDate
import emmo.charge.app.util.DbDataHelper
import emmo.charge.app.view.EditDialog
import emmo.charge.app.view.dialog.AssetsMenuDialog
import emmo.charge.app.view.dialog.CalendarDialog
import emmo.charge.app.viewmodel.AssetsDetailViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.hideKeyboard
import emmo.charge.base.expand.keep2AfterDot
import emmo.charge.base.expand.startActivity
import emmo.charge.base.expand.toast
import java.util.Calendar

class AssetsDetailActivity: BaseChargeActivity<ActivityAssetsDetailBinding, AssetsDetailViewModel>() {

    /**
     * Assigned in initView; touching it earlier throws because it is lateinit.
     */
    lateinit var adapter: AssetsDetailsAdapter

    override fun initData() {
        // A missing extra falls back to 0L, which is passed on to the view model unchanged.
        val id = intent.getLongExtra("asset_id", 0L)
        viewModel.initData(id)
    }

    override fun initView() {
        val binding = binding
        binding.llRoot.fitStatusBar()
        // Saved before initMenu can run, because the asset-delete path overwrites this title and
        // the bill-delete path must put it back.
        val defaultDeleteTitle = binding.dvDelete.binding.tvTitle.text
        initMenu()
        binding.imvBack.crClick { finish() }
        viewModel.assets.observe(this) {
            binding.tvTitle.text = it.name
            // Type 0 shows the change label and any other type shows pay back;
            // jumpTransformOrRepayment uses the same test to pick transfer_type.
            if (it.type == 0) {
                binding.tvTransform.setText(R.string.change)
            } else {
                binding.tvTransform.setText(R.string.pay_back)
            }
        }
        binding.tvTransform.crClick {
            jumpTransformOrRepayment()
        }
        adapter = AssetsDetailsAdapter()
        binding.rvAssetsDetail.adapter = adapter
        binding.rvAssetsDetail.layoutManager = LinearLayoutManager(mContext)
        viewModel.multiList.observe(this) {
            adapter.submitList(it)
        }

        // Only rows whose view type is 0 react to a tap; other row types are ignored.
        adapter.crItemChildClick(R.id.sl_root) { item, view, position ->
            if (adapter.getItemViewType(position) == 0) {
                item.bill?.let {
                    // Bill types 0 and 1 open the detail screen, 100 and 101 edit inline, and any
                    // other type does nothing.
                    when(it.type) {
                        0, 1 -> {
                            val bundle = Bundle()
                            bundle.putLong("bill_id", item.bill!!.id)
                            startActivity(BillDetailActivity::class.java, bundle)
                        }
                        100 -> {
                            binding.dvEdit.binding.apply {
                                etInput.gravity = Gravity.LEFT
                            }
                            binding.dvEdit.setTitle(loadStringRes(R.string.assets_change))
                            binding.dvEdit.setEditHint(loadStringRes(R.string.input_change_amount))
                            binding.dvEdit.setTvRight(it.date.toDate(false, true, "-"))
                            binding.dvEdit.setEditContent(it.amount.keep2AfterDot())
                            binding.dvEdit.binding.apply {
                                tvRight.crClick {
                                    hideKeyboard()
                                    binding.dvCalendar.show()
                                }
                            }

                            // Seeding the calendar with the bill's date means getCurrentDate
                            // returns that date if the user never opens the picker.
                            this.binding.dvCalendar.setDefaultDate(it.date)
                            // The listener is replaced on every tap, so only the bill tapped last
                            // is wired. It only updates the shown text; the date is read from the
                            // calendar at save time.
                            this.binding.dvCalendar.mOnCalendarSelectListener = object :
                                CalendarDialog.OnCalendarSelectListener {
                                override fun onSelect(calendar: Calendar) {
                                    binding.dvEdit.setTvRight(calendar.timeInMillis.toDate(false, true, "-"))
                                }
                            }

                            this.binding.dvEdit.mOnCheckListener = object : EditDialog.OnCheckListener {
                                override fun onCheck(editContent: String) {
                                    // Input that does not parse as a number, such as "" or
                                    // "1.2.3", returns without saving.
                                    val content = editContent.toDoubleOrNull() ?: return
                                    // Saves the new amount and the calendar's date on the bill,
                                    // then reloads the asset so the list and totals refresh.
                                    it.updateAmount(content, binding.dvCalendar.getCurrentDate())
                                    val id = intent.getLongExtra("asset_id", 0L)
                                    viewModel.initData(id)
                                }
                            }
                            this.binding.dvEdit.show()
                        }
                        // Same flow as type 100 with transfer wording; here the calendar is shown
                        // before the keyboard is hidden.
                        101 -> {
                            binding.dvEdit.binding.apply {
                                etInput.gravity = Gravity.LEFT
                            }
                            binding.dvEdit.setTitle(loadStringRes(R.string.edit_transform_amount))
                            binding.dvEdit.setEditHint(loadStringRes(R.string.input_transform_amount))
                            binding.dvEdit.setTvRight(it.date.toDate(false, true, "-"))
                            binding.dvEdit.setEditContent(it.amount.keep2AfterDot())
                            binding.dvEdit.binding.apply {
                                tvRight.crClick {
                                    binding.dvCalendar.show()
                                    hideKeyboard()
                                }
                            }
                            this.binding.dvCalendar.setDefaultDate(it.date)
                            this.binding.dvCalendar.mOnCalendarSelectListener = object :
                                CalendarDialog.OnCalendarSelectListener {
                                override fun onSelect(calendar: Calendar) {
                                    binding.dvEdit.setTvRight(calendar.timeInMillis.toDate(false, true, "-"))
                                }

                            }

                            this.binding.dvEdit.mOnCheckListener = object : EditDialog.OnCheckListener {
                                override fun onCheck(editContent: String) {
                                    val content = editContent.toDoubleOrNull() ?: return
                                    it.updateAmount(content, binding.dvCalendar.getCurrentDate())
                                    val id = intent.getLongExtra("asset_id", 0L)
                                    viewModel.initData(id)
                                }

                            }
                            this.binding.dvEdit.show()
                        }
                    }
                }
            }
        }
        // The edit icon opens the add-bill screen with the bill's id, for rows that carry a bill.
        adapter.crItemChildClick(R.id.imv_edit) { item, view, position ->
            item.bill?.let {
                val bundle = Bundle()
                bundle.putLong("bill_id", it.id)
                startActivity(AddBillActivity::class.java, bundle)
            }
        }
        adapter.crItemChildClick(R.id.imv_delete) { item, view, position ->
            val vh = binding.rvAssetsDetail.findViewHolderForAdapterPosition(position) as AssetsDetailsAdapter.ItemVH
            vh.viewBinding.swipeLayout.resetStatus()
            binding.dvDelete.binding.apply {
                // Restores the bill-delete wording in case the asset-delete path changed it.
                tvTitle.text = defaultDeleteTitle
                // Rebinding on each tap makes the OK button act on this row's item and not on one
                // tapped earlier.
                imvOk.crClick {
                    // The row is removed from the adapter before the database delete, and
                    // notifyDataSetChanged redraws the whole list.
                    adapter.remove(item)
                    adapter.notifyDataSetChanged()
                    DbDataHelper.deleteBill(item.bill!!)
                    binding.dvDelete.dismiss()
                }
                imvCancel.crClick {
                    binding.dvDelete.dismiss()
                }
            }
            binding.dvDelete.show()
        }
        binding.imvAddBill.crClick {
            // Does nothing until the asset has loaded. The id goes under "assets_id", not the
            // "asset_id" key this screen reads.
            viewModel.assets.value?.let {
                val bundle = Bundle()
                bundle.putLong("assets_id", it.id)
                startActivity(AddBillActivity::class.java, bundle)
            }
        }
    }

    /**
     * Needs the asset to be loaded, because of the !! on its value. Example: type 0 sends
     * transfer_type 0, and type 2 sends 1.
     */
    private fun jumpTransformOrRepayment() {
        val bundle = Bundle()
        bundle.putLong("asset_id", intent.getLongExtra("asset_id", 0L))
        viewModel.assets.value!!.apply {
            if (type == 0) {
                bundle.putInt("transfer_type", 0)
            } else {
                bundle.putInt("transfer_type", 1)
            }
        }
        startActivity(TransferActivity::class.java, bundle)
    }

    /**
     * Always sends transfer_type 0, whatever the asset's type.
     */
    fun jumpTransform() {
        val bundle = Bundle()
        bundle.putLong("asset_id", intent.getLongExtra("asset_id", 0L))
        bundle.putInt("transfer_type", 0)
        startActivity(TransferActivity::class.java, bundle)
    }

    /**
     * A new menu dialog is built on every tap and anchored to the more button.
     */
    private fun initMenu() {
        val binding = binding
        binding.imvMore.crClick {
            AssetsMenuDialog(mContext).apply {
                this.binding.apply {
                    llEdit.crClick {
                        viewModel.assets.value?.let {
                            val bundle = Bundle()
                            bundle.putLong("assets_id", it.id)
                            startActivity(AddAssetsActivity::class.java, bundle)
                        }
                        dismiss()
                    }
                    llTransform.crClick {
                        jumpTransform()
                        dismiss()
                    }
                    llExport.crClick {
                        // An export result of "0" means there was nothing to write, so a toast is
                        // shown. Any other value is passed on as the CSV path.
                        val path = viewModel.export()
                        if (path == "0") {
                            this@AssetsDetailActivity.toast(loadStringRes(R.string.no_data))
                        } else {
                            val bundle = Bundle()
                            bundle.putString("csv_path", path)
                            startActivity(ViewCsvActivity::class.java, bundle)
                        }
                        dismiss()
                    }
                    // Reuses the shared delete dialog, so it sets its own title and buttons here.
                    llDelete.crClick {
                        binding.dvDelete.binding.apply {
                            // Inside this apply, dismiss closes the menu popup, because the view
                            // binding has no dismiss of its own.
                            dismiss()
                            tvTitle.setText(loadStringRes(R.string.is_sure_delete_assets))
                            imvCancel.crClick {
                                binding.dvDelete.dismiss()
                            }
                            imvOk.crClick {
                                // Deletes the asset and then closes this screen, since nothing is
                                // left to show.
                                viewModel.deleteAssets()
                                finish()
                                binding.dvDelete.dismiss()
                            }
                        }
                        binding.dvDelete.show()
                    }
                }
            }.show(binding.imvMore)
        }
    }

    /**
     * Reloading on every resume brings in changes made on the add-bill, add-asset or transfer
     * screens when the user returns.
     */
    override fun onResume() {
        super.onResume()
        val id = intent.getLongExtra("asset_id", 0L)
        viewModel.initData(id)
    }
}
