/*
 * Builds a currency picker list from every currency that Currency.getAvailableCurrencies returns,
 * sorted by ISO code and grouped under one-letter section headers. It publishes the list along
 * with the position of the code returned by CRCurrency.getCurrencyCode. All of this runs once at
 * construction, and nothing here reloads the list.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.CurrencyMultiData
import emmo.charge.app.util.CRCurrency
import emmo.charge.base.utils.L

import java.util.ArrayList
import java.util.Currency

class CurrencyViewModel : BaseChargeViewModel() {
    private val _selectedCurrency = MutableLiveData<Int>()
    val selectedCurrency:LiveData<Int>
      get() = _selectedCurrency

    private val _multiList = MutableLiveData<List<CurrencyMultiData>>()
    val  multiList:LiveData<List<CurrencyMultiData>>
    get() = _multiList

    init {
        val currencyCodes = Currency.getAvailableCurrencies().sortedBy { it.currencyCode }
        val currencyList = ArrayList<CurrencyMultiData>()
        val mCurrencyCode = CRCurrency.getCurrencyCode()
        var secText = ""
        // A header row is inserted whenever the first letter changes, e.g. AED, AFN, BAM gives
        // header A, AED, AFN, header B, BAM.
        currencyCodes.forEach {
            val sec = it.currencyCode.subSequence(0, 1).toString()
            if (secText == sec) {
                currencyList.add(CurrencyMultiData(currency = it))
            } else {
                secText = sec
                currencyList.add(CurrencyMultiData(true, CurrencyMultiData.Section(sec)))
                currencyList.add(CurrencyMultiData(currency = it))
            }
        }
        // The index counts header rows too, so it points into the published list; it stays -1, and
        // no position is posted, when the current code is absent.
        var selectOptions = -1
        currencyList.forEachIndexed { index, currencyMultiData ->
            currencyMultiData.currency?.let {
                if (it.currencyCode == mCurrencyCode) {
                    selectOptions = index
                }
            }
        }
        _multiList.postValue(currencyList)
        if(selectOptions>=0){
            _selectedCurrency.postValue(selectOptions)
        }
        L.d("currencyList:$currencyList")
    }

}
