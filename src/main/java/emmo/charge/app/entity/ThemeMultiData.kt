/*
 * Models one row of a theme list: either a named section header or a ThemeOption.
 */
package emmo.charge.app.entity

data class ThemeMultiData(
    val isSection: Boolean = false,
    val section: Section? = null,
    val option: ThemeOption? = null
) {
    data class Section(
        val name: String = ""
    )
}
