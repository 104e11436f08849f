/*
 * Shows the budget categories from the view model in a four-column grid and lets the user set a
 * monthly budget for one of them. The list is reloaded on every resume and pushed into the adapter
 * through the expendItems observer. Tapping a category cell enlarges its icon, highlights its
 * background and opens the shared dvAdd input dialog. Confirming saves the budget through the view
 * model and closes the screen. Dismissing the dialog undoes the highlight.
 */
package emmo.charge.app.activity

import android.animation.ObjectAnimator
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import emmo.charge.app.R
import emmo.charge.app.adapter.AddBudgetTypeAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.ActivityAddBudgetTypeBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.typeEN
import emmo.charge.app.view.EditDialog
import emmo.charge.app.view.TypeIconView
import emmo.charge.app.viewmodel.AddBudgetTypeViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.gridSpaceDivider
import emmo.charge.base.expand.limitDecimal
import emmo.charge.base.expand.startActivity

class AddBudgetTypeActivity : BaseChargeActivity<ActivityAddBudgetTypeBinding, AddBudgetTypeViewModel>() {
    lateinit var adapter: AddBudgetTypeAdapter
    /**
     * Reloading here rather than once in initData means the grid is rebuilt after returning from
     * EditTypeActivity.
     */
    override fun onResume() {
        super.onResume()
        viewModel.initData()
    }

    override fun initView() {
        binding.llRoot.fitStatusBar()
        binding.imvClose.crClick { finish() }
        binding.rvAdd.layoutManager = GridLayoutManager(mContext, 4)
        adapter = AddBudgetTypeAdapter()
        binding.rvAdd.gridSpaceDivider(22, 8)
        binding.rvAdd.adapter = adapter

        // The observer is tied to this activity's lifecycle, so each new list from initData
        // replaces the adapter contents.
        viewModel.expendItems.observe(this, { list ->
            adapter.submitList(list)
        })
        adapter.crItemClick { item, v, position ->
            // the last entry opens the type editor
            if (position == adapter.items.size - 1) {
                startActivity(EditTypeActivity::class.java)
            } else {
                // The view looked up here is the tapped cell's icon; its scale is returned to 1f
                // only by the dismiss listener below.
                val t = v.findViewById<TypeIconView>(R.id.imv_icon)
                ObjectAnimator.ofFloat(t, "scaleX", 1.2f).start()
                ObjectAnimator.ofFloat(t, "scaleY", 1.2f).start()
                val addItem = v.findViewById<FrameLayout>(R.id.fl_bg)
                addItem.setBackgroundResource(R.drawable.add_bill_item_expend_select)
                // The same dialog is reused for every tap, so its input rules are set again on
                // each tap before show().
                val etInput = binding.dvAdd.binding.etInput
                etInput.limitDecimal(2)
                binding.dvAdd.setEditHint(R.string.please_input_budget_amount.loadStringRes())
                binding.dvAdd.setModeDecimal()
                binding.dvAdd.setAllowZero(false)
                binding.dvAdd.show()
                // The title joins three pieces with no separator: the every_month string, the
                // category title passed through typeEN, and the budget string.
                binding.dvAdd.setTitle(R.string.every_month.loadStringRes() + item.title.typeEN() + R.string.budget.loadStringRes())
                // Each tap replaces the previous listener, so only the most recently tapped cell
                // is reset on dismiss.
                binding.dvAdd.onDismissListener = object : BeautyDialogView.OnDismissListener {
                    override fun onDismiss() {
                        ObjectAnimator.ofFloat(t, "scaleX", 1f).start()
                        ObjectAnimator.ofFloat(t, "scaleY", 1f).start()
                        addItem.setBackgroundResource(R.drawable.add_bill_item_bg_unselect)
                    }
                }
                binding.dvAdd.mOnCheckListener = object : EditDialog.OnCheckListener {
                    override fun onCheck(editString: String) {
                        // The item is fetched again by position instead of using the captured one;
                        // if it is null, nothing is saved but the activity still finishes.
                        adapter.getItem(position)?.let { item ->
                            viewModel.addBudget(item, editString.toDouble())
                        }
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Left empty because loading happens in onResume.
     */
    override fun initData() {
    }
}
