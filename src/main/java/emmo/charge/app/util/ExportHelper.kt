/*
 * Writes a list of bills to a CSV file in the app's external "csv" directory and returns the
 * file's path. The file holds a header row, then one row per bill, then an optional signed total
 * row.
 */
package emmo.charge.app.util

import com.opencsv.CSVWriter
import emmo.charge.app.CRApplication
import emmo.charge.app.R
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.toDate
import emmo.charge.app.expand.typeEN
import emmo.charge.base.expand.toMinHourSecond
import java.io.File
import java.io.FileWriter

object ExportHelper {
    /**
     * 导出账单列表 ，返回文件路径
     */
    fun exportBillList(title: String, list: List<BillRecord>,needTotal:Boolean=true): String {
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws before any file is created.
        var externalFilesDir = CRApplication.instance.getExternalFilesDir("csv")
        val filePath = externalFilesDir!!.path + File.separator + title + ".csv"
        // FileWriter replaces any existing file with the same title. If opening it fails, the
        // exception escapes before the cleanup below.
        val csvWriter = CSVWriter(FileWriter(filePath))
        try {
            val headerRow = ArrayList<String>()
            headerRow.add(loadStringRes(R.string.time))
            headerRow.add(loadStringRes(R.string.charge_type))
            headerRow.add(loadStringRes(R.string.amount))
            headerRow.add(loadStringRes(R.string.type))
            headerRow.add(loadStringRes(R.string.remark))
            // Passing false to writeNext writes the fields without quotes. The same holds for
            // every row below.
            csvWriter.writeNext(headerRow.toTypedArray(), false)
            var total = 0.0
            list.forEach { item ->
                val row = ArrayList<String>()
                // A type of 0 marks an expense, which is subtracted; every other type adds. For
                // example, an expense of 30 and an income of 100 give a total of 70.
                if (item.type == 0) {
                    total -= item.amount
                } else {
                    total += item.amount
                }
                row.add(item.date.toDate(alwaysEn = true, customDivider = "-") + " " + item.date.toMinHourSecond())
                row.add(if (item.type == 0) loadStringRes(R.string.expend) else loadStringRes(R.string.income))
                row.add(if (item.type == 0) "-" + item.amount.crAmount() else "+" + item.amount.crAmount())
                row.add(item.typeItem.target.title.typeEN())
                row.add(item.note)
                csvWriter.writeNext(row.toTypedArray(), false)
            }

            // The total row fills the time and amount columns and pads the remaining three with
            // empty strings, so it keeps five columns.
            if (needTotal){
                val totalListData = ArrayList<String>()
                totalListData.add(loadStringRes(R.string.total_1))
                totalListData.add(total.crAmount())
                totalListData.add("")
                totalListData.add("")
                totalListData.add("")
                csvWriter.writeNext(totalListData.toTypedArray(), false)
            }

            csvWriter.close()
        } catch (ex: Exception) {
            // If any step fails, the writer is closed quietly and the partial file is deleted. The
            // original exception is then rethrown, so no half-written file is left behind.
            try { csvWriter.close() } catch (ignored: Exception) { }
            File(filePath).delete()
            throw ex
        }
        return filePath

    }
}
