/*
 * Generic two-button dialog whose title and body text are set by callers. OK and cancel each run
 * their optional callback, if one is assigned, and then dismiss.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogContentBinding
import emmo.charge.app.expand.crClick
import java.lang.reflect.InvocationTargetException

class ContentDialog @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
constructor(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogContentBinding>(context, attributeSet) {
    /**
     * Both callbacks are nullable; when one is left null, its button only dismisses the dialog.
     */
    var mOnCheck: (() -> Unit)? = null
    var mOnCancel: (() -> Unit)? = null
    override fun initView() {
        binding.run {
            imvOk crClick {
                mOnCheck?.invoke()
                dismiss()
            }
            imvCancel crClick {
                mOnCancel?.invoke()
                dismiss()
            }
        }
    }

    /**
     * Writes straight into the bound TextView, replacing whatever text the layout supplied.
     */
    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setContent(content: String) {
        binding.tvContent.text = content
    }
}
