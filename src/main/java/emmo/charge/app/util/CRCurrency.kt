/*
 * Keeps the chosen currency code in MMKV under selected_CURRENCY, caches its display symbol in
 * symbol, and notifies registered listeners whenever setCurrency changes it.
 */
package emmo.charge.app.util

import com.tencent.mmkv.MMKV

import java.util.Currency
import java.util.Locale

/**
 * 货币
 */
object CRCurrency {
    var symbol = getSymbol(getCurrencyCode())

    private fun getSymbol(code: String): String {
        // CNY is pinned to ¥ because Currency.symbol depends on the default locale. Other codes
        // must be valid ISO 4217 codes, or getInstance throws.
        if (code == "CNY") {
            return "¥"
        }
        return Currency.getInstance(code).symbol
    }

    fun setCurrency(code: String) {
        MMKV.defaultMMKV().putString("selected_CURRENCY", code)
        symbol = getSymbol(code)
        listenerList.forEach { it.onSymbolChanged(symbol) }
    }

    fun getCurrencyCode(): String {
        var code = MMKV.defaultMMKV().getString("selected_CURRENCY", "")
        // A missing or empty stored code falls back to the default locale's currency, and that
        // fallback is not saved.
        if (code.isNullOrEmpty()) {
            val currency = Currency.getInstance(Locale.getDefault())
            code = currency.currencyCode
        }
        return code!!
    }

    interface OnSymbolChangedListener {
        fun onSymbolChanged(symbol: String)
    }

    var listenerList = mutableListOf<OnSymbolChangedListener>()

    fun addSymbolListener(listener: OnSymbolChangedListener) {
        listenerList.add(listener)
    }

    fun removeSymbolListener(listener: OnSymbolChangedListener) {
        listenerList.remove(listener)
    }

}
