/*
 * Keeps the app-wide theme in a singleton: its first use loads the saved JSON from MMKV, or the
 * first grid theme if none is stored, and each theme assignment saves and then notifies listeners.
 */
package emmo.charge.app.view.theme

import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import emmo.charge.app.entity.ThemeOption

object CRTheme {

    private val listenerList = mutableListOf<OnThemeChangedListener>()
    private var mTheme: ThemeOption

    interface OnThemeChangedListener {
        fun onThemeChanged(theme: ThemeOption)
    }

    fun addListener(listener: OnThemeChangedListener) {
        // No duplicate check: a listener added twice is called twice per change, and each remove
        // drops one entry.
        listenerList.add(listener)
    }

    fun removeListener(listener: OnThemeChangedListener) {
        listenerList.remove(listener)
    }

    init {
        val theme = MMKV.defaultMMKV().getString("select_theme_json", "")
        if (theme.isNullOrEmpty()) {
            mTheme = ThemeOption.getGridThemes()[0]
        } else {
            val data = JSON.parseObject(theme, ThemeOption::class.java)
            this.mTheme = data
        }
    }

    var theme: ThemeOption
        get() = mTheme
        set(value) {
            mTheme = value
            MMKV.defaultMMKV().putString("select_theme_json", JSON.toJSONString(value))
            listenerList.forEach {
                it.onThemeChanged(value)
            }
        }
}
