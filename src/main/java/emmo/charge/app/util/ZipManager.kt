/*
 * Packs a list of files into one flat zip archive and unpacks an archive into the folder that
 * holds it. Both directions stream bytes with copyTo and close every stream through use. unzip
 * returns the extraction folder path with a trailing slash, or an empty string when the archive
 * has no parent folder.
 */
package emmo.charge.app.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

object ZipManager {
    /**
     * Entries are named by file.name only, so two inputs with the same name make putNextEntry
     * throw a ZipException.
     */
    fun zip(files: List<File>, zipFile: File) {
        ZipOutputStream(FileOutputStream(zipFile)).use { out ->
            for (file in files) {
                FileInputStream(file).use { origin ->
                    val zipEntry = ZipEntry(file.name)
                    zipEntry.time = 0 // 设置压缩包里创建时间为相同的时间
                    out.putNextEntry(zipEntry)
                    origin.copyTo(out)
                }

            }

        }
    }

    @Throws(IOException::class)
    fun unzip(zipFile: File):String{
        val unzipParentFile = zipFile.parentFile ?: return ""
        val unzipParentFilePath = unzipParentFile.absolutePath + "/"
        File(unzipParentFilePath).mkdirs()
        // The canonical form resolves ".." segments, and the trailing separator stops a sibling
        // folder such as "out2" from matching the prefix "out".
        val unzipParentCanonicalPath = File(unzipParentFilePath).canonicalPath + File.separator
        ZipFile(zipFile).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                val outputFile = File("$unzipParentFilePath${entry.name}")
                // 跳过会解压到目标目录之外的条目
                if (!outputFile.canonicalPath.startsWith(unzipParentCanonicalPath)) return@forEach
                if (entry.isDirectory) {
                    outputFile.mkdirs()
                    return@forEach
                }
                // Creates missing parent folders for files whose directory entries are absent or
                // come later in the archive.
                outputFile.parentFile?.mkdirs()
                zip.getInputStream(entry).use { input ->
                    outputFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }
        }
        return unzipParentFilePath
    }


}
