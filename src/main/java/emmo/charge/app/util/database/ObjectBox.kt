/*
 * Holds the app's single BoxStore and seeds default charge types, note suggestions and budgets.
 * init must run before anything reads store or calls the seeding methods, since store is lateinit
 * and reading it earlier throws. Each seeding step checks its own MMKV flag and returns early once
 * that flag is set, unless isForce is true. The flag is written only after the puts, so a failure
 * before that point lets seeding run again on the next call.
 */
package emmo.charge.app.util.database

import android.content.Context
import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import emmo.charge.app.entity.db.BillRecordWord
import emmo.charge.app.entity.db.BudgetRecord
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.MyObjectBox
import emmo.charge.base.utils.L
import io.objectbox.BoxStore
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ObjectBox {

    lateinit var store: BoxStore
        private set

    fun init(context: Context) {
        store = MyObjectBox.builder()
            .androidContext(context.applicationContext)
            .build()
    }

    fun initDefaultData(context: Context, isForce: Boolean) {
        initItemType(context, isForce)
        initBillRecordWord(isForce)
        initBudget(isForce)
    }

    fun initItemType(context: Context, isForce: Boolean) {
        // With isForce true the flag is ignored and the JSON items are put again.
        if (!isForce && MMKV.defaultMMKV().getBoolean("is_db_init_item_type", false)) {
            return
        }
        val expandJson = getJson(context, "default_expend_item.json")
        val expandList = JSON.parseArray(expandJson, ChargeTypeItem::class.java)
        // Both lists are reversed before indexing, so the last JSON entry gets index 0 and, as
        // readers order by index descending, the types show in file order.
        expandList.reverse()
        expandList.forEachIndexed { index, chargeTypeItem ->
            chargeTypeItem.type = 0
            chargeTypeItem.index = index
        }
        L.d("expandList-->$expandList")

        val incomeJson = getJson(context, "default_income_item.json")
        val incomeList = JSON.parseArray(incomeJson, ChargeTypeItem::class.java)
        incomeList.reverse()
        incomeList.forEachIndexed { index, chargeTypeItem ->
            chargeTypeItem.type = 1
            chargeTypeItem.index = index
        }
        L.d("incomeList-->$incomeList")

        val itemBox = store.boxFor(ChargeTypeItem::class.java)
        itemBox.put(expandList)
        itemBox.put(incomeList)
        // This is reached only after both lists are put, so an exception in parsing or storing
        // leaves the flag unset.
        MMKV.defaultMMKV().putBoolean("is_db_init_item_type", true)
    }

    fun initBillRecordWord(isForce: Boolean) {
        if (!isForce && MMKV.defaultMMKV().getBoolean("is_db_init_bill_record_word", false)) {
            return
        }
        // These texts are seeded as the starting set of stored note suggestions.
        val label = arrayListOf("请朋友吃饭", "喝了杯CoCo", "给朋友买礼物", "学习用品", "买了ACME家的应用")
        val words = mutableListOf<BillRecordWord>()
        label.forEach {
            words.add(BillRecordWord(text = it))
        }
        store.boxFor(BillRecordWord::class.java).put(words)
        MMKV.defaultMMKV().putBoolean("is_db_init_bill_record_word", true)
    }

    fun initBudget(isForce: Boolean) {
        if (!isForce && MMKV.defaultMMKV().getBoolean("is_db_init_budget", false)) {
            return
        }
        val box = store.boxFor(BudgetRecord::class.java)
        // Both budgets are type 0. SubType 0 (yearly) holds 100000.00 and subType 1 (monthly) holds
        // 10000.00.
        val defaultBudget = BudgetRecord(amount = 100000.00, type = 0, subType = 0)
        // The monthly budget differs from the yearly one only in subType and amount.
        val monthBudget = BudgetRecord(amount = 10000.00, type = 0, subType = 1)
        box.put(defaultBudget)
        box.put(monthBudget)
        MMKV.defaultMMKV().putBoolean("is_db_init_budget", true)
    }

    /**
     * Lines are appended without separators, so the asset text comes back as one line, which JSON
     * parsing tolerates. On an IOException the stack trace is printed and whatever was read so far
     * is returned, which may be empty.
     */
    private fun getJson(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            BufferedReader(
                InputStreamReader(
                    context.assets.open(fileName)
                )
            ).use { bf ->
                var line: String? = bf.readLine()
                while (line != null) {
                    stringBuilder.append(line)
                    line = bf.readLine()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
