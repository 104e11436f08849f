/*
 * Shows a wheel of days from 1 to 28 and, on confirm, passes the selected day to
 * onDayChooseListener and closes. setDefault preselects a day on the wheel.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogChooseFirstDayBinding
import emmo.charge.app.expand.crClick

class ChooseFirstDayDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogChooseFirstDayBinding>(context, attributeSet) {

    interface OnDayChooseListener {
        fun onChoose(day: Int)
    }

    var onDayChooseListener: OnDayChooseListener? = null

    override fun initView() = with(binding) {
        wheelView.setRange(1, 28, 1)
        imvClose crClick {
            dismiss()
        }
        imvCheck crClick {
            // Only this confirm path calls the listener; currentItem is cast to Int, so the wheel
            // must hold integer items.
            onDayChooseListener ?.onChoose(wheelView.currentItem as Int)
            dismiss()
        }
    }

    fun setDefault(day: Int) {
        binding.wheelView.setDefaultValue(day)
    }
}
