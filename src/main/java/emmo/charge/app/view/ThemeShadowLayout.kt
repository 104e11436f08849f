/*
 * Keeps a ShadowLayout's background in step with the app theme. It applies a lightened theme color
 * at construction and again on attach. While attached, a CRTheme listener recomputes the color and
 * repaints on each theme change, and detaching unregisters it.
 */
package emmo.charge.app.view

import android.content.Context
import android.util.AttributeSet
import com.lihang.ShadowLayout
import emmo.charge.app.entity.ThemeOption
import emmo.charge.app.view.theme.CRTheme

class ThemeShadowLayout(context: Context, attributeSet: AttributeSet) : ShadowLayout(context, attributeSet) {

    /**
     * Setting this from outside does not repaint until setBg is called.
     */
    var bgColor = CRTheme.theme.lighten()

    init {
        setBg()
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

    // The background can only be applied while the layout is clickable, so restore the previous state afterwards
    fun setBg() {
        val clickable = isClickable
        isClickable = true
        setLayoutBackground(bgColor)
        isClickable = clickable
    }

    /**
     * Property initializers and init run in declaration order, so this is still null when init
     * runs; init must not use it.
     */
    private val onThemeChangedListener = object : CRTheme.OnThemeChangedListener {
        override fun onThemeChanged(theme: ThemeOption) {
            bgColor = CRTheme.theme.lighten()
            setBg()
        }
    }
}
