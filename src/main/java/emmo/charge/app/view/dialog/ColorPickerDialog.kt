/*
 * Color-picker dialog whose live selection is mirrored onto a preview view as the user drags. OK
 * passes the picker's current color to onColorSelected and closes, while cancel only closes.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogPickerColorBinding
import emmo.charge.app.expand.crClick
import java.lang.reflect.InvocationTargetException

class ColorPickerDialog @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
constructor(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogPickerColorBinding>(context, attributeSet) {
    /**
     * Defaults to a no-op, so pressing OK without assigning a handler only dismisses the dialog.
     */
    var onColorSelected: (Int) -> Unit = {}
    override fun initView() {
        binding.run {
            colorPickerView.subscribe { color, _, _ ->
                displayView.setBackgroundColor(color)
            }
            imvCancel.crClick {
                dismiss()
            }
            imvOk.crClick {
                onColorSelected(colorPickerView.color)
                dismiss()
            }
        }
    }

    /**
     * Sets the picker's starting color through the bound colorPickerView.
     */
    fun setInitColor(color: Int) {
        binding.colorPickerView.setInitialColor(color)
    }
}
