/*
 * Defines the ObjectBox entity for an asset account and computes its current balance from stored
 * bill records. calTotalAmount reads the BillRecord box from the shared ObjectBox store. It takes
 * the last type-100 record as the starting amount and cutoff. It then sums expense, income and
 * transfer records dated after that record's update time.
 */
package emmo.charge.app.entity.db

import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.kotlin.boxFor
import java.util.UUID

/**
 * 资产账户信息
 */
@Entity
data class ChargeAssets(
    @Id
    var id: Long = 0,
    var amount: Double = 0.0,
    var createDate: Long = System.currentTimeMillis(),
    var updateDate: Long = System.currentTimeMillis(),
    var iconName: String = "",
    var isDelete: Boolean = false,
    var isEnterTotal: Boolean = false,
    var name: String = "",
    var note: String = "",
    var sortIndex: Int = 0,
    var type: Int = 0,
    var subType: Int = 0,
    var uuid: String = UUID.randomUUID().toString()
) {

    /**
     * 计算余额：该账户所有的收入总和 - 所有的支出总和 + 初始金额 + 所有的转账进 - 所有的转账出
     */
    fun calTotalAmount(): Double {
        val boxBillRecord = ObjectBox.store.boxFor<BillRecord>()

        var initAmount = 0.0
        var lastUpdateDate: Long = 0

        val amountQuery =
            boxBillRecord.query(
                BillRecord_.isDelete.equal(false)
                    .and(BillRecord_.assetId.equal(this.id))
                    .and(BillRecord_.type.equal(100))
            ).build()
        val amountList = amountQuery.find()
        // With no type-100 record, the start amount and the cutoff both stay 0, so every record
        // with a positive date is counted.
        if (amountList.size > 0) {
            // The last record in the query result supplies both the starting amount and the
            // cutoff, and any earlier ones are ignored.
            val amountRecord = amountList[amountList.size - 1]
            initAmount = amountRecord.amount
            lastUpdateDate = amountRecord.updateDate
        }

        // Each sum keeps only dates strictly greater than the cutoff, so a record dated exactly at
        // it is left out.
        val expendTotal = boxBillRecord.query(
            BillRecord_.isDelete.equal(false).and(BillRecord_.assetId.equal(id))
                .and(BillRecord_.type.equal(0))
                .and(BillRecord_.date.greater(lastUpdateDate))
        ).build().property(BillRecord_.amount).sumDouble()

        val incomeTotal = boxBillRecord.query(
            BillRecord_.isDelete.equal(false).and(BillRecord_.assetId.equal(id))
                .and(BillRecord_.type.equal(1))
                .and(BillRecord_.date.greater(lastUpdateDate))
        ).build().property(BillRecord_.amount).sumDouble()

        // Type-101 records whose target is this account count as money coming in, and the next
        // query takes the same type where this account is the source.
        val transFrom = boxBillRecord.query(
            BillRecord_.isDelete.equal(false)
                .and(BillRecord_.toAssetId.equal(id))
                .and(BillRecord_.type.equal(101))
                .and(BillRecord_.date.greater(lastUpdateDate))
        ).build().property(BillRecord_.amount).sumDouble()

        val transTo = boxBillRecord.query(
            BillRecord_.isDelete.equal(false)
                .and(BillRecord_.assetId.equal(id))
                .and(BillRecord_.type.equal(101))
                .and(BillRecord_.date.greater(lastUpdateDate))
        ).build().property(BillRecord_.amount).sumDouble()

        // The starting amount is added only when type is 0 and subtracted otherwise: with start
        // 500, income 200, expense 50, in 30 and out 10, type 0 gives 670 and any other type gives
        // -330.
        val total = -expendTotal + incomeTotal + (if (type == 0) initAmount else -initAmount) + transFrom - transTo
        L.d("name：$name，total:$total,type:$type,expendTotal:$expendTotal,incomeTotal:$incomeTotal,initAmount:$initAmount,transFrom:$transFrom,transTo:$transTo")
        return total
    }
}
