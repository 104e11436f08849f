/*
 * Holds one list entry that is either a section heading with its text or an icon identified by
 * image name.
 */
package emmo.charge.app.entity

class AddTypeMultiData(val isSection: Boolean = false,
                       val sectionStr: String = "",
                       val icon: Icon? = null,
                       val sectionPosition: Int = 0) {

    data class Icon(val imageName: String)

}
