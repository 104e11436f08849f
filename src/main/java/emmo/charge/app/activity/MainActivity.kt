/*
 * Hosts the month-paged bill list: a ViewPager2 fed by MainViewModel.monthBills, with one page per
 * month counted from January 1970, plus toolbar shortcuts to the other screens. Edit mode is
 * driven by MainBillEditState, whose listener here swaps the add button for the bottom bar, locks
 * paging and arms a back callback, and reverses those steps on exit. Dialogs held in ViewStubs are
 * inflated on first use, and their listeners are replaced on each opening, so the latest callback
 * wins. onResume reloads the book label, the gold shortcut and the swipe preference and redraws
 * every page; it is also called directly after a book is picked.
 */
package emmo.charge.app.activity

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.tencent.mmkv.MMKV
import emmo.charge.app.R
import emmo.charge.app.adapter.MainBillAdapter
import emmo.charge.app.adapter.MainVPAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.constant.CRConfig
import emmo.charge.app.databinding.ActivityMainBinding
import emmo.charge.app.entity.MainBillMultiData
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.event.EvaluateEvent
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crLongClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.DbDataHelper
import emmo.charge.app.util.MainBillEditState
import emmo.charge.app.util.UserHelper
import emmo.charge.app.view.datepicker.VpMonthAdapter
import emmo.charge.app.view.dialog.BottomEditMenuDialog
import emmo.charge.app.view.dialog.CalendarDialog
import emmo.charge.app.view.dialog.ChooseAssetsDialog
import emmo.charge.app.view.dialog.ChooseBookDialog
import emmo.charge.app.view.dialog.ChooseTypeDialog
import emmo.charge.app.viewmodel.MainViewModel
import emmo.charge.base.expand.registerEvent
import emmo.charge.base.expand.startActivity
import emmo.charge.base.expand.unRegisterEvent
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

/**
 * 首页：按月翻页的账单列表
 */
class MainActivity : BaseChargeActivity<ActivityMainBinding, MainViewModel>() {

    /**
     * One adapter serves all month pages; refreshPages rebinds it wholesale with
     * notifyDataSetChanged, so any book, selection or deletion change redraws every page.
     */
    private val vpAdapter = MainVPAdapter()
    /**
     * These three stay null until their ViewStub is first inflated; later openings reuse the same
     * view.
     */
    private var dvBook: ChooseBookDialog? = null
    private var dvCalendar: CalendarDialog? = null
    private var dvType: ChooseTypeDialog? = null

