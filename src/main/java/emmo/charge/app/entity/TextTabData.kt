/*
 * Wraps a plain string as a CustomTabEntity so it can serve as a tab title.
 */
package emmo.charge.app.entity

import com.flyco.tablayout.listener.CustomTabEntity

data class TextTabData(val text: String) : CustomTabEntity {
    override fun getTabTitle(): String {
        return text
    }

    /**
     * Both icon getters return 0, so this entity supplies only the title text.
     */
    override fun getTabSelectedIcon(): Int {
        return 0
    }

    override fun getTabUnselectedIcon(): Int {
        return 0
    }

}
