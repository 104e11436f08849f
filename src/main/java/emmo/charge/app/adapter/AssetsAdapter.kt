/*
 * Lists assets with an icon, an optional note and a formatted total, and lets drag gestures
 * reorder them in the list. moveDBIndex swaps the sortIndex of two assets and writes both back
 * through box, so a new order can be stored.
 */
package emmo.charge.app.adapter

import android.view.View

import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback

import emmo.charge.app.constant.CRConstant
import emmo.charge.app.databinding.ItemAssetsBinding
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.expand.crAmount
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH

import io.objectbox.Box

// 选择资产的适配器
class AssetsAdapter : BaseBindingAdapter<ChargeAssets, ItemAssetsBinding>(), DragAndSwipeDataCallback {
    val box: Box<ChargeAssets> = ObjectBox.store.boxFor(ChargeAssets::class.java)

    override fun onBindViewHolder(holder: BaseBindingVH<ItemAssetsBinding>, position: Int, item: ChargeAssets?) {
        val binding = holder.binding
        item?.apply {
            binding.tvName.setText(this.name)
            // Every iconName must be a key in assetsIconMap, or the !! throws while binding.
            binding.imvAssets.setImageResource(CRConstant.assetsIconMap[this.iconName]!!)
            if (this.note.isEmpty()) {
                binding.tvNote.visibility = View.GONE
            } else {
                binding.tvNote.visibility = View.VISIBLE
                binding.tvNote.text = this.note
            }
            binding.tvNum.setText(crAmount(this.calTotalAmount()))
            // slTotal is shown only for assets that are not counted in the total.
            if (this.isEnterTotal) {
                binding.slTotal.visibility = View.GONE
            } else {
                binding.slTotal.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reorders only the adapter's list; the database is not touched here.
     */
    override fun dataMove(fromPosition: Int, toPosition: Int) {
        this.move(fromPosition, toPosition)
    }

    private fun moveDBIndex(fromPosition: Int, toPosition: Int) {
        val frontItem = getItem(fromPosition) as ChargeAssets
        val nextItem = getItem(toPosition) as ChargeAssets
        // 交换排序
        val temp = frontItem.sortIndex
        // Example: sortIndex values 3 and 8 become 8 and 3. Both puts are needed, or the stored
        // rows would end up sharing one index.
        frontItem.sortIndex = nextItem.sortIndex
        nextItem.sortIndex = temp
        // 改变数据库 排序
        box.put(frontItem)
        box.put(nextItem)
    }

    override fun dataRemoveAt(position: Int) {
    }
}
