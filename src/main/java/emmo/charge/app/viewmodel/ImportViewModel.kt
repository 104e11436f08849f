/*
 * Holds the settings for a CSV import of bill records and runs the import into ObjectBox. The
 * settings are the template type, the source file and the target bill book. Template and book
 * start with defaults, and every setter uses postValue, so a new value is readable only after the
 * main thread applies it. import reads those values, parses the file through CSVUtil, stores every
 * parsed record and returns them. downloadTemplate separately produces a sample CSV from four
 * hard-coded records.
 */
package emmo.charge.app.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.expand.loadArrayRes
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.ExportHelper
import emmo.charge.app.util.csv.CSVUtil
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L

class ImportViewModel : BaseChargeViewModel() {

    /**
     * Template names come from the csv_type array resource, and the first entry is the default.
     */
    private val sourceList = loadArrayRes(R.array.csv_type)

    private val _templateString = MutableLiveData<String>()
    val templateString: LiveData<String> = _templateString

    private val _sourceString = MutableLiveData<String>()
    val sourceString: LiveData<String> = _sourceString

    private val _selectBook = MutableLiveData<BillBooks>()
    val selectBook: LiveData<BillBooks> = _selectBook

    init {
        _templateString.postValue(sourceList[0])
        // The default book is a BillBooks built with id 0L.
        _selectBook.postValue(BillBooks(0L))
    }

    fun setTemplateString(string: String) {
        _templateString.postValue(string)
    }

    fun setSelectBook(books: BillBooks) {
        _selectBook.postValue(books)
    }

    /**
     * The Uri is kept outside LiveData; only its file name is published, through sourceString.
     */
    private var sourceUri: Uri? = null
    fun setUri(uri: Uri) {
        this.sourceUri = uri
        _sourceString.postValue(CSVUtil.getFileNameFromUri(uri))
    }

    /**
     * Builds four sample records, alternating type 1 and type 0, with fixed amounts and titles and
     * notes taken from resources. It returns whatever ExportHelper.exportBillList gives for them
     * under the name csv_example.
     */
    fun downloadTemplate(): String {
        val billList = arrayListOf<BillRecord>()
        val example1 = BillRecord()
        example1.type = 1
        example1.amount = 3000.00
        example1.typeItem.target = ChargeTypeItem(title = loadStringRes(R.string.template_example_item_1))
        example1.note = loadStringRes(R.string.template_example_note_1)
        billList.add(example1)
        val example2 = BillRecord()
        example2.type = 0
        example2.amount = 12.00
        example2.typeItem.target = ChargeTypeItem(title = loadStringRes(R.string.template_example_item_2))
        example2.note = loadStringRes(R.string.template_example_note_2)
        billList.add(example2)
        val example3 = BillRecord()
        example3.type = 1
        example3.amount = 200.00
        example3.typeItem.target = ChargeTypeItem(title = loadStringRes(R.string.template_example_item_3))
        example3.note = loadStringRes(R.string.template_example_note_3)
        billList.add(example3)
        val example4 = BillRecord()
        example4.type = 0
        example4.amount = 30.00
        example4.typeItem.target = ChargeTypeItem(title = loadStringRes(R.string.template_example_item_4))
        example4.note = loadStringRes(R.string.template_example_note_4)
        billList.add(example4)
        return ExportHelper.exportBillList("csv_example", billList, false)
    }

    fun import(): List<BillRecord> {
        try {
            // A missing input ends the import with an empty list: either no file was chosen or a
            // posted value is still pending.
            val uri = sourceUri ?: return emptyList()
            val book = _selectBook.value ?: return emptyList()
            val template = _templateString.value ?: return emptyList()
            val list = CSVUtil.importCsv(uri, template, book)
            L.d("list:$list")
            // All parsed records are written in one put call before they are returned.
            ObjectBox.store.boxFor(BillRecord::class.java).put(list)
            return list
        } catch (e: Exception) {
            e.printStackTrace()
            return emptyList()
        }
    }

}
