/*
 * Shows the bills of one charge type, filtered by book and time range, in a swipeable list where
 * rows can be opened, edited or deleted. initData copies the intent extras into the view model.
 * initView then builds the list and binds typeList to the adapter. onResume calls
 * viewModel.initData, so the list reloads each time the screen comes back to the front, for
 * example after editing a bill.
 */
package emmo.charge.app.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import emmo.charge.app.R
import emmo.charge.app.adapter.TypeDetailAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityTypeDetailBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemChildClick
import emmo.charge.app.util.DbDataHelper
import emmo.charge.app.viewmodel.TypeDetailViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.startActivity

class TypeDetailActivity: BaseChargeActivity<ActivityTypeDetailBinding, TypeDetailViewModel>() {

    /**
     * Assigned in initView; reading it before then throws.
     */
    lateinit var adapter: TypeDetailAdapter

    override fun initData() {
        // Any missing extra falls back to 0.
        val typeId = intent.getLongExtra("type_id", 0)
        val bookId = intent.getLongExtra("book_id", 0)
        val startTime = intent.getLongExtra("start_timestamp", 0)
        val endTime = intent.getLongExtra("end_timestamp", 0)
        viewModel.chargeTypeId = typeId
        viewModel.bookId = bookId
        viewModel.startTimeStamp = startTime
        viewModel.endTimeStamp = endTime
    }

    override fun initView() {
        binding.llRoot.fitStatusBar()
        binding.llRoot.fitNavigationBar()
        binding.imvBack.crClick { finish() }

        adapter = TypeDetailAdapter()
        binding.rvType.layoutManager = LinearLayoutManager(mContext)
        binding.rvType.adapter = adapter

        // Each typeList emission replaces the whole adapter list, including the reload triggered
        // by every onResume.
        viewModel.typeList.observe(this) {
            adapter.submitList(it)
        }


        // Only bill rows open bill details; taps on other rows do nothing.
        adapter.crItemChildClick(R.id.sl_root) {item, _, position ->
            if (adapter.getItemViewType(position) == TypeDetailAdapter.ITEM_TYPE) {
                //bill
                if (item.bill != null) {
                    val extra = Bundle()
                    extra.putLong("bill_id", item.bill!!.id)
                    startActivity(BillDetailActivity::class.java, extra)
                }
            }
        }
        // Opens the add-bill screen with this bill's id, so the bill can be edited; rows without a
        // bill are ignored.
        adapter.crItemChildClick(R.id.imv_edit) {item, _, position ->
            if (item.bill != null) {
                val extra = Bundle()
                extra.putLong("bill_id", item.bill!!.id)
                startActivity(AddBillActivity::class.java, extra)
            }
        }

        adapter.crItemChildClick(R.id.imv_delete) {item, _, position ->
            val itemVH = binding.rvType.findViewHolderForAdapterPosition(position) as TypeDetailAdapter.ItemVH
            // Closes the swiped row before the confirm dialog appears.
            itemVH.viewBinding.swipeLayout.resetStatus()
            val binding = binding.dvDelete.binding
            // The listeners are set again on every delete tap, so OK always acts on the item
            // tapped last.
            binding.imvOk.crClick {
                // Removes the row from the list first, then deletes the bill from the database.
                adapter.remove(item)
                adapter.notifyDataSetChanged()
                DbDataHelper.deleteBill(item.bill!!)
                this@TypeDetailActivity.binding.dvDelete.dismiss()
            }
            binding.imvCancel.crClick {
                this@TypeDetailActivity.binding.dvDelete.dismiss()
            }
            this@TypeDetailActivity.binding.dvDelete.show()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.initData()
    }
}
