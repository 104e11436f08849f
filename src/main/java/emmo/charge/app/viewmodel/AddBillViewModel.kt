/*
 * Backs the add-or-edit bill screen. It loads an existing bill or preset choices from the
 * ObjectBox store, exposes the category lists, chosen category, asset, book, date, photos and
 * saved notes as LiveData, and writes the result back as a BillRecord. A caller fills the init
 * fields and reuse flags and calls initWithParams first, then initChargeTypeItem, initBooks and
 * initAssets, because those read the initTypeItem, initBook and initAssets that initWithParams
 * fills. The last chosen category, asset and book ids are kept in MMKV so a new bill can start
 * from them. calPlusResult and calSubResult fold the typed amount expression, and saveCharge turns
 * it into the stored amount and updates the linked asset balances.
 */
package emmo.charge.app.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.constant.CRConfig
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecordWord
import emmo.charge.app.entity.db.BillRecordWord_
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.expand.autoFixDot
import emmo.charge.base.expand.hasDecimal
import emmo.charge.base.expand.keep2AfterDot
import emmo.charge.base.utils.L
import org.json.JSONArray

class AddBillViewModel : BaseChargeViewModel() {
    /**
     * Id of the bill being edited; a value of 0 or less means a new bill, and both initWithParams
     * and saveCharge branch on it being positive.
     */
    var initBillId: Long = 0

    /**
     * When positive, initWithParams loads this asset, and it replaces any asset taken from an
     * edited bill.
     */
    var initAssetsId: Long = 0

    /**
     * When positive, initWithParams loads this book, and it replaces any book taken from an edited
     * bill.
     */
    var initBookId: Long = 0

    /**
     * Category to preselect; when null, initChargeTypeItem falls back to the remembered category
     * or to the first one.
     */
    var initTypeItem: ChargeTypeItem? = null

    var initBook: BillBooks? = null

    var initAssets: ChargeAssets? = null

    /**
     * Copies an edited bill's fields into the screen state, then applies initAssetsId and
     * initBookId. Those come last so they win over the bill's own asset and book. Links with no
     * target keep the earlier init values.
     */
    fun initWithParams() {
        if (initBillId > 0) {
            val boxForRecord = ObjectBox.store.boxFor(BillRecord::class.java)
            // initBillId must name a stored bill: Box.get returns null for an unknown id, and the
            // next line dereferences the result.
            val charge = boxForRecord.get(initBillId)

            // The uuid and create time are kept so saveCharge can write them back when it
            // overwrites this bill.
            reuseUuid = charge.uuid
            initCreateTime = charge.createDate

            val chargeItem = charge.typeItem.target
            if (chargeItem != null) {
                initTypeItem = chargeItem
            }
            val chargeBook = charge.book.target
            if (chargeBook != null) {
                initBook = chargeBook
            }
            val chargeAsset = charge.asset.target
            if (chargeAsset != null) {
                initAssets = chargeAsset
            }
            if (charge.medias.isNotEmpty()) {
                // medias holds the JSON array string that saveCharge writes from photoList.
                val parseArray = JSON.parseArray(charge.medias)
                _photoList.postValue(parseArray.toJavaList(String::class.java))
            }
            noteString = charge.note
            if (isReuseAmount) {
                etNumText = charge.amount.autoFixDot()
            }
            if (isReuseId) {
                // The bill's date is restored only when editing in place; otherwise the timestamp
                // stays at the current time.
                _timestamp.postValue(charge.date)
            }
        }
        if (initAssetsId > 0) {
            val boxForAssets = ObjectBox.store.boxFor(ChargeAssets::class.java)
            val assets = boxForAssets.get(initAssetsId)
            if (assets != null) {
                initAssets = assets
            }
        }
        if (initBookId > 0) {
            val boxForBooks = ObjectBox.store.boxFor(BillBooks::class.java)
            val books = boxForBooks.get(initBookId)
            if (books != null) {
                initBook = books
            }
        }
    }

    /**
     * Amount expression typed by the user, such as "12" or "12+3"; saveCharge evaluates it through
     * calPlusResult.
     */
    var etNumText = "0"
    var initCreateTime: Long = System.currentTimeMillis()

    /**
     * When false, an edited bill is saved as a new record: saveCharge does not reuse its id, uuid
     * or create time, and initWithParams keeps the current date.
     */
    var isReuseId: Boolean = true
    var reuseUuid: String = ""

