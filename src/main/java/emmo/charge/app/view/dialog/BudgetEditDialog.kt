/*
 * An edit and delete bubble dialog whose clicks forward to optional listeners, as in the book edit
 * dialog, with an added call that removes the delete action.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.view.View
import emmo.charge.app.base.BaseChargeBubbleDialog
import emmo.charge.app.databinding.DialogBudgetEditBinding
import emmo.charge.app.expand.crClick

class BudgetEditDialog(context: Context) : BaseChargeBubbleDialog<DialogBudgetEditBinding>(context) {

    var onEditListener: OnItemEditListener? = null
    var onDeleteListener: OnItemDeleteListener? = null

    override fun init() {
        binding.tvEdit.crClick {
            onEditListener?.onEdit()
        }

        binding.tvDelete.crClick {
            onDeleteListener?.onDelete()
        }
    }

    /**
     * Hides the delete text and its divider together so no stray separator remains. The delete
     * handler from init stays attached but gets no clicks while the view is gone.
     */
    fun hideDelete() {
        binding.tvDelete.visibility = View.GONE
        binding.divider.visibility = View.GONE
    }

    interface OnItemEditListener {
        fun onEdit()
    }

    interface OnItemDeleteListener {
        fun onDelete()
    }
}
