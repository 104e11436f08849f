/*
 * Backs the screen that creates or edits a charge type (icon, title and kind). preInit must run
 * first: it either copies an existing ChargeTypeItem into the fields or sets defaults for a new
 * one. initData builds one flat list of section headers and icons for the picker, and
 * findImageIconPosition finds the selected icon in that list. save writes the fields back as a
 * ChargeTypeItem and returns a status code.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.constant.CRConstant
import emmo.charge.app.entity.AddTypeMultiData
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.db.ChargeTypeItem_
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.database.ObjectBox

import java.util.ArrayList
import java.util.UUID

class AddTypeViewModel : BaseChargeViewModel() {
    var index = 0

    var itemId: Long = 0

    var itemType: Int = 0

    var selectIconName = ""

    var typeTitle = ""

    /**
     * Kept for a new type; replaced with the stored uuid when preInit loads an existing item.
     */
    var uuid = UUID.randomUUID().toString()

    private val _iconList = MutableLiveData<List<AddTypeMultiData>>()

    val iconList: LiveData<List<AddTypeMultiData>> = _iconList

    fun preInit(initType: Int, editId: Long) {
        val box = ObjectBox.store.boxFor(ChargeTypeItem::class.java)
        if (editId > 0) {
            // If no row has this id, the fields keep their defaults and itemId stays 0, so save
            // would insert a new row.
            box.query(ChargeTypeItem_.id.equal(editId)).build().findFirst()?.run {
                itemId = id
                itemType = type
                selectIconName = imageName
                typeTitle = title
                // Qualified names are needed because index and uuid also exist on the
                // ChargeTypeItem receiver.
                this@AddTypeViewModel.index = this.index
                this@AddTypeViewModel.uuid = this.uuid
            }
        } else {
            itemType = initType
            // A new type is appended after the existing ones of the same kind
            index = box.query(ChargeTypeItem_.type.equal(itemType)).build().find().size
            selectIconName = CRConstant.TYPE_ICON[0]
        }
    }

    fun initData() {
        // Headers and icons share one list, so positions in it count headers too.
        val multiList = ArrayList<AddTypeMultiData>()
        multiList.add(AddTypeMultiData(true, R.string.linear_icon.loadStringRes(), sectionPosition = 0))
        val typeIcons = CRConstant.TYPE_ICON
        typeIcons.forEach {
            val iconType = AddTypeMultiData.Icon(it)
            multiList.add(AddTypeMultiData(icon = iconType, sectionPosition = 0))
        }
        multiList.add(AddTypeMultiData(true, R.string.flat_icon.loadStringRes(), sectionPosition = 1))
        val flatIcons = CRConstant.FLAT_ICON
        flatIcons.forEach {
            val iconType = AddTypeMultiData.Icon(it)
            multiList.add(AddTypeMultiData(icon = iconType, sectionPosition = 1))
        }
        addTextSection(multiList, R.string.clothes_icon, CRConstant.TEXT_ICON_CLOTHES, 2)
        addTextSection(multiList, R.string.tools_icon, CRConstant.TEXT_ICON_TOOLS, 3)
        addTextSection(multiList, R.string.food_icon, CRConstant.TEXT_ICON_FOOD, 4)
        addTextSection(multiList, R.string.sport_icon, CRConstant.TEXT_ICON_SPORT, 5)
        addTextSection(multiList, R.string.travel_icon, CRConstant.TEXT_ICON_TRAVEL, 6)
        addTextSection(multiList, R.string.nature_icon, CRConstant.TEXT_ICON_NATURE, 7)
        _iconList.postValue(multiList)
    }

    // Adds a section header followed by one icon per space-separated text icon
    private fun addTextSection(
        multiList: ArrayList<AddTypeMultiData>,
        sectionNameId: Int,
        icons: String,
        sectionPosition: Int,
    ) {
        multiList.add(
            AddTypeMultiData(
                true, sectionNameId.loadStringRes(), sectionPosition = sectionPosition
            )
        )
        // Each space-separated token becomes one icon entry.
        icons.split(" ").forEach {
            val iconType = AddTypeMultiData.Icon(it)
            multiList.add(AddTypeMultiData(icon = iconType, sectionPosition = sectionPosition))
        }
    }

    /**
     * Returns the selected icon's position in the list, counting headers, e.g. TYPE_ICON[0] is at
     * 1 after the first header at 0. Returns 0 while the list is not yet set, and -1 if no icon
     * matches.
     */
    fun findImageIconPosition(): Int {
        var position = 0
        val items = iconList.value ?: return position
        items.forEach {
            if (!it.isSection && it.icon?.imageName == selectIconName) {
                return position
            }
            position++
        }
        return -1
    }


    /**
     * Returns 1 and saves nothing when the title is empty, otherwise 0 after the put. An itemId of
     * 0 inserts a new row, and any other id overwrites that row.
     */
    fun save(): Int {
        if (typeTitle.isEmpty()) {
            return 1
        }
        ObjectBox.store.boxFor(ChargeTypeItem::class.java).put(
            ChargeTypeItem(
                id = itemId,
                imageName = selectIconName,
                title = typeTitle,
                type = itemType,
                index = index,
                uuid = uuid,
                updateDate = System.currentTimeMillis()
            )
        )
        return 0
    }
}
