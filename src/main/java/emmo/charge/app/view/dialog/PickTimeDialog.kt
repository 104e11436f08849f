/*
 * Shows a time wheel inside a dialog and reports the picked hour, minute and second to an optional
 * listener when the check button is tapped. Scrolling the wheel only plays feedback, and nothing
 * is reported until the check button is tapped.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogTimeBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.util.CRUtil

class PickTimeDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogTimeBinding>(context, attributeSet) {

    var mOnTimeSelectedListener: OnTimeSelectedListener? = null

    override fun initView() {
        binding.imvClose.crClick {
            dismiss()
        }

        binding.imvCheck.apply {
            crClick {
                // Values are read from the wheel at tap time, then the dialog closes; with no
                // listener set, tapping only dismisses.
                mOnTimeSelectedListener?.onTimeSelect(binding.timeWheel.getSelectedHour(),binding.timeWheel.getSelectedMinute(),binding.timeWheel.getSelectedSecond())
                dismiss()
            }
        }

        binding.timeWheel.let {
            // Fires on each wheel change, and the selected values are ignored here.
            it.setOnTimeSelectedListener { hour, minute, second ->
                CRUtil.vibratorAndSound(context)
            }
        }
    }

    fun setDefault(hour: Int, min: Int) {
        // The seconds are always preset to 0, since callers give only hour and minute.
        binding.timeWheel.setDefaultValue(TimeEntity.target(hour,min,0))
    }

    interface OnTimeSelectedListener {
        fun onTimeSelect(hour: Int, min: Int,second:Int)
    }
}
