/*
 * Loads one asset and its bills from ObjectBox and flattens them into one list for a detail
 * screen. The list starts with a header row carrying the asset, then has, for each section from
 * SectionHelper, a section row followed by one row per bill. Both results are published with
 * postValue, so observers get them later, not at the call. deleteAssets and export read the asset
 * back from the assets LiveData, so they need initData's posted value to have arrived first.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.AssetsDetailMultiData
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecord_
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.util.ExportHelper
import emmo.charge.app.util.SectionHelper
import emmo.charge.app.util.database.ObjectBox

class AssetsDetailViewModel : BaseChargeViewModel() {

    private val _assets = MutableLiveData<ChargeAssets>()
    val assets: LiveData<ChargeAssets> get() = _assets

    private val _multiList = MutableLiveData<List<AssetsDetailMultiData>>(emptyList())
    val multiList: LiveData<List<AssetsDetailMultiData>> get() = _multiList

    fun initData(assetId:Long){
        val assetsBox = ObjectBox.store.boxFor(ChargeAssets::class.java)
        val assets = assetsBox.get(assetId)
        _assets.postValue(assets)
        val tempList = ArrayList<AssetsDetailMultiData>()
        // The header row uses the flags false, true, carries the asset and has neither a section
        // nor a bill.
        tempList.add(AssetsDetailMultiData(false, true, null, assets,null))
        // Takes bills where this asset is either the source or the target, newest first, leaving
        // out deleted bills as the balance does.
        val allBills = ObjectBox.store
            .boxFor(BillRecord::class.java)
            .query(BillRecord_.assetId.equal(assets.id).or(BillRecord_.toAssetId.equal(assets.id)).and(BillRecord_.isDelete.equal(false)))
            .orderDesc(BillRecord_.date)
            .build()
            .find()
        // The bills are already newest first, so the sections and the bills inside each one keep
        // the order in which SectionHelper returns them.
        val sectionList = SectionHelper.handleSection(allBills)
        sectionList.forEach {
            // A section row holds only the section's time, expand and income, with no asset or
            // bill.
            tempList.add(
                AssetsDetailMultiData(
                    true,
                    false,
                    AssetsDetailMultiData.Section(it.time, it.expand, it.income),
                    null,
                    null
                )
            )
            // Every bill row carries the same asset as the header, whether the asset is the bill's
            // source or its target.
            it.bills.forEach { billRecord ->
                tempList.add(
                    AssetsDetailMultiData(
                        false,
                        false,
                        null,
                        assets,
                        billRecord
                    )
                )
            }
        }
        _multiList.postValue(tempList)
    }

    /**
     * Marks the asset with isDelete and puts it back rather than removing it. Its bills are left
     * untouched.
     */
    fun deleteAssets(){
        assets.value?.let {
            val assetsBox = ObjectBox.store.boxFor(ChargeAssets::class.java)
            assetsBox.apply {
                it.isDelete = true
                put(it)
            }
        }
    }

    /**
     * Exports only non-deleted bills of type 0 or 1 (ObjectBox between is inclusive) whose assetId
     * is this asset, oldest first. Unlike initData, it leaves out bills where the asset is only
     * the target. Returns ExportHelper's string, or "0" when no bill matches.
     */
    fun export():String{
        val assetId = assets.value!!.id
        val assetsName = assets.value!!.name
        val allBills = ObjectBox.store
            .boxFor(BillRecord::class.java)
            .query(
                BillRecord_.type.between(0, 1)
                    .and(BillRecord_.assetId.equal(assetId).and(BillRecord_.isDelete.equal(false)))
            )
            .order(BillRecord_.date)
            .build()
            .find()
        if (allBills.isNotEmpty()) {
                return ExportHelper.exportBillList(assetsName, allBills)
        }
        return "0"
    }

}
