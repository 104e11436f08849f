/*
 * Lets the user pick a sort type and a preference for gold entries from two three-column grids.
 * initView fills each grid from GoldUtils lists and preselects the values GoldUtils currently
 * reports. Tapping an item only moves that adapter's selection. Nothing is saved until the OK
 * handler set by setOnConfirmListener runs: it writes both selected keys to MMKV and then passes
 * them to the listener.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.mmkv.MMKV
import emmo.charge.app.adapter.GoldOrderAdapter
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogGoldSortBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.util.GoldUtils
import emmo.charge.base.expand.gridSpaceDivider
import java.lang.reflect.InvocationTargetException

class GoldOrderDialog @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogGoldSortBinding>(context, attributeSet) {
    /**
     * Assigned in initView and read when OK is tapped, so initView must have run before
     * confirming.
     */
    lateinit var mTypeAdapter: GoldOrderAdapter
    lateinit var mPreferenceAdapter: GoldOrderAdapter
    override fun initView() {
        binding.run {
            imvCancel.crClick {
                dismiss()
            }
            val checkType = GoldUtils.orderType
            val prefer=GoldUtils.orderPre

            rvType.run {
                mTypeAdapter = GoldOrderAdapter()
                adapter = mTypeAdapter
                layoutManager = GridLayoutManager(context, 3)
                gridSpaceDivider(8, 8)
                // The selection is set before the list is submitted, so the first draw already
                // shows the stored choice.
                mTypeAdapter.setSelectedType(checkType)
                mTypeAdapter.submitList(GoldUtils.orderTypeList)

                // The tapped item's key becomes the selection, and notifyDataSetChanged redraws
                // every cell, so the previously selected cell is refreshed as well as the new one.
                mTypeAdapter.crItemClick { data, _, _ ->
                    mTypeAdapter.setSelectedType(data.key)
                    mTypeAdapter.notifyDataSetChanged()
                }
            }

            rvPreference.run {
                mPreferenceAdapter = GoldOrderAdapter()
                adapter = mPreferenceAdapter
                layoutManager = GridLayoutManager(context, 3)
                gridSpaceDivider(8, 8)
                mPreferenceAdapter.setSelectedType(prefer)
                mPreferenceAdapter.submitList(GoldUtils.orderPreferenceList)

                mPreferenceAdapter.crItemClick { data, _, _ ->
                    mPreferenceAdapter.setSelectedType(data.key)
                    mPreferenceAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun setOnConfirmListener(listener: (String, String) -> Unit){
        binding.run {
            // Calling setOnConfirmListener again replaces the earlier OK handler. The type key is
            // saved before the preference key, and both are saved before the listener runs.
            imvOk.setOnClickListener {
                MMKV.defaultMMKV().putString("select_gold_order_type",mTypeAdapter.getSelectedType())
                MMKV.defaultMMKV().putString("select_gold_order_pre",mPreferenceAdapter.getSelectedType())
                listener.invoke(mTypeAdapter.getSelectedType(),mPreferenceAdapter.getSelectedType())
                dismiss()
            }
        }
    }
}
