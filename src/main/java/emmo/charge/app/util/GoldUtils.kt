/*
 * Keeps gold display preferences in MMKV, namely the chosen product type and the order direction
 * and field. It also lists the selectable order options with their string resources and picks a
 * tier icon from a gold amount. The "gold_product_type" key is the same one GoldPriceManager reads
 * to choose its cache keys and request product.
 */
package emmo.charge.app.util

import com.tencent.mmkv.MMKV
import emmo.charge.app.R
import emmo.charge.app.entity.GoldOrderPair
import emmo.charge.app.entity.GoldProductType

object GoldUtils {

    var goldPriceType: String
        get() {
            return MMKV.defaultMMKV().getString("gold_product_type", GoldProductType.AU9999.value)!!
        }
        set(value) {
            MMKV.defaultMMKV().putString("gold_product_type", value)
        }

    val orderType: String
        get() {
            return MMKV.defaultMMKV().getString("select_gold_order_type", "desc")!!
        }

    val orderPre: String
        get() {
            return MMKV.defaultMMKV().getString("select_gold_order_pre", "purchase_date")!!
        }

    /**
     * The first value of each pair is the string form used by orderType. orderType falls back to
     * "desc" when nothing is stored.
     */
    val orderTypeList: List<GoldOrderPair> = mutableListOf(
        GoldOrderPair("desc", R.string.desc),
        GoldOrderPair("asc", R.string.asc)
    )

    /**
     * These values match orderPre, which falls back to "purchase_date" when nothing is stored.
     */
    val orderPreferenceList: List<GoldOrderPair> = mutableListOf(
        GoldOrderPair("weight", R.string.weight),
        GoldOrderPair("purchase_date", R.string.purchase_date),
        GoldOrderPair("create_date", R.string.create_date),
        GoldOrderPair("average_price", R.string.average_price),
        GoldOrderPair("purchase_amount", R.string.purchase_amount),
        GoldOrderPair("estimated_earnings", R.string.estimated_earnings),
        GoldOrderPair("purchase_channel", R.string.purchase_channel)
    )

    /**
     * Each bound is exclusive, so 0.5 gives level1, 29.9 gives level2, 30 gives level3 and 100 or
     * more gives level5.
     */
    fun getIconByGoldNum(goldNum: Double): Int {
        if (goldNum < 1) {
            return R.mipmap.ic_gold_level1
        } else if (goldNum < 30) {
            return R.mipmap.ic_gold_level2
        } else if (goldNum < 50) {
            return R.mipmap.ic_gold_level3
        } else if (goldNum < 100) {
            return R.mipmap.ic_gold_level4
        } else {
            return R.mipmap.ic_gold_level5
        }
    }

}
