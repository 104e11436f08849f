/*
 * Reads a CSV document through a content URI and turns each data row into a BillRecord using
 * CSVHelper. It can also look up a URI's display name. A row that throws is logged and skipped, so
 * one bad row does not stop the import.
 */
package emmo.charge.app.util.csv

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import com.opencsv.CSVReader
import com.opencsv.CSVReaderBuilder
import emmo.charge.app.CRApplication
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * 不同app账单解析类，用于得到账单数据集合
 *
 */
object CSVUtil {

    /**
     * 导入csv文件，首行为表头，按模板解析其余各行
     */
    fun importCsv(uri: Uri?, template: String?, billBooks: BillBooks?): List<BillRecord> {
        // Collects the kept rows. An IOException still returns whatever has been collected so far.
        val resultList = arrayListOf<BillRecord>()
        try {
            val contentResolver: ContentResolver = CRApplication.instance.contentResolver
            val inputStream = contentResolver.openInputStream(uri!!)
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val csvReader: CSVReader = CSVReaderBuilder(bufferedReader).build()
            var nextLine: Array<String>?
            var num = 0
            try {
                while (csvReader.readNext().also { nextLine = it } != null) {
                    // Row 0 is treated as the header and is never parsed.
                    if (num > 0) {
                        try {
                            // template and billBooks are unwrapped inside the per-row catch. If
                            // either is null, every row throws here and the result is empty.
                            val record = CSVHelper.handleLine(nextLine!!.toList(), template!!, billBooks!!)
                            // Rows without a category are not kept, including every row of an
                            // unknown template.
                            if(record.typeItem.target != null){
                                resultList.add(record)
                            }
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                    num++
                }
            } finally {
                // Closing the CSVReader also closes the reader it wraps.
                csvReader.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return resultList
    }

    /**
     * Returns null when the query gives no cursor, no rows, or no display-name column. A null uri
     * throws.
     */
    fun getFileNameFromUri(uri: Uri?): String? {
        val contentResolver: ContentResolver = CRApplication.instance.contentResolver
        val cursor = contentResolver.query(uri!!, null, null, null, null)

        var fileName: String? = null

        if (cursor != null && cursor.moveToFirst()) {
            val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (displayNameIndex != -1) {
                fileName = cursor.getString(displayNameIndex)
            }
        }

        cursor?.close()

        return fileName
    }


}
