/*
 * A LinearLayout painted with CRTheme.theme.lighten() at three points: at construction, again on
 * every attach to pick up theme changes made while detached, and on each theme change while
 * attached. The theme listener is added in onAttachedToWindow and removed in onDetachedFromWindow.
 */
package emmo.charge.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import emmo.charge.app.entity.ThemeOption
import emmo.charge.app.view.theme.CRTheme

class ThemeLinearLayout(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    init {
        setBg()
    }

    private val onThemeChangedListener = object : CRTheme.OnThemeChangedListener {
        override fun onThemeChanged(theme: ThemeOption) {
            setBg()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setBg()
        CRTheme.addListener(onThemeChangedListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CRTheme.removeListener(onThemeChangedListener)
    }

    private fun setBg() {
        setBackgroundColor(CRTheme.theme.lighten())
    }

}
