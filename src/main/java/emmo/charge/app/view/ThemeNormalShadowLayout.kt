/*
 * A ShadowLayout whose layout background follows CRTheme.theme.bgColor. The background is set at
 * construction, on each attach, and on each theme change while attached, with the listener
 * registered only between attach and detach.
 */
package emmo.charge.app.view

import android.content.Context
import android.util.AttributeSet
import com.lihang.ShadowLayout
import emmo.charge.app.entity.ThemeOption
import emmo.charge.app.view.theme.CRTheme

class ThemeNormalShadowLayout(context: Context, attributeSet: AttributeSet) :
    ShadowLayout(context, attributeSet) {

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
        // The clickable state is saved before setLayoutBackground and restored afterwards, so the
        // temporary true set for that call does not change whether the view is clickable.
        val clickable = this.isClickable
        isClickable = true
        setLayoutBackground(CRTheme.theme.bgColor)
        isClickable = clickable
    }
}
