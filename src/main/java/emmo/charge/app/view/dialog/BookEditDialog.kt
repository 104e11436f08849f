/*
 * A bubble dialog offering edit and delete actions, where init wires the two text views so that a
 * click forwards to whichever listener the caller has assigned. Both listeners are optional, and a
 * click with none set does nothing.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import emmo.charge.app.base.BaseChargeBubbleDialog
import emmo.charge.app.databinding.DialogBookEditBinding
import emmo.charge.app.expand.crClick

class BookEditDialog(context: Context) : BaseChargeBubbleDialog<DialogBookEditBinding>(context) {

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

    interface OnItemEditListener {
        fun onEdit()
    }

    interface OnItemDeleteListener {
        fun onDelete()
    }
}
