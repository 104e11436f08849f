/*
 * Confirmation dialog for deleting a type whose content comes entirely from its bound layout;
 * initView attaches no click handlers, so its behavior lies with the layout and the caller.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogEditTypeDeleteBinding
import java.lang.reflect.InvocationTargetException

class DeleteTypeDialog @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(context: Context, attributeSet: AttributeSet):
    BeautyDialogView<DialogEditTypeDeleteBinding>(context, attributeSet) {
    override fun initView() {

    }

}
