/*
 * Shows the budgets for one year and month in two two-column grids: default budgets, which are the
 * year and month totals, and budgets per type. The view model's LiveData fills both adapters, and
 * every period change, date pick and resume calls initData again to reload them. Both grids edit
 * amounts through the single input dialog dvBudget, which each open rewires with a fresh confirm
 * listener. Type budgets can also be deleted from a long-press popup.
 */
package emmo.charge.app.activity

import androidx.recyclerview.widget.GridLayoutManager
import emmo.charge.app.R
import emmo.charge.app.adapter.DefaultBudgetAdapter
import emmo.charge.app.adapter.TypeBudgetAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityBudgetBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.expand.crItemLongClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.typeEN
import emmo.charge.app.util.UserHelper
import emmo.charge.app.view.EditDialog
import emmo.charge.app.view.dialog.BudgetEditDialog
import emmo.charge.app.view.dialog.DatePickDialog
import emmo.charge.app.viewmodel.BudgetViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.gridSpaceDivider
import emmo.charge.base.expand.keep2AfterDot
import emmo.charge.base.expand.limitDecimal
import emmo.charge.base.expand.startActivity

class BudgetActivity : BaseChargeActivity<ActivityBudgetBinding, BudgetViewModel>() {

    internal lateinit var typeAdapter: TypeBudgetAdapter
    private lateinit var defaultAdapter: DefaultBudgetAdapter

    override fun initData() {
        // A missing extra yields -1, so the view model keeps its own period unless both extras are
        // present; month 0 passes the check because months are zero-based here.
        val year = intent.getIntExtra("budget_year", -1)
        val month = intent.getIntExtra("budget_month", -1)

        if (year >= 0 && month >= 0) {
            viewModel.setYearMonth(year, month)
        }

        viewModel.initData()
    }

    override fun initView() {
        binding.llRoot.fitStatusBar()
        binding.imvBack.crClick { finish() }
        initTop()
        initDefault()
        initType()
    }

    private fun initDefault() {
        binding.rvDefault.layoutManager = GridLayoutManager(mContext, 2)
        binding.rvDefault.gridSpaceDivider(22, 22)
        defaultAdapter = DefaultBudgetAdapter()
        binding.rvDefault.adapter = defaultAdapter
        viewModel.defaultBudget.observe(this) { list ->
            defaultAdapter.submitList(list)
        }

        // The popup hides delete because default budgets can only be edited; Edit closes the popup
        // and opens the same input dialog as a plain click, and returning true consumes the long
        // press.
        defaultAdapter.crItemLongClick { item, view, i ->
            val dialog = BudgetEditDialog(mContext)
            dialog.hideDelete()
            dialog.show(view)
            dialog.onEditListener = object : BudgetEditDialog.OnItemEditListener {
                override fun onEdit() {
                    dialog.dismiss()
                    showDefaultDialog(i)
                }
            }
            true
        }

        defaultAdapter.crItemClick { item, view, i ->
            showDefaultDialog(i)
        }
    }

    /**
     * Because dvBudget is shared, each call replaces its title, content and confirm listener, so
     * confirming always updates the row opened last. A subType of 0 gets the year title and any
     * other value the month title.
     */
    internal fun showDefaultDialog(position: Int) {
        defaultAdapter.getItem(position)?.let { item ->
            binding.dvBudget.setTitle(if (item.subType == 0) R.string.year_budget.loadStringRes() else R.string.month_budget.loadStringRes())
            binding.dvBudget.setEditContent(item.amount.keep2AfterDot())
            binding.dvBudget.setModeDecimal()
            binding.dvBudget.setAllowZero(false)
            binding.dvBudget.mOnCheckListener = object : EditDialog.OnCheckListener {
                override fun onCheck(editContent: String) {
                    viewModel.modifyAmount(item, editContent.toDouble())
                    // The same item is set back at its position so the row rebinds and shows the
                    // new amount.
                    defaultAdapter.set(position, item)
                }
            }

            // The dialog opens 50 ms after this call rather than at once.
            binding.dvBudget.postDelayed({
                binding.dvBudget.show()
            }, 50)
        }
    }