    /**
     * When false, initWithParams leaves etNumText at "0" instead of loading the edited bill's
     * amount.
     */
    var isReuseAmount: Boolean = true

    /**
     * Expense (type 0) and income (type 1) categories; once getTypeItemFromDB has run, each list
     * ends with the edit entry whose id is -1.
     */
    var expendItems: List<ChargeTypeItem> = ArrayList()
    var incomeItems: List<ChargeTypeItem> = ArrayList()
    /**
     * List of the tab being shown; the type of its first item tells getCurrentItemType which tab
     * is active.
     */
    private val _currentItems = MutableLiveData<List<ChargeTypeItem>>()
    val currentItems get() = _currentItems as LiveData<List<ChargeTypeItem>>

    private val _timestamp = MutableLiveData<Long>(System.currentTimeMillis())
    val timestamp get() = _timestamp as LiveData<Long>

    /**
     * Each tab keeps its own selection, so switching tabs does not lose the other tab's choice.
     */
    private val _expendSelectItem = MutableLiveData<ChargeTypeItem?>()
    val expendSelectItem get() = _expendSelectItem as LiveData<ChargeTypeItem?>

    private val _incomeSelectItem = MutableLiveData<ChargeTypeItem?>()
    val incomeSelectItem get() = _incomeSelectItem as LiveData<ChargeTypeItem?>

    /**
     * Loads the lists first, because the selection steps below check membership in them. The
     * preset category wins. Otherwise the remembered id is used if that item still exists and is
     * not deleted; if not, the expense tab opens with the first items selected.
     */
    fun initChargeTypeItem() {
        getTypeItemFromDB()
        val initTypeItem = this.initTypeItem
        if (initTypeItem == null) {
            val lastId = MMKV.defaultMMKV().getLong("last_bill_choose_type_item_id", 0)
            if (lastId > 0) {
                val boxForItem = ObjectBox.store.boxFor(ChargeTypeItem::class.java)
                val item = boxForItem.get(lastId)
                if (item != null && !item.isDelete) {
                    setTypeItemWithInit(item)
                } else {
                    setDefaultItemType()
                }
            } else {
                setDefaultItemType()
            }
        } else {
            setTypeItemWithInit(initTypeItem)
        }
    }

    /**
     * Shows the expense tab and selects the first entry of each list.
     */
    private fun setDefaultItemType() {
        selectTypeAndUpdateData(0)
        if (expendItems.isNotEmpty()) {
            _expendSelectItem.postValue(expendItems.first())
        }
        if (incomeItems.isNotEmpty()) {
            _incomeSelectItem.postValue(incomeItems.first())
        }
    }

    /**
     * Puts the first item into the tab the item does not belong to, then opens the item's own tab
     * and selects the item there.
     */
    private fun setTypeItemWithInit(typeItem: ChargeTypeItem?) {
        if (typeItem != null) {
            if (typeItem.type == 0) {
                if (incomeItems.isNotEmpty()) {
                    _incomeSelectItem.postValue(incomeItems.first())
                }
            } else {
                if (expendItems.isNotEmpty()) {
                    _expendSelectItem.postValue(expendItems.first())
                }
            }
            selectTypeAndUpdateData(typeItem.type)
            setCurrentSelectItem(typeItem)
        }
    }

    /**
     * Lists only categories with state 0 that are not deleted, highest index first.
     */
    fun getTypeItemFromDB() {
        val boxForItem = ObjectBox.store.boxFor(ChargeTypeItem::class.java)
        val expendList = boxForItem.query(
            ChargeTypeItem_.type.equal(0)
                .and(ChargeTypeItem_.state.equal(0))
                .and(ChargeTypeItem_.isDelete.equal(false))
        ).orderDesc(
            ChargeTypeItem_.index
        ).build().find()
        // trailing "edit" entry that opens the type editor
        expendList.add(
            ChargeTypeItem(
                id = -1,
                imageName = "ic_add",
                title = loadStringRes(R.string.edit),
                type = 0
            )
        )
        expendItems = expendList

        val incomeList = boxForItem.query(
            ChargeTypeItem_.type.equal(1)
            .and(ChargeTypeItem_.isDelete.equal(false).and(ChargeTypeItem_.state.equal(0)))
        ).orderDesc(
            ChargeTypeItem_.index
        ).build().find()
        // The appended entry carries the list's type, so getCurrentItemType still reads the right
        // tab when no stored category exists.
        incomeList.add(
            ChargeTypeItem(
                id = -1,
                imageName = "ic_add",
                title = loadStringRes(R.string.edit),
                type = 1
            )
        )
        incomeItems = incomeList
    }

