/*
 * Shows one page per year-month: on bind it reads that month's records from ObjectBox, groups them
 * by date with SectionHelper, and feeds a nested MainBillAdapter a flat list made of a month
 * header, date-section rows and bill rows. Clicks on the nested list toggle selection in
 * MainBillEditState or open the detail, edit, budget and add-bill screens. Delete and date taps go
 * out through the listener fields. A single scroll listener is shared by every page and tells
 * mTopStateListener whether the list has moved past its second row.
 */
package emmo.charge.app.adapter

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.charge.app.R
import emmo.charge.app.activity.AddBillActivity
import emmo.charge.app.activity.BillDetailActivity
import emmo.charge.app.activity.BudgetActivity
import emmo.charge.app.constant.CRConfig
import emmo.charge.app.databinding.ItemVpMainBinding
import emmo.charge.app.entity.MainBillMultiData
import emmo.charge.app.entity.YearMonthEntity
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.expand.crItemChildClick
import emmo.charge.app.expand.crItemChildLongClick
import emmo.charge.app.util.CRDateHelper
import emmo.charge.app.util.MainBillEditState
import emmo.charge.app.util.SectionHelper
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH
import emmo.charge.base.expand.startActivity
import emmo.charge.base.utils.DeviceUtils
import emmo.charge.base.utils.L
import java.util.Calendar

class MainVPAdapter : BaseBindingAdapter<YearMonthEntity, ItemVpMainBinding>() {

    /**
     * Gets the nested adapter, the tapped row and its adapter position, called only after that
     * row's swipe layout has been reset.
     */
    interface OnItemDeleteListener {
        fun onItemDelete(adapter: MainBillAdapter, item: MainBillMultiData, position: Int)
    }

    interface OnTopStateListener {
        fun onTopState(isShow: Boolean)
    }

    interface OnShowDateListener {
        fun onShowDate(calendar: Calendar)
    }

