/*
 * Fetches daily gold price entries for the product type saved in MMKV and caches each result list
 * per product and limit for one minute. The suspend requestGoldPriceList does the whole job: cache
 * lookup, the CRService call and saving the result. The two callback versions run it on
 * GlobalScope and hand the result to the main thread. Each successful non-empty response also
 * saves its first entry as the last known price, which getLastGoldPrice reads back, falling back
 * to DEFAULT when nothing is saved.
 */
package emmo.charge.app.util

import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import emmo.charge.app.R
import emmo.charge.app.entity.GoldProductType
import emmo.charge.app.entity.net.GoldPriceInfo
import emmo.charge.app.entity.net.GoldPriceResponse
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.network.CRService
import emmo.charge.app.network.NetKits
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GoldPriceManager {

    /**
     * Returned by getLastGoldPrice only when no price has been saved under "gold_price_last".
     */
    private val DEFAULT = GoldPriceInfo(
        product = "Au9999",
        type = 1,
        day = "2025-05-28",
        day_time = 1748361600,
        openingprice = "769.70", // 开盘价
        maxprice = "769.70", //最高价
        minprice = "769.00", //最低价
        close = "769.70", // 当前价
        changequantity = "-0.67", //涨跌幅度
        changepercent = "-0.09%", //涨跌百分比
        amplitude = "0.70", //涨跌额
        amplitude_percent = "0.09%", //涨跌百分比
        tradeamount = "0",
        k_status = "",
    )

    /**
     * Always asks for 30 entries, so it shares the "gold_price_<type>_30" cache with other
     * limit-30 requests. An empty list (network error, non-1 code or no data) falls back to the
     * last saved price.
     */
    fun requestTodayGoldPrice(onSuccess: (GoldPriceInfo) -> Unit) {
        GlobalScope.launch {
            val data = requestGoldPriceList(30)
            withContext(Dispatchers.Main) {
                if (data.size > 0) {
                    onSuccess.invoke(data[0])
                } else {
                    onSuccess.invoke(getLastGoldPrice())
                }
            }
        }
    }

    fun requestGoldPriceList(limit: Int, onSuccess: (List<GoldPriceInfo>) -> Unit) {
        GlobalScope.launch {
            val data = requestGoldPriceList(limit)
            withContext(Dispatchers.Main) {
                onSuccess.invoke(data)
            }
        }
    }

    /**
     * Each product and limit pair gets its own keys. For example, limit 10 uses
     * "gold_price_<type>_10" for the save time and "gold_price_<type>_10_data" for the JSON list.
     */
    suspend fun requestGoldPriceList(limit: Int): List<GoldPriceInfo> {
        var data: List<GoldPriceInfo> = mutableListOf()
        val type = MMKV.defaultMMKV().getString("gold_product_type", GoldProductType.AU9999.value)!!
        val timeKey = "gold_price_${type}_$limit"
        val dataKey = "gold_price_${type}_${limit}_data"
        val lastTime = MMKV.defaultMMKV().getLong(timeKey, 0)
        val dataStr = MMKV.defaultMMKV().getString(dataKey, "")
        try {
            // Fresh means saved less than 60000 ms ago. On first run lastTime is 0, so the cache
            // is always stale and a network call follows.
            val isCacheFresh = (System.currentTimeMillis() - lastTime) < 1000 * 60
            if (isCacheFresh && dataStr!!.isNotEmpty()) {
                val list = JSON.parseArray(dataStr, GoldPriceInfo::class.java)
                return list
            }
            val service: CRService = NetKits.create(CRService::class.java)
            val res: GoldPriceResponse = service.getGoldData(
                url = loadStringRes(R.string.server_url) + "gold/kline_data",
                key = "YOUR_API_KEY",
                product = type,
                type = 1, // 日K
                limit = limit,
            )
            // Only code 1 updates the cache. Any other code leaves data empty, and the next call
            // tries the network again.
            if (res.code == 1) {
                MMKV.defaultMMKV().putLong(timeKey, System.currentTimeMillis())
                MMKV.defaultMMKV().putString(dataKey, JSON.toJSONString(res.data.list))
                if (res.data.list.isNotEmpty()) {
                    // Saved no matter which limit asked, so the last price comes from whichever
                    // request succeeded most recently.
                    MMKV.defaultMMKV().putString("gold_price_last", JSON.toJSONString(res.data.list[0]))
                }
                data = res.data.list
            }
        } catch (e: Exception) {
            // any failure falls back to the list gathered so far
        }
        return data
    }

    fun getLastGoldPrice(): GoldPriceInfo {
        val lastPrice = MMKV.defaultMMKV().getString("gold_price_last", "")!!
        if (lastPrice.isNotEmpty()) {
            return JSON.parseObject(lastPrice, GoldPriceInfo::class.java)
        }
        return DEFAULT
    }
}
