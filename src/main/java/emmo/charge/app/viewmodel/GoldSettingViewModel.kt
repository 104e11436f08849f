/*
 * Holds two gold settings: whether gold shows on the main page, and which price type is used. Each
 * setter updates its LiveData synchronously and also saves the choice, the first to the default
 * MMKV store under a fixed key and the second to GoldUtils.goldPriceType.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.util.GoldUtils

class GoldSettingViewModel : BaseChargeViewModel() {

    private val _isShowInMainPage = MutableLiveData<Boolean>()

    private val _priceType = MutableLiveData<String>()

    val isShowInMainPage: LiveData<Boolean>
        get() = _isShowInMainPage

    val priceType: LiveData<String>
        get() = _priceType

    fun getShowInMainPage(): Boolean {
        // Returns true while the LiveData has no value. The value saved in MMKV is not read here.
        return _isShowInMainPage.value ?: true
    }

    fun setShowInMainPage(isShow: Boolean) {
        _isShowInMainPage.value = isShow
        MMKV.defaultMMKV().putBoolean("gold_setting_show_in_main_page", isShow)
    }

    fun setPriceType(type: String) {
        _priceType.value = type
        GoldUtils.goldPriceType = type
    }
}