    /**
     * Created disabled, so Back behaves normally until edit mode starts; while enabled it consumes
     * Back to leave edit mode instead of closing the screen.
     */
    private val editBackCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = MainBillEditState.exitEditMode()
    }

    private val editStateListener = object : MainBillEditState.OnEditStateChangeListener {
        override fun onEditStart() {
            binding.slBottom.visibility = View.VISIBLE
            binding.imvAdd.visibility = View.GONE
            // Swiping is locked so the selection stays on one month while editing.
            binding.vpMain.isUserInputEnabled = false
            editBackCallback.isEnabled = true
            // Called here so the selection count and choose-all icon are current as soon as edit
            // mode opens.
            onBillNumChanged()
            refreshPages()
        }

        override fun onEditExit() {
            binding.slBottom.visibility = View.GONE
            binding.imvAdd.visibility = View.VISIBLE
            // Swiping is restored from the user's preference, which defaults to enabled, rather
            // than simply being turned back on.
            binding.vpMain.isUserInputEnabled = MMKV.defaultMMKV().getBoolean("main_user_scroll", true)
            editBackCallback.isEnabled = false
            refreshPages()
        }

        override fun onBillNumChanged() {
            binding.tvSelectNum.text = MainBillEditState.selectBillList.size.toString()
            binding.imvBottomChooseAll.setImageResource(
                if (MainBillEditState.isSelectAll()) R.mipmap.ic_book_cover_check_cartoon else R.mipmap.ic_check_unselected
            )
        }
    }

    override fun initData() {
        viewModel.monthBills.observe(this) {
            vpAdapter.submitList(it)
            val now = Calendar.getInstance()
            // Every emission jumps to the current month without animation. The page index is
            // months since January 1970, and Calendar.MONTH counts from 0: for March 2024, (2024 -
            // 1970) * 12 + 2 = 650.
            binding.vpMain.setCurrentItem((now.get(Calendar.YEAR) - 1970) * 12 + now.get(Calendar.MONTH), false)
        }
        viewModel.initMonthBill()
        // User info is requested only when a user is logged in.
        if (UserHelper.isLogin()) viewModel.requestUserInfo()
    }

    override fun initView() {
        registerEvent()
        MainBillEditState.addListener(editStateListener)
        // Bound to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, editBackCallback)
        binding.vpMain.adapter = vpAdapter
        vpAdapter.mOnItemDeleteListener = object : MainVPAdapter.OnItemDeleteListener {
            override fun onItemDelete(adapter: MainBillAdapter, item: MainBillMultiData, position: Int) {
                showDelete(R.string.is_sure_delete_record) {
                    // A row without a bill deletes nothing, but the pages are still refreshed.
                    item.bill?.let { DbDataHelper.deleteBill(it) }
                    refreshPages()
                }
            }
        }
        vpAdapter.mTopStateListener = object : MainVPAdapter.OnTopStateListener {
            override fun onTopState(isShow: Boolean) {
                // INVISIBLE, not GONE, keeps the header's space, so the layout does not shift as
                // it toggles.
                binding.rlTopBg.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
                binding.tvDate.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
            }
        }
        vpAdapter.mOnShowDateListener = object : MainVPAdapter.OnShowDateListener {
            override fun onShowDate(calendar: Calendar) {
                // binding.dvCalendar is the month picker in the layout, separate from the
                // stub-inflated dvCalendar field used for editing bill dates.
                binding.dvCalendar.setDefault(calendar)
                binding.dvCalendar.setDateListener(object : VpMonthAdapter.OnDateSelectedListener {
                    override fun onDateSelected(calendar: Calendar) {
                        // Jumps to the picked month using the same months-since-1970 index as
                        // initData.
                        binding.vpMain.setCurrentItem(
                            (calendar.get(Calendar.YEAR) - 1970) * 12 + calendar.get(Calendar.MONTH), false
                        )
                        binding.dvCalendar.dismiss()
                    }
                })
                binding.dvCalendar.show()
            }
        }
        binding.run {
            imvAdd.crClick { startActivity(AddBillActivity::class.java) }
            imvAdd.crLongClick { dvRectCharge.show() }
            imvSearch.crClick { startActivity(SearchActivity::class.java) }
            imvChart.crClick { startActivity(ChartActivity::class.java) }
            imvReport.crClick { startActivity(BillReportActivity::class.java) }
            imvWallet.crClick { startActivity(AssetsActivity::class.java) }
            imvGold.crClick { startActivity(GoldActivity::class.java) }
            imvSetting.crClick { startActivity(SettingActivity::class.java) }
            imvBook.crClick { startActivity(MyBookActivity::class.java) }
            // Picking a book makes it current and redraws all pages; chooseBook also calls
            // onResume, which updates the book label.
            flBookName.crClick { chooseBook { CRConfig.currentBook = it; refreshPages() } }
            imvBottomClose.crClick { MainBillEditState.exitEditMode() }
            llChooseAll.crClick {
                // Toggles the selection: a full selection is cleared, and anything less becomes a
                // full selection.
                if (MainBillEditState.isSelectAll()) MainBillEditState.unSelectAll() else MainBillEditState.selectAll()
                refreshPages()
            }
            imvBottomDelete.crClick {
                showDelete(R.string.is_sure_delete_record_list) {
                    MainBillEditState.deleteSelectBill()
                    MainBillEditState.exitEditMode()
                }
            }
            imvBottomEdit.crClick { showEditMenu(it) }
        }
        // These checks run once on creation; openAddBill handles a widget extra carried by the
        // intent that created this activity.
        checkPassword()
        checkVipState(true)
        openAddBill(intent)
    }

    /**
     * An intent delivered to the existing activity is checked the same way as the one that created
     * it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openAddBill(intent)
    }

    /**
     * 桌面小组件的“+”：进入首页后直接打开记账页
     */
    private fun openAddBill(intent: Intent?) {
        // Only the extra value "add" opens AddBillActivity; a null intent or a missing extra does
        // nothing.
        if (intent?.getStringExtra("app_widget_action") == "add") {
            startActivity(AddBillActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // The default book shows the total-book label instead of its own name.
        binding.tvBookName.text =
            if (CRConfig.isDefaultBook) loadStringRes(R.string.total_book) else CRConfig.currentBook.name
        binding.imvGold.visibility =
            if (MMKV.defaultMMKV().getBoolean("gold_setting_show_in_main_page", true)) View.VISIBLE else View.GONE
        // Edit mode keeps swiping locked, so the preference is applied only outside it.
        if (!MainBillEditState.isInEditState()) {
            binding.vpMain.isUserInputEnabled = MMKV.defaultMMKV().getBoolean("main_user_scroll", true)
        }
        refreshPages()
        // A book added from the open chooser (its add button) is listed on return, as in AddBill.
        dvBook?.updateBook()
    }

    override fun onDestroy() {
        super.onDestroy()
        // MainBillEditState is reached statically and keeps its listeners, so this one is removed
        // to stop callbacks into a destroyed activity's views; unRegisterEvent pairs with
        // registerEvent in initView.
        MainBillEditState.removeListener(editStateListener)
        unRegisterEvent()
    }

    @Subscribe
    fun onEvent(event: EvaluateEvent) {
        // Runs when an EvaluateEvent is posted on the bus this activity joined in initView.
        binding.dvEva.show()
    }

    private fun refreshPages() {
        vpAdapter.notifyDataSetChanged()
    }

    /**
     * The delete dialog is shared, and its click handlers are reassigned on every call, so OK runs
     * only the latest onOk and then closes the dialog.
     */
    private fun showDelete(titleRes: Int, onOk: () -> Unit) {
        binding.dvDelete.binding.run {
            tvTitle.text = loadStringRes(titleRes)
            imvCancel.crClick { binding.dvDelete.dismiss() }
            imvOk.crClick {
                onOk()
                binding.dvDelete.dismiss()
            }
        }
        binding.dvDelete.show()
    }

    private fun chooseBook(onSelect: (BillBooks) -> Unit) {
        // A ViewStub keeps a parent only until it is inflated, so the book chooser is inflated
        // once.
        if (binding.stubBook.parent != null) {
            dvBook = binding.stubBook.inflate() as ChooseBookDialog
        }
        dvBook?.mOnBookSelectListener = object : ChooseBookDialog.OnBookSelectListener {
            override fun onBookSelect(book: BillBooks) {
                onSelect(book)
                // onResume is called directly to refresh the book label, the shortcuts and the
                // pages after a choice.
                onResume()
                dvBook?.dismiss()
            }
        }
        // Books added since the dialog was inflated are listed too.
        dvBook?.updateBook()
        dvBook?.show()
    }

    /**
     * 编辑栏的“编辑”：修改选中账单的日期、账本、账户或类型，完成后退出编辑模式
     */
    private fun showEditMenu(anchor: View) {
        // A new menu is built on each tap; every option dismisses it before opening its own
        // picker.
        val dialog = BottomEditMenuDialog(mContext)
        dialog.binding.run {
            tvEditDate.crClick {
                dialog.dismiss()
                // Uses the same one-time stub inflation as chooseBook.
                if (binding.stubCalendar.parent != null) {
                    dvCalendar = binding.stubCalendar.inflate() as CalendarDialog
                }
                dvCalendar?.mOnCalendarSelectListener = object : CalendarDialog.OnCalendarSelectListener {
                    override fun onSelect(calendar: Calendar) {
                        // The picked date is applied to the selected bills, and then edit mode is
                        // left.
                        MainBillEditState.updateDate(calendar)
                        dvCalendar?.dismiss()
                        MainBillEditState.exitEditMode()
                    }
                }
                dvCalendar?.show()
            }
            tvEditBook.crClick {
                dialog.dismiss()
                // Reuses chooseBook, so this chooser also calls onResume after the selected bills
                // are moved to the chosen book.
                chooseBook {
                    MainBillEditState.updateBook(it)
                    MainBillEditState.exitEditMode()
                }
            }
            tvEditAssets.crClick {
                dialog.dismiss()
                ChooseAssetsDialog().apply {
                    // showSelectNo adds the choice handled by onSelectNoListener, which calls
                    // updateAssetsNo instead of updateAssets.
                    showSelectNo = true
                    onAssetsSelectListener = {
                        MainBillEditState.updateAssets(it)
                        MainBillEditState.exitEditMode()
                    }
                    onSelectNoListener = {
                        MainBillEditState.updateAssetsNo()
                        MainBillEditState.exitEditMode()
                    }
                }.show(supportFragmentManager, "")
            }
            tvEditType.crClick {
                dialog.dismiss()
                if (binding.stubType.parent != null) {
                    dvType = binding.stubType.inflate() as ChooseTypeDialog
                }
                dvType?.onTypeChooseListener = {
                    MainBillEditState.updateType(it)
                    dvType?.dismiss()
                    MainBillEditState.exitEditMode()
                }
                dvType?.show()
            }
        }
        dialog.setClickedView(anchor)
        dialog.show()
    }
}
