/*
 * Shows the app's preference screen and keeps each control in step with
 * PreferenceSettingViewModel. Each section hands clicks or tab picks to a viewModel setter or
 * switch, and observes the matching viewModel value to redraw its control. Data therefore goes
 * from view to viewModel and back to the view through the observer, so a control shows whatever
 * the observed value holds rather than what the click assumed. initView wires every section in
 * turn.
 */
package emmo.charge.app.activity

import com.flyco.tablayout.listener.OnTabSelectListener
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityPreferenceSettingBinding
import emmo.charge.app.entity.TextTabData
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.setCheck
import emmo.charge.app.util.CRUtil
import emmo.charge.app.util.UserHelper
import emmo.charge.app.view.dialog.ChooseFirstDayDialog
import emmo.charge.app.viewmodel.PreferenceSettingViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.startActivity

// 偏好设置界面
class PreferenceSettingActivity : BaseChargeActivity<ActivityPreferenceSettingBinding, PreferenceSettingViewModel>() {
    /**
     * The back icon closes the screen; each following call wires one preference section to its
     * viewModel values.
     */
    override fun initView() {
        binding.apply {
            llRoot.fitStatusBar()
            imvBack.crClick { finish() }
            initFirstDay()
            initSound()
            initTopSetting()
            initBookTitle()
            initColumnNum()
            initLastBook()
            initLastAssets()
        }
    }

    // 初始化选择第一天
    private fun initFirstDay() {
        binding.apply {
            // The picked day only goes to the viewModel; the dialog default and the label are
            // refreshed later by the firstDay observer.
            dvFirstDay.onDayChooseListener = object : ChooseFirstDayDialog.OnDayChooseListener {
                override fun onChoose(day: Int) {
                    viewModel.setFirstDay(day)
                }
            }
            viewModel.firstDay.observe(this@PreferenceSettingActivity) {
                dvFirstDay.setDefault(it)
                // The label is built by joining strings, so day 5 shows the every_month_1 text,
                // then "5", then the day_1 text.
                tvDay.text = loadStringRes(R.string.every_month_1) + it + loadStringRes(R.string.day_1)
            }
            rlFirstDay.crClick {
                // Users who are not VIP are sent to VipActivity instead of the picker, so only VIP
                // users can change the first day here.
                if (UserHelper.isVip()) {
                    dvFirstDay.show()
                }else{
                    startActivity(VipActivity::class.java)
                }
            }
        }
    }

    // 初始化音效
    private fun initSound() {
        binding.apply {
            viewModel.openFinishSound.observe(this@PreferenceSettingActivity) {
                imvCheckFinishSound.setCheck(it)
            }
            // A click only asks the viewModel to flip the value; the check mark changes when the
            // observer above receives the new value.
            imvCheckFinishSound.crClick { viewModel.switchFinishSound() }
            viewModel.openTouchFeedback.observe(this@PreferenceSettingActivity) {
                imvCheckTouch.setCheck(it)
            }
            imvCheckTouch.crClick { viewModel.switchTouchFeedback() }
        }
    }

    // 初始化顶部设置
    private fun initTopSetting() {
        binding.apply {
            viewModel.openTopRemain.observe(this@PreferenceSettingActivity) {
                imvCheckRemain.setCheck(it)
            }
            viewModel.openTopBudget.observe(this@PreferenceSettingActivity) {
                imvCheckBudget.setCheck(it)
            }
            viewModel.userScroll.observe(this@PreferenceSettingActivity) {
                imvCheckUserScroll.setCheck(it)
            }
            imvCheckRemain.crClick { viewModel.switchTopRemain() }
            imvCheckBudget.crClick { viewModel.switchTopBudget() }
            imvCheckUserScroll.crClick { viewModel.switchUserScroll() }
        }
    }

    //初始化账本标题
    private fun initBookTitle() {
        binding.apply {
            // The tab index is the stored type: 0 is independent and 1 is cover. The observer
            // selects a tab by that same index, so reordering these tabs changes what saved values
            // mean.
            tabBookTitle.setTabData(arrayListOf(TextTabData(loadStringRes(R.string.independent)), TextTabData(loadStringRes(R.string.cover))))
            tabBookTitle.setOnTabSelectListener(object : OnTabSelectListener{
                override fun onTabSelect(position: Int) {
                    // Gives vibration or sound feedback on each new selection, while onTabReselect
                    // ignores taps on the tab already chosen.
                    CRUtil.vibratorAndSound(mContext)
                    viewModel.setBookTitleType(position)
                }
                override fun onTabReselect(position: Int) {}
            })
            viewModel.bookTitleType.observe(this@PreferenceSettingActivity){
                tabBookTitle.currentTab = it
            }
        }
    }

    //初始化列数
    private fun initColumnNum() {
        binding.apply {
            // The same index mapping applies here: 0 means four columns and 1 means five columns.
            tabColumnNum.setTabData(arrayListOf(TextTabData(loadStringRes(R.string.four_column)), TextTabData(loadStringRes(R.string.five_column))))
            tabColumnNum.setOnTabSelectListener(object : OnTabSelectListener{
                override fun onTabSelect(position: Int) {
                    CRUtil.vibratorAndSound(mContext)
                    viewModel.setColumnNumType(position)
                }
                override fun onTabReselect(position: Int) {}
            })
            viewModel.columnNumType.observe(this@PreferenceSettingActivity){
                tabColumnNum.currentTab = it
            }
        }
    }

    //初始化启动是到上次账本
    private fun initLastBook(){
        binding.apply {
            viewModel.autoLastBook.observe(this@PreferenceSettingActivity) {
                imvCheckLastBook.setCheck(it)
            }
            // Toggles whether the last used book is opened on start; the check mark follows the
            // autoLastBook observer.
            imvCheckLastBook.crClick { viewModel.switchBook() }
        }
    }

    //初始化启动是到上次账户
    private fun initLastAssets() {
        binding.apply {
            viewModel.autoLastAssets.observe(this@PreferenceSettingActivity) {
                imvCheckLastAssets.setCheck(it)
            }
            // Toggles whether the last used account is opened on start; the check mark follows the
            // autoLastAssets observer.
            imvCheckLastAssets.crClick { viewModel.switchAssets() }
        }
    }

    /**
     * Left empty because all state on this screen arrives through the observers registered in
     * initView.
     */
    override fun initData() {

    }

}
