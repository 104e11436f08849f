/*
 * Shows a CSV file, whose path comes in the launching intent, as an HTML table in a WebView, with
 * a button to share the file. The path is stored in the view model. Observing it sets the title
 * from the file name and starts loading. Loading parses the rows on the IO dispatcher, builds
 * escaped HTML, and hands it to the WebView on the main thread.
 */
package emmo.charge.app.activity

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.opencsv.CSVReaderBuilder
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityViewCsvBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.util.CRUtil
import emmo.charge.app.viewmodel.ViewCsvViewModel
import emmo.charge.base.expand.fitStatusBar
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewCsvActivity : BaseChargeActivity<ActivityViewCsvBinding, ViewCsvViewModel>() {

    override fun initData() {
        // Without the "csv_path" extra the path is never set, so nothing loads and the share
        // button does nothing.
        intent.getStringExtra("csv_path")?.let {
            viewModel.setPath(it)
        }
    }

    override fun initView() {
        binding.llRoot.fitStatusBar()

        binding.imvBack.crClick {
            finish()
        }

        viewModel.path.observe(this) {
            val file = File(it)
            // Every ".csv" in the name is removed, not just the extension; for example "a.csv.csv"
            // becomes "a".
            binding.tvTitle.text = file.name.replace(".csv", "")

            loadLocalCsv(it)
        }

        binding.imvShare.crClick {
            viewModel.path.value?.let {
                CRUtil.shareFile(mContext, File(it), "text/csv")
            }
        }
    }

    fun loadLocalCsv(path: String) {
        // A failure such as a missing or unreadable file is only printed, and the WebView is left
        // empty.
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            withContext(Dispatchers.IO) {
                val bufferedReader = BufferedReader(FileReader(path))
                val csvReader = CSVReaderBuilder(bufferedReader).build()

                val stringBuilder = StringBuilder()
                stringBuilder.append("<html><body>")
                stringBuilder.append("<table border='1' cellSpacing='0' cellPadding='5' style='font-size: 12px;' >")

                try {
                    // Each call returns the next parsed record as an array of fields, or null at
                    // the end of the input.
                    var line = csvReader.readNext()
                    while (line != null) {
                        stringBuilder.append("<tr>")
                        for (cell in line) {
                            // Cell text is escaped so it is shown as plain text in the WebView
                            stringBuilder.append("<td>${TextUtils.htmlEncode(cell)}</td>")
                        }
                        stringBuilder.append("</tr>")
                        line = csvReader.readNext()
                    }
                } finally {
                    // This runs even when parsing throws, and it also closes the wrapped reader.
                    csvReader.close()
                }

                stringBuilder.append("</table></body></html>")
                // The WebView may only be touched on the main thread, so the finished HTML is
                // passed back to it there.
                withContext(Dispatchers.Main) {
                    binding.webView.loadDataWithBaseURL(null, stringBuilder.toString(), "text/html", "UTF-8", null)
                }
            }
        }
    }

    private fun readFromFile(filePath: String): String {
        var fileContent: String = ""
        try {
            // 创建一个 FileInputStream 对象来读取文件
            val fis = FileInputStream(filePath)
            // 创建一个字节数组来存储文件内容
            val buffer = ByteArray(fis.available())
            // 读取文件内容到字节数组中
            fis.read(buffer)
            // 关闭文件输入流
            fis.close()
            // 将字节数组转换为字符串
            fileContent = String(buffer, StandardCharsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return fileContent;
    }

}
