/*
 * Wires ObjectBox changes to BillRecord into home-screen widget refreshes and offers removal of a
 * single bill. A delete made through this helper is one of the changes the listener reacts to.
 */
package emmo.charge.app.util

import emmo.charge.app.CRApplication
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L
import io.objectbox.reactive.DataSubscription

object DbDataHelper {
    /**
     * Holds the handle from startBillListener. It is overwritten on each call.
     */
    private var billSubscription: DataSubscription? = null

    /**
     * 开始监听Bill数据变化
     */
    fun startBillListener() {
        // The observer fires on any change to the BillRecord box and ignores the data it receives.
        // It refreshes the day amount, month amount and calendar widgets.
        billSubscription = ObjectBox.store.subscribe(BillRecord::class.java).observer { data ->
            L.d("Bill数据产生了变化")
            AppWidgetHelper.update2x3DayAmount(CRApplication.instance)
            AppWidgetHelper.update2x3MonthAmount(CRApplication.instance)
            AppWidgetHelper.updateCalendar(CRApplication.instance)
        }
    }

    /**
     * 删除账单
     */
    fun deleteBill(billRecord: BillRecord) {
        val boxBill = ObjectBox.store.boxFor(BillRecord::class.java)
        boxBill.remove(billRecord)
    }

}
