/*
 * When the soft keyboard hides, shows the number pad llNum again and hides the note container
 * flNote; the keyboard showing changes nothing.
 */
package emmo.charge.app.activity

import android.view.View
import emmo.charge.app.databinding.ActivityAddBillBinding
import emmo.charge.base.utils.SoftKeyboardUtils

class KeyboardVisibilityListener(private val binding: ActivityAddBillBinding) : SoftKeyboardUtils.OnSoftKeyBoardChangeListener {

    override fun keyBoardShow(height: Int) {}

    override fun keyBoardHide(height: Int) {
        binding.llNum.visibility = View.VISIBLE
        binding.flNote.visibility = View.GONE
    }
}
