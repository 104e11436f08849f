/*
 * A calendar dialog view that drops in from the top. Its show sets the view invisible, waits 50 ms
 * on the main thread, runs topIn on flRoot and only then calls the base show. Its dismiss calls
 * the base dismiss and then runs topOut over 200 ms. The date listener and the starting date are
 * passed straight through to datePickerView.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogCalenderMainPageBinding
import emmo.charge.app.expand.topIn
import emmo.charge.app.expand.topOut
import emmo.charge.app.view.datepicker.VpMonthAdapter
import emmo.charge.base.expand.fitStatusBar
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CalendarMainPageDialog(context: Context, attributeSet: AttributeSet) :
        BeautyDialogView<DialogCalenderMainPageBinding>(context, attributeSet) {

    override fun initView() {
        // 关闭默认动画，显示时使用自定义动画
        showDefaultAnim = false
        binding.datePickerView.run {
            fitStatusBar()
        }

    }

    fun setDateListener(dateSelectedListener: VpMonthAdapter.OnDateSelectedListener) {
        binding.datePickerView.setDateListener(dateSelectedListener)
    }

    fun setDefault(calendar: Calendar) {
        binding.datePickerView.step2Date(calendar)
    }

    override fun show() {
        // INVISIBLE keeps the view in layout but unseen, so nothing appears before the enter
        // animation starts.
        visibility = INVISIBLE
        GlobalScope.launch(Dispatchers.Main) {
            // 延迟后再执行进入动画并显示
            delay(50L)
            binding.flRoot.topIn()
            super.show()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after the base dismiss, so the exit animation starts once the base class has
        // handled dismissal.
        binding.flRoot.topOut(200L)
    }
}
