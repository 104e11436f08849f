/*
 * A dialog with one text field that checks the input when the check button is tapped and, if it
 * passes, hands the raw text to mOnCheckListener and dismisses. The close button dismisses without
 * a callback. Callers set it up through the setters (title, hint, content, input mode, zero rule,
 * right-hand label).
 */
package emmo.charge.app.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogEditBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.shake
import emmo.charge.base.expand.asInput

open class EditDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogEditBinding>(context, attributeSet) {

    var mOnCheckListener: OnCheckListener? = null
    /**
     * When false, the check button rejects any input that parses to zero, and also any input that
     * does not parse as a float.
     */
    private var mAllowZero = true

    override fun initView() {
        binding.apply {
            imvClose.crClick { dismiss() }
            imvCheck.crClick {
                // An empty field is rejected in every mode, but text made only of spaces is not
                // empty, so it gets past this check.
                if (etInput.text.toString().isEmpty()) {
                    etInput.shake()
                    return@crClick
                }
                if (!mAllowZero) {
                    // Input that is not a number counts as zero
                    if ((etInput.text.toString().toFloatOrNull() ?: 0f) == 0f) {
                        etInput.shake()
                        return@crClick
                    }
                }

                // The listener receives the untrimmed text and runs before dismiss is called.
                mOnCheckListener?.onCheck(etInput.text.toString())
                dismiss()
            }

        }
    }

    override fun show() {
        super.show()
        binding.etInput.asInput()
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setAllowZero(mAllowZero: Boolean) {
        this.mAllowZero = mAllowZero
    }

    fun setEditHint(string: String) {
        binding.etInput.hint = string
    }

    fun setEditContent(string: String) {
        binding.etInput.apply {
            setText(string)
            // Moves the cursor to the end of the new text.
            setSelection(string.length)
        }
    }

    fun setModeDecimal() {
        binding.etInput.inputType =
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
    }

    fun setModeString() {
        binding.etInput.inputType = InputType.TYPE_CLASS_TEXT
    }

    fun setTvRight(content: String) {
        binding.tvRight.text = content
    }

    fun hideTvRight() {
        binding.tvRight.text = ""
    }

    interface OnCheckListener {
        fun onCheck(editContent: String)
    }

}
