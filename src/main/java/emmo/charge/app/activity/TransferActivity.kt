/*
 * Records a transfer or a repayment between two assets. Launch extras give the view model one
 * fixed asset and a type, and the screen mirrors the view model's LiveData into the from/to slots,
 * the title, the date label and the confirm button. Type 0 puts the fixed asset in the "from" slot
 * and lets the user pick the "to" asset; any other type reverses the two. The picked asset comes
 * back as an EventBus event from the chooser screen, so the registration in initData must pair
 * with the unregistration in onDestroy.
 */
package emmo.charge.app.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.constant.CRConstant
import emmo.charge.app.databinding.ActivityTransferBinding
import emmo.charge.app.entity.event.ChooseAssetsEvent
import emmo.charge.app.expand.assetsRes
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.view.dialog.CalendarDialog
import emmo.charge.app.viewmodel.TransferViewModel
import emmo.charge.base.expand.addZero
import emmo.charge.base.expand.limitDecimal
import emmo.charge.base.expand.registerEvent
import emmo.charge.base.expand.startActivity
import emmo.charge.base.expand.unRegisterEvent
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar
import java.util.Locale

/**
 * 转账/还款
 */
class TransferActivity : BaseChargeActivity<ActivityTransferBinding, TransferViewModel>() {

    override fun initData() {
        // Registering before any chooser can be launched ensures the ChooseAssetsEvent posted by
        // the chooser reaches onEvent.
        registerEvent()

        // Missing extras fall back to 0 for both the id and the type, and type 0 selects the
        // transfer layout.
        val assetId = intent.getLongExtra("asset_id", 0)
        val transferType = intent.getIntExtra("transfer_type", 0)
        viewModel.initAssets(assetId, transferType)
    }

    override fun initView() {
        binding.apply {
            imvBack.crClick {
                finish()
            }

            tvTransform.crClick {
                // When save() returns false the screen stays open, so the user's entries are kept.
                if (viewModel.save()) {
                    finish()
                }
            }

            initAssets()
            initDate()
            initSelectAssets()
            initAmount()
            initNote()
        }
    }

    private fun initAssets() {
        binding.apply {
            viewModel.mAssets.observe(this@TransferActivity) { assets ->
                val type = viewModel.transferType.value

                // The defaults target the "to" slot and type 0 switches them to "from", the
                // opposite of the selectAssets observer, so the fixed and picked assets always
                // fill different slots.
                var tvName = tvSelectNameTo
                var imvIcon = imvSelectIconTo
                var tvHint = tvHintEnterTo
                var imvArrow = imvRightArrowTo
                if (type == 0) {
                    tvName = tvSelectNameFrom
                    imvIcon = imvSelectIconFrom
                    tvHint = tvHintEnterFrom
                    imvArrow = imvRightArrowFrom
                }

                tvName.text = assets.name
                tvName.visibility = View.VISIBLE
                imvIcon.setImageResource(assets.iconName.assetsRes())
                imvIcon.visibility = View.VISIBLE
                // Hiding the hint and the arrow leaves the fixed slot without a selection cue.
                tvHint.visibility = View.GONE
                imvArrow.visibility = View.GONE
            }
        }
    }

