/*
 * Shows a list of categories for one of two tabs (expend and income) and lets the user reorder,
 * switch, delete or edit them. initData copies the starting tab from the intent into the view
 * model, and initView wires up the tab bar, the list and the edit toggle. The view model's
 * typeList and isEditing LiveData drive the adapter, and row clicks call view model methods. Rows
 * can only be dragged from the sort handle, and TypeDrag decides which rows may move.
 */
package emmo.charge.app.activity

import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.dragswipe.QuickDragAndSwipe
import com.chad.library.adapter4.dragswipe.setItemDragListener
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import emmo.charge.app.R
import emmo.charge.app.adapter.EditTypeAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityEditTypeBinding
import emmo.charge.app.entity.TextTabData
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemChildClick
import emmo.charge.app.expand.crItemChildLongClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.CRUtil
import emmo.charge.app.viewmodel.EditTypeViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.startActivity
import emmo.charge.base.view.swipelayout.State

class EditTypeActivity : BaseChargeActivity<ActivityEditTypeBinding, EditTypeViewModel>() {

    /**
     * Assigned in initRV; TypeDrag and every observer read it, so it must be set before any row is
     * touched.
     */
    lateinit var adapter: EditTypeAdapter

    override fun initData() {
        // Defaults to 0, the first tab, when the extra is missing; initTop later reads this value
        // to select the tab.
        val initType = intent.getIntExtra("init_type", 0)
        viewModel.itemType = initType
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up categories added or edited in AddTypeActivity after
        // the user returns.
        viewModel.initData()
    }

    override fun initView() {
        binding.run {
            llRoot.fitStatusBar()
            tvEdit.fitNavigationBar()
            initTop()
            initRV()
            initEdit()
        }
    }

    private fun initTop() {
        binding.run {
            imvBack.crClick {
                finish()
            }
            imvAdd.crClick {
                val bundle = Bundle()
                // Passes the current tab so the add screen starts on the same kind.
                bundle.putInt("init_type", viewModel.itemType)
                startActivity(AddTypeActivity::class.java, bundle)
            }
            tabType.setTabData(
                arrayListOf<CustomTabEntity>(
                    TextTabData(R.string.expend.loadStringRes()),
                    TextTabData(R.string.income.loadStringRes())
                )
            )
            tabType.currentTab = viewModel.itemType
            tabType.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    CRUtil.vibratorAndSound(mContext)
                    // Changing the tab changes which kind initData loads, so the list is reloaded
                    // right after.
                    viewModel.itemType = position
                    viewModel.initData()
                }

                override fun onTabReselect(position: Int) {}
            })
        }
    }

    private fun initRV() {
        binding.run {
            rvType.layoutManager = LinearLayoutManager(mContext)
            adapter = EditTypeAdapter()
            rvType.adapter = adapter
            // Swipe and long-press dragging are both off, so a drag only starts from startDrag on
            // the sort handle, and only up or down.
            val swipe = TypeDrag()
                .setDragMoveFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN)
                .setItemViewSwipeEnabled(false)
                .setLongPressDragEnabled(false)
            // setDataCallback(adapter) makes the helper move entries in the adapter's list as a
            // row is dragged.
            swipe.attachToRecyclerView(rvType)
                .setDataCallback(adapter)
                .setItemDragListener()

            viewModel.typeList.observe(this@EditTypeActivity) {
                adapter.submitList(it)
            }

            viewModel.isEditing.observe(this@EditTypeActivity) {
                adapter.isEditing = it
                // The whole list is redrawn because every row's look depends on the editing flag.
                adapter.notifyDataSetChanged()
            }
            adapter.crItemChildLongClick(R.id.imv_sort) { _, _, i ->
                swipe.startDrag(i)
                false
            }
            adapter.crItemChildClick(R.id.imv_switch) { item, _, _ ->
                item.typeItem?.let {
                    viewModel.switchTypeState(it)
                    viewModel.initData()
                }
            }
            adapter.crItemChildClick(R.id.imv_delete) { item, _, i ->
                item.typeItem?.let {
                    // The cast expects the row at i to be an ItemVH that is bound on screen.
                    val holder = rvType.findViewHolderForAdapterPosition(i) as EditTypeAdapter.ItemVH
                    // Opens the row's swipe menu, which holds the tv_delete and tv_edit actions.
                    holder.viewBinding.swipeLayout.handlerSwipeMenu(State.RIGHTOPEN)
                }
            }
            adapter.crItemChildClick(R.id.tv_delete) { item, _, i ->
                item.typeItem?.let { typeItem ->
                    val holder = rvType.findViewHolderForAdapterPosition(i) as EditTypeAdapter.ItemVH
                    // Closes the swipe menu before the confirm dialog appears.
                    holder.viewBinding.swipeLayout.resetStatus()
                    dvDelete.show()
                    // The listeners are set again each time the dialog opens, so they use this
                    // row's i and typeItem. Confirming removes the row from the adapter first,
                    // then deletes it through the view model.
                    dvDelete.binding.imvCheck.crClick {
                        adapter.removeAt(i)
                        viewModel.deleteType(typeItem)
                        dvDelete.dismiss()
                    }
                    dvDelete.binding.imvClose.crClick {
                        dvDelete.dismiss()
                    }
                }
            }
            adapter.crItemChildClick(R.id.tv_edit) { item, _, i ->
                item.typeItem?.let {
                    val holder = rvType.findViewHolderForAdapterPosition(i) as EditTypeAdapter.ItemVH
                    holder.viewBinding.swipeLayout.resetStatus()
                    val bundle = Bundle()
                    // Sends the item's id under edit_id instead of init_type, so AddTypeActivity
                    // gets the category to change.
                    bundle.putLong("edit_id", it.id)
                    startActivity(AddTypeActivity::class.java, bundle)
                }
            }
        }
    }

    private fun initEdit() {
        binding.run {
            // A second observer of isEditing, separate from the one in initRV; both run on each
            // change, one for the rows and one for this label.
            viewModel.isEditing.observe(this@EditTypeActivity) {
                if (it) {
                    tvEdit.setText(R.string.end_edit)
                } else {
                    tvEdit.setText(R.string.modify_position_or_sort)
                }
            }
            tvEdit.crClick {
                viewModel.switchIsEditing()
            }
        }
    }

    // Headers and items in state 1 cannot be dragged
    inner class TypeDrag : QuickDragAndSwipe() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            if (viewHolder is EditTypeAdapter.HeaderVH) {
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }
            // Looks up the row's data by layoutPosition to read its state.
            val binding = adapter.getItem(viewHolder.layoutPosition)
            if (binding?.typeItem?.state == 1) {
                return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
            }
            // Any other row gets the vertical-only flags set in initRV.
            return super.getMovementFlags(recyclerView, viewHolder)
        }
    }

}
