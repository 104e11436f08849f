/*
 * Holds a nullable, reassignable File reference that starts as null.
 */
package emmo.charge.base.expand

import java.io.File

class OutputFileTaker(
    var file: File? = null,
)
