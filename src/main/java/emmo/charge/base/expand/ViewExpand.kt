/*
 * Extension functions that tune Android views: text views lose long-press selection and the
 * copy/paste menu, recycler views get empty-space dividers, image views load drawables looked up
 * by resource name, edit texts get focus with the soft keyboard or a decimal filter, and views are
 * offset by system bar heights. Several have @JvmName top-level wrappers so Java can call them as
 * static functions taking the view.
 */
package emmo.charge.base.expand

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.recyclerviewdivider.dividerBuilder
import emmo.charge.base.image.YcImage
import emmo.charge.base.utils.DeviceUtils
import emmo.charge.base.utils.PointLengthFilter

/**
 * 禁用文本复制粘贴功能
 */
fun TextView.disableCopyAndPaste() {
    try {
        // The long press is consumed, and the view is made neither long-clickable nor selectable.
        this.setOnLongClickListener { true }
        this.isLongClickable = false
        this.setTextIsSelectable(false)
        // With false returned from onCreateActionMode, no selection action mode starts, so no
        // copy/paste menu appears.
        this.customSelectionActionModeCallback = object : android.view.ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 规则间隔
 */
fun RecyclerView.spaceDivider(dpSize: Int) {
    // The size is given in dp, and asSpace leaves plain gaps between items instead of drawn lines.
    context.dividerBuilder()
        .size(dpSize, TypedValue.COMPLEX_UNIT_DIP).asSpace().build().addTo(this)
}

/**
 * 网格间隔
 */
fun RecyclerView.gridSpaceDivider(spaceXdp: Int, spaceYdp: Int) {
    // GridSizeProvider receives the horizontal and vertical spacing in dp.
    context.dividerBuilder()
        .sizeProvider(GridSizeProvider(spaceXdp, spaceYdp))
        .asSpace().build().addTo(this)
}

/**
 *加载yc图片
 */
fun ImageView.loadYcImageWithName(resName: String, type: String) {
    // getIdentifier returns 0 when no resource matches the name and type, and that 0 is still
    // passed to YcImage.
    YcImage.loadImage(
        this,
        context.resources.getIdentifier(resName, type, context.packageName)
    )
}

fun String.getImageRes(context: Context, type: String) =
    context.resources.getIdentifier(this, type, context.packageName)

/**
 * 按资源名加载图片
 */
fun ImageView.loadImageWithName(resName: String, type: String) {
    setImageResource(
        context.resources.getIdentifier(resName, type, context.packageName)
    )
}

/**
 * 输入框 set focus
 */
fun EditText.asInput() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * 设置数字小数位数
 */
fun EditText.limitDecimal(length: Int) {
    // This replaces every existing input filter, including a maxLength set in XML.
    filters = arrayOf(PointLengthFilter(length))
}
@JvmName("limitDecimalOf") fun limitDecimal(editText: EditText, length: Int) = editText.limitDecimal(length)

/**
 * 设置颜色
 */
fun ImageView.tint(color: Int) {
    // valueOf gives one color for every view state.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}


/**
 * 填充状态栏高度
 */
fun View.fitStatusBar() {
    // The status bar height is added to the current top padding, so each call adds it again.
    setPadding(
        paddingLeft, paddingTop + DeviceUtils.getStatusBarHeight(context),
        paddingRight, paddingBottom
    )
}
@JvmName("fitStatusBarOf") fun fitStatusBar(view: View) = view.fitStatusBar()

fun View.fitNavigationBar() {
    // The layout params must already be MarginLayoutParams, or the cast throws. Assigning them
    // back triggers a new layout pass.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin += DeviceUtils.getNavigationBarHeight(context)
    layoutParams = params
}
@JvmName("fitNavigationBarOf") fun fitNavigationBar(view: View) = view.fitNavigationBar()

/**
 * 左图右文
 */
fun TextView.loadLeftImage(res: Int) {
    val drawable = AppCompatResources.getDrawable(context, res)
    // setCompoundDrawables draws at the drawable's own bounds, so bounds are set to its minimum
    // size first.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    setCompoundDrawables(drawable, null, null, null)
}

fun TextView.setTextColorCompat(id: Int) {
    // The color resource id is resolved against this view's context.
    setTextColor(ContextCompat.getColor(context, id))
}
