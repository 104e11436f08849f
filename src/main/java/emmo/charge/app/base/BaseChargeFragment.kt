/*
 * Base fragment that keeps the attached Context, shows the view model's toast text, and calls
 * initData then initView each time the view is created.
 */
package emmo.charge.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import emmo.charge.base.BaseBindingFragment
import emmo.charge.base.expand.toast

abstract class BaseChargeFragment<VB : ViewBinding, VM : BaseChargeViewModel> :
    BaseBindingFragment<VB, VM>() {

    lateinit var mContext: Context

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        //observe toast
        viewModel.toastString.observe(viewLifecycleOwner) {
            toast(this, it)
        }
        initData()
        initView()
        return view
    }

    fun vibratorAndSound() {
    }

    abstract fun initView()

    abstract fun initData()

}
