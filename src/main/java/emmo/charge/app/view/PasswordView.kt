/*
 * A four-digit keypad: each digit tap adds to selectNum until it holds four entries, and the
 * circle images show how many digits are held. When the fourth digit arrives, the listener's
 * onFull decides what happens. If it returns false, the entry is cleared and the circle row
 * shakes. If it returns true, the four digits stay until reset is called.
 */
package emmo.charge.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import emmo.charge.app.R
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.shake

class PasswordView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    /**
     * Digits entered so far, stored as strings, at most four. This same list is passed to onFull,
     * so a listener that keeps a reference to it will see later clears.
     */
    private val selectNum = mutableListOf<String>()
    private val circleViewList = mutableListOf<ImageView>()
    var onPasswordListener: OnPasswordListener? = null
    private val tvHint: TextView

    init {
        // The layout is inflated without attaching it and then added by hand, and the child views
        // are looked up on the view that inflate returns.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_password, this, false).apply {
                addView(this)
                tvHint = this.findViewById(R.id.tv_hint)
                val llCircle: LinearLayout = this.findViewById(R.id.ll_circle)
                circleViewList.add(this.findViewById(R.id.imv_circle_1))
                circleViewList.add(this.findViewById(R.id.imv_circle_2))
                circleViewList.add(this.findViewById(R.id.imv_circle_3))
                circleViewList.add(this.findViewById(R.id.imv_circle_4))

                val viewList = arrayListOf<View>()
                viewList.add(this.findViewById(R.id.tv_0))
                viewList.add(this.findViewById(R.id.tv_1))
                viewList.add(this.findViewById(R.id.tv_2))
                viewList.add(this.findViewById(R.id.tv_3))
                viewList.add(this.findViewById(R.id.tv_4))
                viewList.add(this.findViewById(R.id.tv_5))
                viewList.add(this.findViewById(R.id.tv_6))
                viewList.add(this.findViewById(R.id.tv_7))
                viewList.add(this.findViewById(R.id.tv_8))
                viewList.add(this.findViewById(R.id.tv_9))

                val imvDelete: ImageView = this.findViewById(R.id.imv_delete)

                // A key's position in viewList is the digit it enters, so tv_0 must stay first and
                // tv_9 last.
                viewList.forEachIndexed { index, view: View ->
                    view.crClick {
                        if (selectNum.size < 4) {
                            selectNum.add("$index")
                            updateCircleState()
                        }
                        // This check comes after the add, so it also runs when the list is already
                        // full. With four digits held, each further digit tap adds nothing but
                        // calls onFull again with the same list.
                        if (selectNum.size == 4) {
                            onPasswordListener?.apply {
                                if (!onFull(selectNum)) {
                                    selectNum.clear()
                                    updateCircleState()
                                    llCircle.shake()
                                }
                            }
                        }
                    }
                }

                imvDelete.crClick {
                    // Does nothing when no digits are held.
                    selectNum.removeLastOrNull()
                    updateCircleState()
                }

            }
    }


    private fun updateCircleState() {
        // Marks the first selectNum.size circles as chosen. For example, with two digits held,
        // circles 1 and 2 show the chosen image and circles 3 and 4 show the empty one.
        circleViewList.forEachIndexed { index, imageView ->
            if (index < selectNum.size) {
                imageView.setImageResource(R.mipmap.ic_password_small_choose)
            } else {
                imageView.setImageResource(R.mipmap.ic_password_small)
            }
        }
    }

    fun reset() {
        selectNum.clear()
        updateCircleState()
    }

    fun setHint(hint: String) {
        tvHint.text = hint
    }


    interface OnPasswordListener {
        fun onFull(password: List<String>): Boolean
    }


}
