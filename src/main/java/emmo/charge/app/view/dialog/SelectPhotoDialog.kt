/*
 * Shows photo paths in a four-column grid, with the string "ic_add" used as a marker tile for
 * adding a photo. Taps are passed to the optional listener: the marker calls jumpPhoto, any other
 * item calls jumpView, and the imv_delete child calls removeItem, each with the tapped item and
 * its adapter position. The grid starts with only the marker, and setData replaces the whole list.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import emmo.charge.app.R
import emmo.charge.app.adapter.PhotoAdapter
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogImageListBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemChildClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.view.theme.CRTheme
import emmo.charge.base.expand.fitNavigationBar

class SelectPhotoDialog(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogImageListBinding>(context, attributeSet) {
    /**
     * Assigned in initView, so setData must not run before initView.
     */
    lateinit var adapter: PhotoAdapter
    /**
     * While null, every tap is ignored.
     */
    var listener : PhotoActionListener ? = null
    override fun initView() {
        binding.apply {
            imvClose.crClick {
                dismiss()
            }
            imvCheck.crClick {
                dismiss()
            }
            rlTop.setBackgroundColor(CRTheme.theme.bgColor)
            rvPhoto.layoutManager = GridLayoutManager(context, 4)
            adapter = PhotoAdapter()
            rvPhoto.adapter = adapter
            rvPhoto.fitNavigationBar()
            setDimColor(Color.parseColor("#66000000"))
            adapter.crItemClick { item, _, position ->
                if(item == "ic_add"){
                    listener?.jumpPhoto()
                }else{
                    listener?.jumpView(position,item)
                }
            }
            adapter.crItemChildClick(R.id.imv_delete) { item, _, position ->
                listener?.removeItem(position,item)
            }
            adapter.submitList(listOf("ic_add"))
        }
    }

    /**
     * Copies the given paths and appends the marker only when there are fewer than four. For
     * example, 3 paths give 4 tiles with the marker last, while 4 paths give 4 tiles and no
     * marker. An empty list gives only the marker.
     */
    fun setData(list : List<String>){
        val temp = mutableListOf<String>()
        list.forEach({
            temp.add(it)
        })
        // Offer the "add" tile while fewer than four photos are chosen
        if(temp.size < 4){
            temp.add("ic_add")
        }
        adapter.submitList(temp)
    }

    interface PhotoActionListener {
        fun jumpView(position: Int,photo: String)
        fun removeItem(position: Int,photo: String)
        fun jumpPhoto()
    }
}
