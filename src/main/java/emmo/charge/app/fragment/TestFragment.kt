/*
 * Shows the view model's mHello value in textView, updating it each time the observed value
 * changes while the fragment is active.
 */
package emmo.charge.app.fragment

import emmo.charge.app.base.BaseChargeFragment
import emmo.charge.app.databinding.FragmentTestBinding
import emmo.charge.app.viewmodel.TestViewModel

class TestFragment : BaseChargeFragment<FragmentTestBinding, TestViewModel>() {
    override fun initView() {
        viewModel.mHello.observe(this,{
            binding.textView.text = it
        })
    }

    override fun initData() {
    }
}
