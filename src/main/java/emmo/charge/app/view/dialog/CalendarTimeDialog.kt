/*
 * A bubble dialog holding a time wheel. setDefault places the wheel at a given hour, minute and
 * second, and each selection on the wheel first calls CRUtil.vibratorAndSound and then reports all
 * three values to onTimeSelected if that listener is set.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import emmo.charge.app.base.BaseChargeBubbleDialog
import emmo.charge.app.databinding.DialogCalendarTimeBinding
import emmo.charge.app.util.CRUtil

class CalendarTimeDialog(context: Context) : BaseChargeBubbleDialog<DialogCalendarTimeBinding>(context) {

    var onTimeSelected: OnTimeSelectedListener? = null

    override fun init() {
        binding.timeWheel.setOnTimeSelectedListener { hour, minute, second ->
            CRUtil.vibratorAndSound(context)
            onTimeSelected?.onTimeSelected(hour, minute, second)
        }
    }

    interface OnTimeSelectedListener {
        fun onTimeSelected(hour: Int, min: Int, second: Int)
    }

    /**
     * The wheel's start value is built with TimeEntity.target, and CalendarDialog always passes 0
     * for seconds.
     */
    fun setDefault(hour: Int, min: Int, second: Int) {
        binding.timeWheel.setDefaultValue(TimeEntity.target(hour, min, second))
    }
}