    private fun initType() {
        // This one-time setup holds for both edit dialogs: at most two decimals, a hint, decimal
        // mode and no zero amounts. showTypeDialog relies on it and does not set these again.
        limitDecimal(binding.dvBudget.binding.etInput, 2)
        binding.dvBudget.setEditHint(R.string.please_input_budget_amount.loadStringRes())
        binding.dvBudget.setAllowZero(false)
        binding.dvBudget.setModeDecimal()

        binding.imvAdd.crClick {
            // Only VIP users can add a type budget; others are sent to the VIP screen.
            if (UserHelper.isVip()) {
                startActivity(AddBudgetTypeActivity::class.java)
            } else {
                startActivity(VipActivity::class.java)
            }
        }

        binding.rvType.layoutManager = GridLayoutManager(mContext, 2)
        binding.rvType.gridSpaceDivider(22, 22)
        typeAdapter = TypeBudgetAdapter()
        binding.rvType.adapter = typeAdapter
        viewModel.typeBudget.observe(this) { list ->
            typeAdapter.submitList(list)
        }

        typeAdapter.crItemClick { item, view, i ->
            showTypeDialog(i)
        }
        typeAdapter.crItemLongClick { item, view, i ->
            val dialog = BudgetEditDialog(mContext)
            dialog.show(view)
            dialog.onEditListener = object : BudgetEditDialog.OnItemEditListener {
                override fun onEdit() {
                    dialog.dismiss()
                    showTypeDialog(i)
                }
            }
            dialog.onDeleteListener = object : BudgetEditDialog.OnItemDeleteListener {
                override fun onDelete() {
                    dialog.dismiss()
                    // The budget is deleted through the view model and the row is removed from the
                    // adapter directly, without a reload.
                    viewModel.deleteBudget(item)
                    typeAdapter.remove(item)
                }
            }
            true
        }
    }

    internal fun showTypeDialog(position: Int) {
        // A row whose typeItem target is null opens no dialog.
        typeAdapter.getItem(position)?.let { item ->
            item.typeItem.target?.let { typeItem ->
                binding.dvBudget.setEditContent(item.amount.keep2AfterDot())
                // The title is built from three pieces: the every-month text, the English form of
                // the type title, and the budget text.
                binding.dvBudget.setTitle(R.string.every_month.loadStringRes() + typeEN(typeItem.title) + R.string.budget.loadStringRes())
                binding.dvBudget.mOnCheckListener = object : EditDialog.OnCheckListener {
                    override fun onCheck(editContent: String) {
                        viewModel.modifyAmount(item, editContent.toDouble())
                        typeAdapter.set(position, item)
                    }
                }

                binding.dvBudget.postDelayed({
                    binding.dvBudget.show()
                }, 50)
            }
        }
    }

    private fun initTop() {
        binding.imvLeft.crClick {
            // Stepping the month only moves the view model's period; initData then reloads both
            // lists, and dateString updates the label.
            viewModel.preMonth()
            viewModel.initData()
        }

        binding.imvRight.crClick {
            viewModel.nextMonth()
            viewModel.initData()
        }

        viewModel.dateString.observe(this) { dateString ->
            binding.tvMonth.text = dateString
        }
        binding.tvMonth.crClick {
            // The picker takes a one-based month, so mMonth 0 shows as 1; picking month 12 stores
            // 11. The picked day is ignored.
            binding.dvDate.setDefaultDate(viewModel.mYear, viewModel.mMonth + 1)
            binding.dvDate.onSelectListener = object : DatePickDialog.OnDateSelectListener {
                override fun onDateSelect(year: Int, month: Int, day: Int) {
                    viewModel.setYearMonth(year, month - 1)
                    viewModel.initData()
                }
            }
            binding.dvDate.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume makes budgets added on the add-type screen appear on return.
        viewModel.initData()
    }
}
