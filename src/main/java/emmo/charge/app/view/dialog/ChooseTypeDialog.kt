/*
 * Shows expense and income categories in a five-column grid under two tabs, returns the tapped
 * category through onTypeChooseListener, then closes. Both lists are read from ObjectBox once in
 * initView. Switching tabs swaps which preloaded list the single adapter shows, with no new query.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import emmo.charge.app.R
import emmo.charge.app.adapter.DialogTypeAdapter
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogChooseTypeBinding
import emmo.charge.app.entity.TextTabData
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.expand.fitNavigationBar

class ChooseTypeDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogChooseTypeBinding>(context, attributeSet) {

    var onTypeChooseListener: ((ChargeTypeItem) -> Unit)? = null
    /**
     * Assigned in initView after the tab listener is registered; this is fine because the listener
     * reads it only when a tab is selected.
     */
    private lateinit var typeAdapter: DialogTypeAdapter

    override fun initView() = with(binding) {
        setContentViewColor(0)
        imvClose crClick { dismiss() }
        root.fitNavigationBar()
        val box = ObjectBox.store.boxFor(ChargeTypeItem::class.java)
        // Type 0 feeds the first tab and type 1 feeds the second. Both queries keep only rows with
        // state 0 that are not marked deleted, sorted by index descending so the highest index
        // comes first.
        val expandList = box.query(
            ChargeTypeItem_.type.equal(0).and(ChargeTypeItem_.state.equal(0)).and(ChargeTypeItem_.isDelete.equal(false))
        ).orderDesc(ChargeTypeItem_.index).build().find()
        val incomeList = box.query(
            ChargeTypeItem_.type.equal(1).and(ChargeTypeItem_.isDelete.equal(false).and(ChargeTypeItem_.state.equal(0)))
        ).orderDesc(ChargeTypeItem_.index).build().find()

        tabRange.setTabData(
            arrayListOf<CustomTabEntity>(
                TextTabData(loadStringRes(R.string.expend)),
                TextTabData(loadStringRes(R.string.income))
            )
        )
        tabRange.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                if (position == 0) {
                    // Position 0 is the first tab, which setTabData labels as expense.
                    typeAdapter.submitList(expandList)
                } else {
                    typeAdapter.submitList(incomeList)
                }
            }

            override fun onTabReselect(position: Int) {}
        })

        rvType.layoutManager = GridLayoutManager(context, 5)
        typeAdapter = DialogTypeAdapter()
        rvType.adapter = typeAdapter
        // The first tab's list is shown when the dialog opens.
        typeAdapter.submitList(expandList)
        typeAdapter crItemClick { item, _, _ ->
            onTypeChooseListener?.invoke(item)
            dismiss()
        }
    }
}