    fun selectTypeAndUpdateData(type: Int) {
        if (type == 0) {
            _currentItems.postValue(expendItems)
        } else {
            _currentItems.postValue(incomeItems)
        }
    }

    /**
     * Falls back to the list's first entry when the item is not in the list, as happens with a
     * deleted category; contains relies on the item's equals.
     */
    fun setCurrentSelectItem(item: ChargeTypeItem) {
        if (item.type == 0) {
            if (expendItems.isNotEmpty()) {
                if (expendItems.contains(item)) {
                    _expendSelectItem.postValue(item)
                } else {
                    _expendSelectItem.postValue(expendItems.first())
                }
            }
        } else {
            if (incomeItems.isNotEmpty()) {
                if (incomeItems.contains(item)) {
                    _incomeSelectItem.postValue(item)
                } else {
                    _incomeSelectItem.postValue(incomeItems.first())
                }
            }
        }
    }

    /**
     * Reads the type of the first item in the shown list, or 0 (expense) when no list has been
     * delivered yet.
     */
    fun getCurrentItemType(): Int {
        return if (currentItems.value.isNullOrEmpty()) 0
        else currentItems.value!!.first().type
    }

    private val _billWordItems = MutableLiveData<List<BillRecordWord?>?>()
    val billWordItems get() = _billWordItems as LiveData<List<BillRecordWord?>?>

    /**
     * Saved notes, most recently used first.
     */
    fun initBillWordItem() {
        val boxForBillWord = ObjectBox.store.boxFor(BillRecordWord::class.java)
        val build = boxForBillWord.query().orderDesc(BillRecordWord_.updateDate).build()
        _billWordItems.postValue(build.find())
    }

    /**
     * Reloads after removing the note so observers receive the list without it.
     */
    fun deleteBillWord(item: BillRecordWord) {
        val boxForBillWord = ObjectBox.store.boxFor(BillRecordWord::class.java)
        boxForBillWord.remove(item)
        initBillWordItem()
    }

    private val _selectAssets = MutableLiveData<ChargeAssets?>()
    val selectAssets get() = _selectAssets as LiveData<ChargeAssets?>

    fun setAssets(assets: ChargeAssets?) {
        _selectAssets.postValue(assets)
    }