    private fun initDate() {
        binding.apply {
            viewModel.timeStamp.observe(this@TransferActivity) { timeStamp ->
                dvCalendar.setDefaultDate(timeStamp)

                val now = Calendar.getInstance()
                val nowYear = now[Calendar.YEAR]
                val nowMonth = now[Calendar.MONTH]
                val nowDay = now[Calendar.DAY_OF_MONTH]

                val calendar = Calendar.getInstance()
                calendar.timeInMillis = timeStamp
                val year = calendar[Calendar.YEAR]
                val month = calendar[Calendar.MONTH]
                val day = calendar[Calendar.DAY_OF_MONTH]

                val yesterday = Calendar.getInstance()
                // Subtracting one day rolls the month and year over correctly; for example, 1
                // January becomes 31 December of the previous year.
                yesterday.add(Calendar.DAY_OF_MONTH, -1)

                // Comparing year, month and day rather than milliseconds means any time on the
                // current calendar day shows "today".
                if (nowYear == year && nowMonth == month && nowDay == day) {
                    tvDate.text = R.string.today.loadStringRes()
                } else if (yesterday[Calendar.YEAR] == year && yesterday[Calendar.MONTH] == month && yesterday[Calendar.DAY_OF_MONTH] == day) {
                    tvDate.text = R.string.yesterday.loadStringRes()
                } else {
                    // Calendar.MONTH is zero-based, hence month + 1. For example, day 5 of month
                    // index 2 in the current year shows "03-05" outside Chinese locales, and the
                    // year is prefixed only for other years.
                    if (Locale.getDefault().language == "zh") {
                        tvDate.text = if (year == nowYear) "${(month + 1).addZero()}${R.string.month.loadStringRes()}${day.addZero()}${R.string.day.loadStringRes()}"
                        else "${year}${R.string.year.loadStringRes()}${(month + 1).addZero()}${R.string.month.loadStringRes()}${day.addZero()}${R.string.day.loadStringRes()}"
                    } else {
                        tvDate.text = if (year == nowYear) "${(month + 1).addZero()}-${day.addZero()}"
                        else "$year-${(month + 1).addZero()}-${day.addZero()}"
                    }
                }
            }

            // Picking a date only updates the view model, and the label above refreshes through
            // the timeStamp observer.
            dvCalendar.mOnCalendarSelectListener = object : CalendarDialog.OnCalendarSelectListener {
                override fun onSelect(calendar: Calendar) {
                    viewModel.setTimeStamp(calendar.timeInMillis)
                }
            }

            tvDate.crClick {
                dvCalendar.show()
            }
        }
    }

    private fun initSelectAssets() {
        binding.apply {
            viewModel.transferType.observe(this@TransferActivity) { type ->
                tvTitle.setText(if (type == 0) R.string.transform else R.string.pay_back_money)
                tvTransform.setText(if (type == 0) R.string.confirm_transform else R.string.confirm_pay_back)

                // The clickable row is the slot opposite the fixed asset: "to" for type 0 and
                // "from" otherwise.
                var llSelectAccount = llSelectAccountFrom
                if (type == 0)
                    llSelectAccount = llSelectAccountTo

                // This listener is attached each time transferType emits. It passes the fixed
                // asset's id as exclude_id, and nothing is added while mAssets has no value yet.
                llSelectAccount.crClick {
                    val bundle = Bundle()
                    viewModel.mAssets.value?.let {
                        bundle.putLong("exclude_id", it.id)
                    }
                    startActivity(ChooseAssetsActivity::class.java, bundle)
                }
            }

            viewModel.selectAssets.observe(this@TransferActivity) { assets ->
                val type = viewModel.transferType.value

                var imvIcon = imvSelectIconFrom
                var tvName = tvSelectNameFrom
                var tvHint = tvHintEnterFrom
                if (type == 0) {
                    imvIcon = imvSelectIconTo
                    tvName = tvSelectNameTo
                    tvHint = tvHintEnterTo
                }

                imvIcon.visibility = View.VISIBLE
                // The icon comes from CRConstant.assetsIconMap, and an icon name missing from that
                // map throws here.
                imvIcon.setImageResource(CRConstant.assetsIconMap[assets.iconName]!!)

                tvName.visibility = View.VISIBLE
                tvName.text = assets.name

                tvHint.visibility = View.GONE
            }
        }
    }

    private fun initAmount() {
        binding.apply {
            etAmount.limitDecimal(2)
            etAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // An emptied field clears the amount, so save() asks for one again.
                        if (TextUtils.isEmpty(it.toString())) return viewModel.setAmount(0.0)
                        // Text that does not parse as a double, such as a lone ".", is caught, and
                        // the previously set amount is kept.
                        try {
                            viewModel.setAmount(it.toString().toDouble())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
        }
    }

    private fun initNote() {
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit, including clearing the field, pushes the whole current text to the
                // view model.
                viewModel.setNote(s.toString())
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initData, so a destroyed screen no longer receives
        // selection events.
        unRegisterEvent()
    }


    /*
     * ================================================================================
     * region EventBus
     * ================================================================================
     * */
    @Subscribe
    fun onEvent(event: ChooseAssetsEvent) {
        // The chosen asset is stored in the view model, and the selectAssets observer then draws
        // it into the counterpart slot.
        viewModel.setSelectAssets(event.assets)
    }
    // endregion EventBus
}
