/*
 * Declares a class with no fields; @Keep stops code shrinking from removing or renaming it.
 */
package emmo.charge.app.entity.net

import androidx.annotation.Keep

@Keep
class EmptyResEntity
