/*
 * Base bottom sheet that shows the view model's toast text and calls init once the base class has
 * created the view. In onStart it makes the Material sheet container transparent, sets it to the
 * height from initHeight, and opens it fully expanded.
 */
package emmo.charge.app.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import emmo.charge.base.BaseBindingBottomSheetDialog
import emmo.charge.base.expand.toast

abstract class BaseChargeBottomSheetDialog<VB : ViewBinding, VM : BaseChargeViewModel> :
    BaseBindingBottomSheetDialog<VB, VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Depends on the Material container id being present as a FrameLayout inside the
            // dialog.
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            bottomSheet.background = ColorDrawable(Color.TRANSPARENT)
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            // The value goes straight into the layout params, so it is in pixels or is a
            // LayoutParams constant.
            layoutParams.height = initHeight()
            bottomSheet.layoutParams = layoutParams
            // Peek height equals the full height, so the collapsed state shows the same size as
            // the expanded one.
            behavior.peekHeight = layoutParams.height
            // 初始为展开状态
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }


    abstract fun initHeight(): Int


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Observed with the dialog fragment itself as owner, not its view lifecycle.
        viewModel.toastString.observe(this) {
            toast(this, it)
        }
        // Called after the base class has returned the view and before it goes back to the
        // framework.
        init()
        return view
    }

    abstract fun init()

}
