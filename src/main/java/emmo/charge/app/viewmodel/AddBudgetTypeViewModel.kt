/*
 * Loads the stored expense types that can have a budget and publishes them with an extra "edit"
 * entry at the end. initData builds that list, and addBudget stores a BudgetRecord linked to the
 * type the user picked, with the entered amount.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.db.BudgetRecord
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.database.ObjectBox

import io.objectbox.Box

class AddBudgetTypeViewModel : BaseChargeViewModel() {

    private val _expendItems = MutableLiveData<List<ChargeTypeItem>>()

    val expendItems: LiveData<List<ChargeTypeItem>> = _expendItems

    fun initData() {
        val box: Box<ChargeTypeItem> = ObjectBox.store.boxFor(ChargeTypeItem::class.java)
        // Highest index comes first in the list shown.
        val expendList = box.query(
            ChargeTypeItem_.type.equal(0).and(ChargeTypeItem_.state.equal(0)).and(ChargeTypeItem_.isDelete.equal(false))
        ).orderDesc(ChargeTypeItem_.index).build().find()
        // Trailing entry that opens the type editor
        expendList.add(
            ChargeTypeItem(
                id = -1L,
                imageName = "ic_add",
                title = R.string.edit.loadStringRes(),
            )
        )
        _expendItems.postValue(expendList)
    }

    fun addBudget(it: ChargeTypeItem, amount: Double) {
        val box: Box<BudgetRecord> = ObjectBox.store.boxFor(BudgetRecord::class.java)
        // The type value 99 is stored as given for every budget created here.
        val newBudget = BudgetRecord(amount = amount, type = 99)
        // Setting the ToOne target links the record to the chosen type when it is put.
        newBudget.typeItem.target = it
        box.put(newBudget)
    }
}