    var noteString = ""
    /**
     * Returns 0 and stores nothing when the amount comes to zero; returns 1 after saving. It reads
     * the LiveData values directly, so it relies on posted selections having already arrived on
     * the main thread.
     */
    fun saveCharge(): Int {
        val boxForRecord = ObjectBox.store.boxFor(BillRecord::class.java)
        // calPlusResult folds any pending operation and adds a trailing "+", which is then
        // stripped. For example, "8-" becomes "8+" and then 8.0. "-5" becomes "-5+" and then -5.0,
        // because a leading minus is treated as a sign, not an operator.
        val finalResult = calPlusResult(etNumText).replace("+", "").toDouble().keep2AfterDot().toDouble()
        if (finalResult == 0.0) {
            return 0
        }
        // The !! expects initChargeTypeItem to have set a selection for the active tab.
        val selectTypeItem: ChargeTypeItem =
            if (getCurrentItemType() == 0) expendSelectItem.value!!
            else incomeSelectItem.value!!

        // Notes are remembered only after initBillWordItem has loaded them and only when the note
        // is not empty. An existing note with the same text gets the new category and a fresh
        // updateDate, which moves it to the top of the list.
        if (billWordItems.value != null) {
            val boxForBillWord = ObjectBox.store.boxFor(BillRecordWord::class.java)
            if (!TextUtils.isEmpty(noteString)) {
                val query = boxForBillWord.query(BillRecordWord_.text.equal(noteString)).build()
                val firstWord = query.findFirst()
                if (firstWord != null) {
                    firstWord.typeItem.target = selectTypeItem
                    firstWord.updateDate = System.currentTimeMillis()
                    boxForBillWord.put(firstWord)
                } else {
                    val bw = BillRecordWord(
                        text = noteString,
                    )
                    bw.typeItem.target = selectTypeItem
                    boxForBillWord.put(bw)
                }
            }
        }
        val charge = BillRecord(
            amount = finalResult,
            note = noteString,
            date = System.currentTimeMillis(),
            type = selectTypeItem.type
        )

        var oldAssets: ChargeAssets? = null
        // Editing in place reuses the id, so put overwrites the stored bill. The bill's old asset
        // is read now, before that overwrite.
        if (initBillId > 0 && isReuseId) {
            charge.id = initBillId
            charge.uuid = reuseUuid
            charge.createDate = initCreateTime
            oldAssets = boxForRecord.get(initBillId)?.asset?.target
        }

        charge.typeItem.target = selectTypeItem
        MMKV.defaultMMKV()
            .putLong("last_bill_choose_type_item_id", selectTypeItem.id)

        // The chosen date replaces the save time set above.
        timestamp.value?.let {
            charge.date = it
        }
        // With no asset selected, the remembered asset id is cleared.
        if (selectAssets.value == null) {
            MMKV.defaultMMKV().putLong("last_bill_choose_assets_id", 0)
        } else {
            selectAssets.value?.let { assets ->
                val boxForAssets = ObjectBox.store.boxFor(ChargeAssets::class.java)
                // An expense lowers the balance and income raises it. For example, a 30.0 expense
                // against a total of 100.0 stores 70.0.
                if (selectTypeItem.type == 0) {
                    assets.amount = assets.calTotalAmount() - finalResult
                } else {
                    assets.amount = assets.calTotalAmount() + finalResult
                }
                boxForAssets.put(assets)
                charge.asset.target = assets
                MMKV.defaultMMKV().putLong("last_bill_choose_assets_id", assets.id)
            }
        }
        // No book, or a book with id 0, clears the remembered book and resets CRConfig's current
        // book; a real book is linked and becomes the current one.
        if (selectBook.value == null) {
            CRConfig.resetCurrentBook()
            MMKV.defaultMMKV().putLong("last_bill_choose_book_id", 0)
        } else {
            selectBook.value?.let { book ->
                if (book.id != 0L) {
                    charge.book.target = book
                    MMKV.defaultMMKV().putLong("last_bill_choose_book_id", book.id)
                    CRConfig.currentBook = book
                } else {
                    MMKV.defaultMMKV().putLong("last_bill_choose_book_id", 0)
                    CRConfig.resetCurrentBook()
                }
            }
        }
        // Stored as a JSON array string that initWithParams reads back; an empty list leaves
        // medias unset.
        val lastPhoto = photoList.value
        if (!lastPhoto.isNullOrEmpty()) {
            val photoArray: String = JSONArray(lastPhoto).toString()
            charge.medias = photoArray
        }
        L.d("save charge:$charge")
        L.d("save typeItem:$selectTypeItem")
        boxForRecord.put(charge)
        // Only an in-place edit needs this recount; in every other case oldAssets stays null.
        if (initBillId > 0 && isReuseId) {
            // The edited bill was still stored with its old amount when the balance above was
            // worked out; now that it is replaced, its old and new assets are counted again.
            listOfNotNull(oldAssets, charge.asset.target).distinctBy { it.id }.forEach {
                it.amount = it.calTotalAmount()
                ObjectBox.store.boxFor(ChargeAssets::class.java).put(it)
            }
        }
        return 1
    }

    /**
     * Counts bills that are not deleted and whose type is 0 or 1; between includes both ends.
     */
    fun getBillCount(): Long {
        val map = ObjectBox.store.boxFor(BillRecord::class.java)
            .query(
                BillRecord_.isDelete.equal(false)
                    .and(BillRecord_.type.between(0, 1))
            )
            .build()
        return map.count()
    }

    /**
     * Applies the "+" key to the expression. A trailing operator is kept or swapped, and a
     * complete "a+b" or "a-b" is evaluated first. Every branch returns a string ending in "+". For
     * example, "7" becomes "7+", and "7-" becomes "7+".
     */
    fun calPlusResult(text: String): String {
        return if (text.endsWith("+")) {
            text
        } else if (text.endsWith("-")) {
            text.dropLast(1) + "+"
        } else if (text.contains("+")) {
            val split = text.split("+")
            val result = split[0].toDouble() + split[1].toDouble()
            result.autoFixDot() + "+"
        } else if (text.contains("-") && text.lastIndexOf("-") != 0) {
            val lastIndexOf = text.lastIndexOf("-")
            val result = text.substring(0, lastIndexOf).toDouble() -
                    text.substring(lastIndexOf + 1, text.length).toDouble()
            // Whole results drop the fraction: if hasDecimal reports none, 5.0 becomes "5+".
            if (result.hasDecimal()) {
                result.keep2AfterDot() + "+"
            } else {
                "${result.toInt()}+"
            }
        } else {
            "$text+"
        }
    }

