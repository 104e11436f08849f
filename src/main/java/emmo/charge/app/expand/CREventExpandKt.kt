/*
 * Wraps view clicks, long clicks and BaseQuickAdapter item and child-item clicks so that each one
 * first calls CRUtil.vibratorAndSound with the clicked view's context and then hands the event to
 * the caller's lambda. The adapter variants look up the item at the clicked position and skip the
 * callback when getItem returns null. In that case the long-click variants report false, so the
 * event is not consumed. The top-level functions with a JvmName give Java callers a static form
 * that takes the target as its first argument.
 */
package emmo.charge.app.expand

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import emmo.charge.app.util.CRUtil

/**
 * 震动及音效反馈 - 点击
 */
infix fun View.crClick(onClick: (view: View) -> Unit) {
    // Feedback plays before onClick runs, on every click.
    this.setOnClickListener {
        CRUtil.vibratorAndSound(it.context)
        onClick(it)
    }
}

/**
 * 震动及音效反馈 - 长按事件
 */
fun View.crLongClick(onLongClick: (view: View) -> Unit) {
    this.setOnLongClickListener {
        CRUtil.vibratorAndSound(it.context)
        onLongClick(it)
        // Returning true consumes the long press, so a click listener on the same view does not
        // also fire when the finger lifts.
        true
    }
}

/**
 * 震动及音效反馈 - RV点击
 */
infix fun <T : Any, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.crItemClick(
    onItemClick: (item: T, view: View, position: Int) -> Unit
) {
    this.setOnItemClickListener { adapter, view, position ->
        CRUtil.vibratorAndSound(view.context)
        // Feedback has already played even when getItem returns null for this position; only the
        // callback is skipped.
        val item = adapter.getItem(position)
        if (item != null) {
            onItemClick(item, view, position)
        }
    }
}

/**
 * 震动及音效反馈 - RV的childview点击
 */
fun <T : Any, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.crItemChildClick(
    childId: Int,
    onItemClick: (item: T, view: View, position: Int) -> Unit
) {
    // Registered per child view id; position is the adapter row that owns the clicked child.
    this.addOnItemChildClickListener(
        childId
    ) { adapter, view, position ->
        CRUtil.vibratorAndSound(view.context)
        val item = adapter.getItem(position)
        if (item != null) {
            onItemClick(item, view, position)
        }
    }
}
/**
 * 震动及音效反馈 - 长按事件
 */
fun <T : Any, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.crItemLongClick(
    onItemLongClick: (item: T, view: View, position: Int) -> Boolean
) {
    this.setOnItemLongClickListener { adapter, view, position ->
        CRUtil.vibratorAndSound(view.context)
        val item = adapter.getItem(position)
        // A missing item yields false and leaves the long press unconsumed; otherwise the caller's
        // Boolean decides.
        if (item != null) onItemLongClick(item, view, position) else false
    }
}

/**
 * 震动及音效反馈 - RV的childview长按事件
 */
fun <T : Any, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.crItemChildLongClick(
    childId: Int,
    onItemLongClick: (item: T, view: View, position: Int) -> Boolean
) {
    this.addOnItemChildLongClickListener(
        childId
    ) { adapter, view, position ->
        CRUtil.vibratorAndSound(view.context)
        val item = adapter.getItem(position)
        if (item != null) onItemLongClick(item, view, position) else false
    }
}

/**
 * The JvmName is required because this function and the crClick extension would otherwise compile
 * to the same static signature, taking a View and a function.
 */
@JvmName("crClickOf")
fun crClick(view: View, onClick: (view: View) -> Unit) = view.crClick(onClick)

@JvmName("crLongClickOf")
fun crLongClick(view: View, onLongClick: (view: View) -> Unit) = view.crLongClick(onLongClick)

@JvmName("crItemClickOf")
fun <T : Any, VH : RecyclerView.ViewHolder> crItemClick(
    adapter: BaseQuickAdapter<T, VH>, onItemClick: (item: T, view: View, position: Int) -> Unit
) = adapter.crItemClick(onItemClick)

@JvmName("crItemChildClickOf")
fun <T : Any, VH : RecyclerView.ViewHolder> crItemChildClick(
    adapter: BaseQuickAdapter<T, VH>, childId: Int, onItemClick: (item: T, view: View, position: Int) -> Unit
) = adapter.crItemChildClick(childId, onItemClick)

@JvmName("crItemLongClickOf")
fun <T : Any, VH : RecyclerView.ViewHolder> crItemLongClick(
    adapter: BaseQuickAdapter<T, VH>, onItemLongClick: (item: T, view: View, position: Int) -> Boolean
) = adapter.crItemLongClick(onItemLongClick)
