/*
 * Holds a reminder's on/off flag, hour, minute and message, all mutable.
 */
package emmo.charge.app.entity

data class ReminderEntity(
    var isOpen: Boolean,
    var hour: Int,
    var min: Int,
    var message: String,
)
