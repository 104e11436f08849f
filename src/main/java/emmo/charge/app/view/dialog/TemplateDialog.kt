/*
 * Lists the names from the csv_type string array as rows and reports the chosen name when
 * confirmed. Tapping a row moves the adapter's selectPosition and redraws the old and new rows.
 * The check button passes the item at selectPosition to mListener, if one is set, and closes the
 * dialog. The more link only invokes onMoreShow, which does nothing unless it is replaced.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import emmo.charge.app.R
import emmo.charge.app.adapter.TemplateAdapter
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogTemplateBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick

class TemplateDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogTemplateBinding>(context, attributeSet) {

    /**
     * Assigned in initTemplate, which initView calls before any click handler is set.
     */
    lateinit var mAdapter: TemplateAdapter

    var mListener: OnTemplateSelectedListener? = null
    var onMoreShow: () -> Unit = {}
    override fun initView() {
        binding.apply {
            initTemplate()
            // Click handler on the root that does nothing
            llRoot.crClick {

            }
            imvClose.crClick {
                dismiss()
            }
            imvCheck.crClick {
                // The listener is called only when getItem returns a non-null item, but the dialog
                // closes either way.
                mAdapter.getItem(mAdapter.selectPosition)?.let {
                    mListener?.onTemplateSelected(it)
                }
                dismiss()
            }
            tvMore.crClick {
                onMoreShow.invoke()
            }
        }
    }


    private fun initTemplate() {
        binding.apply {
            val ryData = context.resources.getStringArray(R.array.csv_type).toList()
            rvTemplate.layoutManager = LinearLayoutManager(context)
            mAdapter = TemplateAdapter()
            rvTemplate.adapter = mAdapter
            mAdapter.submitList(ryData)
            // The item animator is removed so the two row refreshes below redraw without change
            // animations.
            rvTemplate.itemAnimator = null
            mAdapter.crItemClick { _, _, position ->
                val lastSelectPosition = mAdapter.selectPosition
                mAdapter.selectPosition = position
                mAdapter.notifyItemChanged(position)
                // The old row is refreshed as well so it loses its selected look. Tapping the
                // already selected row refreshes that same row twice.
                mAdapter.notifyItemChanged(lastSelectPosition)
            }
        }
    }

    public interface OnTemplateSelectedListener {
        fun onTemplateSelected(name: String)
    }
}
