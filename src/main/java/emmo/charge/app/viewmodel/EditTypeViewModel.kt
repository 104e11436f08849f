/*
 * Builds a sectioned list of charge categories for one itemType. The list holds a header for those
 * in use (state 0) followed by their items, then a header for those not in use (state 1) followed
 * by theirs, with each section sorted by index descending. Set itemType before calling initData.
 * switchTypeState and deleteType write straight to ObjectBox and do not rebuild typeList, so the
 * list only reflects their changes after initData runs again.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.EditTypeMultiData
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.database.ObjectBox

class EditTypeViewModel : BaseChargeViewModel() {

    /**
     * 项目的类型 收入 支出
     */
    var itemType = 0

    private val _typeList = MutableLiveData<List<EditTypeMultiData>>()
    val typeList: LiveData<List<EditTypeMultiData>> get() = _typeList

    // 当前页面是否进入编辑模式
    private val _isEditing = MutableLiveData<Boolean>()
    val isEditing: LiveData<Boolean> get() = _isEditing

    fun initData() {
        val mTypeBox = ObjectBox.store.boxFor(ChargeTypeItem::class.java)
        val list = mutableListOf<EditTypeMultiData>()

        // Header rows use the two-argument constructor. Both headers are always added, even when
        // the query for their section finds nothing.
        list.add(EditTypeMultiData(true, loadStringRes(R.string.is_using)))
        val usingList = mTypeBox.query(
            ChargeTypeItem_.type.equal(itemType)
                .and(ChargeTypeItem_.state.equal(0))
                .and(ChargeTypeItem_.isDelete.equal(false))
        ).orderDesc(ChargeTypeItem_.index).build().find()
        for (item in usingList) {
            list.add(EditTypeMultiData(typeItem = item))
        }

        list.add(EditTypeMultiData(true, loadStringRes(R.string.not_using)))
        val notUseList = mTypeBox.query(
            ChargeTypeItem_.type.equal(itemType)
                .and(ChargeTypeItem_.state.equal(1))
                .and(ChargeTypeItem_.isDelete.equal(false))
        ).orderDesc(ChargeTypeItem_.index).build().find()
        for (item in notUseList) {
            list.add(EditTypeMultiData(typeItem = item))
        }
        _typeList.postValue(list)
    }

    fun switchIsEditing() {
        // A value that was never set counts as not editing, so the first call turns editing on.
        if (_isEditing.isInitialized && isEditing.value == true) {
            _isEditing.postValue(false)
        } else {
            _isEditing.postValue(true)
        }
    }

    fun switchTypeState(typeItem: ChargeTypeItem) {
        val mTypeBox = ObjectBox.store.boxFor(ChargeTypeItem::class.java)
        // Flips between 0 and 1. Any other state value becomes 0.
        typeItem.state = if (typeItem.state == 0) 1 else 0
        mTypeBox.put(typeItem)
    }

    fun deleteType(typeItem: ChargeTypeItem) {
        val mTypeBox = ObjectBox.store.boxFor(ChargeTypeItem::class.java)
        // Soft delete: the row stays in the box, and the isDelete flag keeps it out of initData's
        // queries.
        typeItem.isDelete = true
        mTypeBox.put(typeItem)
    }

}
