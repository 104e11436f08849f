/*
 * Subclass of EditDialog whose initView adds no setup of its own.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import emmo.charge.app.view.EditDialog

class SetBudgetDialogView(context: Context, attr: AttributeSet) : EditDialog(context, attr) {

    override fun initView() {}

}
