/*
 * Copies a tapped record word into etNote and puts the cursor at its end; the item view and
 * position are ignored.
 */
package emmo.charge.app.activity

import android.view.View
import emmo.charge.app.databinding.ActivityAddBillBinding
import emmo.charge.app.entity.db.BillRecordWord

class NoteItemClickHandler(private val binding: ActivityAddBillBinding) : (BillRecordWord, View, Int) -> Unit {

    override fun invoke(item: BillRecordWord, view: View, position: Int) {
        val name = item.text
        binding.etNote.setText(name)
        binding.etNote.setSelection(name.length)
    }
}
