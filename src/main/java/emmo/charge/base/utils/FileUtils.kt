package emmo.charge.base.utils

import java.io.File

object FileUtils {
    /**
     * Deletes everything inside dir (sub folders too); dir itself stays.
     */
    fun deleteFilesInDirectory(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * Copies src to dst, replacing dst.
     */
    fun copyFile(src: File, dst: File) {
        src.copyTo(dst, overwrite = true)
    }
}
