/*
 * Icon-only tab for the flyco tab layout, with an empty title and one icon for both the selected
 * and unselected states.
 */
package emmo.charge.app.entity

import com.flyco.tablayout.listener.CustomTabEntity

data class IconTabData(
    val icon:Int
): CustomTabEntity{
    override fun getTabTitle(): String = ""

    override fun getTabSelectedIcon(): Int = icon

    override fun getTabUnselectedIcon(): Int = icon
}
