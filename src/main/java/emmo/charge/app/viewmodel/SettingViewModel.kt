/*
 * Gathers the settings screen's data: bill totals from the database, the stored password and the
 * reminder entity, each published through its own LiveData. init must run first. The reminder
 * setters act only on a reminder already delivered to _reminder; they change that same object in
 * place, save it through ReminderHelper and post it again so observers redraw.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.ReminderEntity
import emmo.charge.app.entity.SettingBillEntity
import emmo.charge.app.entity.db.BillBooks_
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.util.PasswordHelper
import emmo.charge.app.util.ReminderHelper
import emmo.charge.app.util.database.ObjectBox

class SettingViewModel : BaseChargeViewModel() {
    private val _settingBill = MutableLiveData<SettingBillEntity>()
    val settingBill: LiveData<SettingBillEntity> = _settingBill
    private val _password = MutableLiveData<List<String>>()
    val password: LiveData<List<String>> = _password
    private val _reminder = MutableLiveData<ReminderEntity>()
    val reminder: LiveData<ReminderEntity> = _reminder
    fun init() {
        initBill()
        initPassword()
        initReminder()
    }

    private fun initBill() {
        val billBox = ObjectBox.store.boxFor(BillRecord::class.java)
        val incomeQueryBuilder = billBox.query(
            BillRecord_.isDelete.equal(false).and(BillRecord_.type.equal(0))
        )
        incomeQueryBuilder.link(BillRecord_.book).apply(BillBooks_.isOwn.equal(false))
        val incomeQuery = incomeQueryBuilder.build()
        val outcomeQuery =
            billBox.query(
                BillRecord_.isDelete.equal(false).and(BillRecord_.type.equal(0))
                    .and(BillRecord_.bookId.equal(0)
                    )
            ).build()
        val incomeOwnQueryBuilder = billBox.query(
            BillRecord_.isDelete.equal(false).and(BillRecord_.type.equal(1))
        )
        incomeOwnQueryBuilder.link(BillRecord_.book).apply(BillBooks_.isOwn.equal(false))
        val incomeOwnQuery = incomeOwnQueryBuilder.build()
        val outcomeOwnQuery =
            billBox.query(
                BillRecord_.isDelete.equal(false).and(BillRecord_.type.equal(1))
                    .and(BillRecord_.bookId.equal(0)
                    )
            ).build()
        // sumIncome adds two sums of type 0 amounts: bills whose linked book has isOwn false, and
        // bills with bookId 0. sumOutcome does the same for type 1. For example, type 0 sums of 30
        // and 20 and type 1 sums of 100 and 0 give 50 and 100.
        val sumIncome =
            incomeQuery.property(BillRecord_.amount).sumDouble() + outcomeQuery
                .property(BillRecord_.amount).sumDouble()
        val sumOutcome =
            incomeOwnQuery.property(BillRecord_.amount).sumDouble() + outcomeOwnQuery
                .property(BillRecord_.amount).sumDouble()
        // The third value is sumOutcome minus sumIncome, 50 in that example, and the last is the
        // row count of all four queries added together.
        val settingBillEntity = SettingBillEntity(
            sumIncome,
            sumOutcome,
            sumOutcome - sumIncome,
            (incomeQuery.count() + outcomeQuery.count() + incomeOwnQuery.count() + outcomeOwnQuery.count()).toInt()
        )
        _settingBill.postValue(settingBillEntity)
    }

    private fun initPassword() {
        _password.postValue(PasswordHelper.getPassword())
    }

    private fun initReminder() {
        _reminder.postValue(ReminderHelper.getReminderEntity())
    }

    fun changeReminderState() {
        // Until init's posted reminder arrives, value is null and this call does nothing; the same
        // holds for the two setters below.
        _reminder.value?.let {
            it.isOpen = !it.isOpen
            ReminderHelper.setReminder(it)
            _reminder.postValue(it)
        }
    }

    fun setReminderMessage(string: String) {
        _reminder.value?.let {
            it.message = string
            ReminderHelper.setReminder(it)
            _reminder.postValue(it)
        }
    }

    fun setReminderTime(hour: Int, min: Int) {
        _reminder.value?.let {
            it.hour = hour
            it.min = min
            ReminderHelper.setReminder(it)
            _reminder.postValue(it)
        }
    }

}