    /**
     * All three listeners are optional, and each callback is skipped while its field is null.
     */
    var mOnItemDeleteListener: OnItemDeleteListener? = null
    var mTopStateListener: OnTopStateListener? = null
    var mOnShowDateListener: OnShowDateListener? = null

    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemVpMainBinding>,
        position: Int,
        item: YearMonthEntity?
    ) {
        // A null item binds nothing, so the page keeps whatever it showed before.
        val binding = holder.binding
        //获取对应月份的账单数据，有多少条账单，就有多少条recyclerView数据，每一条数据都是一个item
        item?.run {
            //月份起始时间
            val startLong = CRDateHelper.calMonthRange(item.year, item.month).first
            //月份结束时间
            val endLong = CRDateHelper.calMonthRange(item.year, item.month).second

            //获取对应月份的所有(收入支出)账单列表
            val boxBillRecord = ObjectBox.store.boxFor(BillRecord::class.java)
            // The conditions are combined, so a record must have type 0 or 1, fall inside the
            // month range and not be marked deleted. Results come newest first.
            val queryBuilder = boxBillRecord.query().apply {
                `in`(BillRecord_.type, intArrayOf(0, 1))
                between(BillRecord_.date, startLong, endLong)
                equal(BillRecord_.isDelete, false)
                orderDesc(BillRecord_.date)
                // With the default book active there is no book filter, so records from every book
                // are listed.
                if (!CRConfig.isDefaultBook) {
                    equal(BillRecord_.bookId, CRConfig.currentBook.id)
                }
            }
            val monthBills = queryBuilder.build().find()
            L.d("year:$year month:$month monthBills$monthBills")

            val multiList = arrayListOf<MainBillMultiData>()


            var monthInCome = 0.0//本月收入信息
            var monthOutCome = 0.0//本月支出信息

            //拆分账单数据，按日期分成区间作为顶部区分，之下有该日期的所有账单
            val sectionList = SectionHelper.handleSection(
                monthBills,
                addYear = false,
                filterIsOwn = CRConfig.isDefaultBook
            )
            // Each date section adds one section row followed by its bills, so the flat list keeps
            // the section order.
            sectionList.forEach {
                //一个月内，有几个日期就有几个大区间，每个区间内有几个账单就有几个item，并有一个区间
                multiList += MainBillMultiData(
                    true,
                    false,
                    null,
                    //这个section是表示某一个日期下的，那么就要有这个日期的所有账单
                    MainBillMultiData.Section(it.time, it.timeStamp, it.expand, it.income),
                    null, //不是头部账单，不用他管
                )
                it.bills.forEach { billData ->
                    multiList += MainBillMultiData(
                        false,
                        false,
                        null,
                        null,
                        //因为在sectionList中，就已经是按照时间进行排列，所以这些也肯定按照时间进行排列
                        billData
                    )

                    // A bill whose type item has type 0 counts as income, and any other type
                    // counts as expense. For example, 12.5 income plus 3 expense gives a header of
                    // 12.5 and 3.0. Only bills that SectionHelper returned are summed.
                    if (billData.typeItem.target.type == 0) {
                        monthInCome += billData.amount.toDouble()
                    } else {
                        monthOutCome += billData.amount.toDouble()
                    }
                }
            }

            //本月的收支汇总
            val header =
                MainBillMultiData.Header(monthInCome, monthOutCome, item)

            //放一个 month头部的multiData进去
            multiList.add(0, MainBillMultiData(false, true, header, null, null))

            // With no animator, changes such as notifyItemChanged for selection redraw without
            // animation.
            binding.rvMonth.itemAnimator = null
            // Top padding equals the status bar height. Bottom padding adds 100dp in system
            // pixels. For example, a 72px bar at density 3 gives 72 + 300 = 372px.
            binding.rvMonth.setPadding(
                binding.rvMonth.paddingLeft,
                DeviceUtils.getStatusBarHeight(context),
                binding.rvMonth.paddingRight,
                (DeviceUtils.getStatusBarHeight(context) + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    100f,
                    Resources.getSystem().displayMetrics
                )).toInt()
            )
            // This lets rows scroll through the padded areas instead of being clipped at them.
            binding.rvMonth.clipToPadding = false
            val mainBillAdapter: MainBillAdapter
            // When the page view is rebound, the existing nested adapter and layout manager are
            // reused, and the new list is submitted to that adapter.
            if (binding.rvMonth.adapter == null) {
                mainBillAdapter = MainBillAdapter()
                binding.rvMonth.adapter = mainBillAdapter
            } else {
                mainBillAdapter = binding.rvMonth.adapter as MainBillAdapter
            }

            if (binding.rvMonth.layoutManager == null) {
                binding.rvMonth.layoutManager = LinearLayoutManager(context)
            } else {
                binding.rvMonth.layoutManager as LinearLayoutManager
            }

            binding.rvMonth.apply {
                // The listener is removed before it is added, so rebinding the same RecyclerView
                // cannot register the shared listener twice.
                removeOnScrollListener(mOnScrollListener)
                addOnScrollListener(mOnScrollListener)
            }

            //点击账单条目：编辑模式下切换选中状态，否则进入账单详情
            mainBillAdapter.crItemChildClick(R.id.sl_root) { multiData, view, position ->
                val itemData = mainBillAdapter.getItemViewType(position)
                val data = multiData.bill
                // Only rows of view type 0 that carry a bill react to the tap.
                if (itemData == 0 && data != null) {
                    if (MainBillEditState.isInEditState()) {
                        if (MainBillEditState.isBillSelect(data)) {
                            MainBillEditState.removeBill(data)
                        } else {
                            MainBillEditState.addBill(data)
                        }
                        // Only the tapped row is redrawn, to show its new selected state.
                        mainBillAdapter.notifyItemChanged(position)
                    } else {
                        val bundle = Bundle().apply {
                            putLong("bill_id", data.id)
                        }
                        binding.rvMonth.context.startActivity(BillDetailActivity::class.java, bundle)
                    }
                }
            }

            //顶部按年月显示，点击按年月显示
            mainBillAdapter.crItemChildClick(R.id.tv_year_month) { multiData, view, position ->
                mOnShowDateListener?.run {
                    val calendar = Calendar.getInstance()
                    // Calendar.MONTH counts from 0, and item.month is set without adjustment. The
                    // day is the 1st, so today's 31st cannot roll a shorter month into the next.
                    calendar.set(item.year, item.month, 1)
                    onShowDate(calendar)
                }
            }

            //本月的预算按钮点击跳转到预算页面
            mainBillAdapter.crItemChildClick(R.id.ll_budget) { multiData, view, position ->
                view.context.startActivity(BudgetActivity::class.java, Bundle().apply {
                    // The year and month are passed to the budget screen exactly as stored in the
                    // item.
                    putInt("budget_year", year)
                    putInt("budget_month", month)
                })
            }
            //编辑按钮跳转账单编辑界面
            mainBillAdapter.crItemChildClick(R.id.imv_edit) { multiData, view, position ->
                val data = multiData.bill
                if (data != null) {
                    context.startActivity(AddBillActivity::class.java, Bundle().apply {
                        putLong("bill_id", data.id)
                    })
                }
            }

            //删除按钮删除对应账单
            mainBillAdapter.crItemChildClick(R.id.imv_delete) { multiData, view, position ->
                mOnItemDeleteListener?.run {
                    // The row at this position is assumed to be an ItemVH. Its swipe menu is
                    // closed before the host handles the delete.
                    val itemVH = binding.rvMonth.findViewHolderForAdapterPosition(position) as MainBillAdapter.ItemVH
                    itemVH.viewBinding.swipeLayout.resetStatus()
                    onItemDelete(mainBillAdapter, multiData, position)
                }
            }
            //长按进入编辑模式，并选中当前条目
            mainBillAdapter.crItemChildLongClick(R.id.sl_root) { multiData, view, position ->
                val itemViewType = mainBillAdapter.getItemViewType(position)
                if (itemViewType == 0 && !MainBillEditState.isInEditState()) {
                    val data = multiData.bill
                    if (data != null) {
                        // The selectable set is the whole query result for the month, including
                        // any bills that SectionHelper left out of the rows. It is set before edit
                        // mode starts, and then the pressed bill is selected.
                        MainBillEditState.allBillList = monthBills
                        MainBillEditState.startEditMode()
                        MainBillEditState.addBill(data)
                    }
                }
                // The long press is consumed every time, even when it does not start edit mode.
                return@crItemChildLongClick true
            }

            //加载一个月的所有账单
            mainBillAdapter.submitList(multiList)

            //如果这一月没有账单的话，则由llEmpty给出提示信息，点击可以跳转到账单编辑界面
            if (monthBills.size == 0) {
                // The check uses monthBills, not multiList, because multiList always holds at
                // least the month header row.
                binding.llEmpty.visibility = View.VISIBLE

                binding.llEmpty.setOnClickListener {
                    binding.llEmpty.context.startActivity(AddBillActivity::class.java)
                }
            } else {
                binding.llEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * Position 0 is the month header and position 1 is the first section row. So firstPosition 2
     * reports true, while 0, 1 and NO_POSITION (-1) report false. The state is sent on every
     * scroll event, even when it has not changed.
     */
    var mOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstPosition = layoutManager.findFirstVisibleItemPosition()
            //第一个可见项超过第二项时通知顶部状态
            if (firstPosition > 1) {
                mTopStateListener?.onTopState(true)
            } else {
                mTopStateListener?.onTopState(false)
            }

        }
    }
}