    /**
     * Counterpart of calPlusResult for the "-" key. Every branch returns a string ending in "-",
     * and here the minus case is tested before the plus case.
     */
    fun calSubResult(text: String): String {
        return if (text.endsWith("-")) {
            text
        } else if (text.endsWith("+")) {
            // Swaps the pending operator, for example "5+" to "5-".
            text.replace("+", "-")
        } else if (text.contains("-") && text.lastIndexOf("-") != 0) {
            val lastIndexOf = text.lastIndexOf("-")
            val result = text.substring(0, lastIndexOf).toDouble() -
                    text.substring(lastIndexOf + 1, text.length).toDouble()
            if (result.hasDecimal()) {
                result.keep2AfterDot() + "-"
            } else {
                "${result.toInt()}-"
            }
        } else if (text.contains("+")) {
            val split = text.split("+")
            val result = split[0].toDouble() + split[1].toDouble()
            if (result.hasDecimal()) {
                result.keep2AfterDot() + "-"
            } else {
                "${result.toInt()}-"
            }
        } else {
            "$text-"
        }
    }

    /**
     * A preset book wins. Otherwise, when the auto_last_book setting allows it (on by default),
     * the remembered book is restored if it still exists and is not deleted. If neither applies,
     * selectBook stays empty, which saveCharge treats as no book.
     */
    fun initBooks() {
        val initBook = this.initBook
        if (initBook != null) {
            _selectBook.postValue(initBook)
        } else {
            if (MMKV.defaultMMKV().getBoolean("auto_last_book", true)) {
                val lastId = MMKV.defaultMMKV().getLong("last_bill_choose_book_id", 0)
                if (lastId > 0)  {
                    val boxForBook = ObjectBox.store.boxFor(BillBooks::class.java)
                    val book = boxForBook.get(lastId)
                    if (book != null && !book.isDelete) {
                        _selectBook.postValue(book)
                    }
                }
            }
        }
    }

    /**
     * Follows the same rules as initBooks, using the asset, the remembered asset id and the
     * auto_last_assets setting.
     */
    fun initAssets() {
        val initAssets = this.initAssets
        if (initAssets != null) {
            _selectAssets.postValue(initAssets)
        } else {
            if (MMKV.defaultMMKV().getBoolean("auto_last_assets", true)) {
                val lastId = MMKV.defaultMMKV().getLong("last_bill_choose_assets_id", 0)
                if (lastId > 0)  {
                    val boxAssets = ObjectBox.store.boxFor(ChargeAssets::class.java)
                    val assets = boxAssets.get(lastId)
                    if (assets != null && !assets.isDelete) {
                        _selectAssets.postValue(assets)
                    }
                }
            }
        }
    }

    fun setTimestamp(timestamp: Long) {
        _timestamp.postValue(timestamp)
    }

    /**
     * Held as non-null but exposed as nullable, because no value is present until a book is
     * posted.
     */
    private val _selectBook = MutableLiveData<BillBooks>()
    val selectBook get() = _selectBook as LiveData<BillBooks?>

    fun setSelectBook(billBooks: BillBooks) {
        _selectBook.postValue(billBooks)
    }

    /**
     * Photo paths; addPhotoList and removePhoto change the list instance in place and then post it
     * again.
     */
    private val _photoList = MutableLiveData<MutableList<String>>()
    val photoList get() = _photoList as LiveData<MutableList<String>?>

    fun setPhotoList(list: MutableList<String>) {
        _photoList.postValue(list)
    }

    fun addPhotoList(list: List<String>) {
        // Set at once (callers are on the main thread), so a second upload finishing before a
        // posted value lands is not lost.
        if (photoList.value == null) {
            _photoList.value = list.toMutableList()
        } else {
            photoList.value!!.addAll(list)
            _photoList.postValue(_photoList.value!!)
        }
    }

    /**
     * Removes the photo from the current list in place and reposts the same instance so observers
     * refresh.
     */
    fun removePhoto(photo: String) {
        val value = _photoList.value
        if (value != null) {
            value.remove(photo)
            _photoList.postValue(value)
        }
    }

}
