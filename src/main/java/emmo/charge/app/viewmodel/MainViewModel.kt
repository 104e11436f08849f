/*
 * Builds the month list shown on the main screen and refreshes the cached user from the server.
 * initMonthBill runs synchronously and publishes its list through monthBills. requestUserInfo runs
 * in viewModelScope and turns the server reply, or any thrown exception, into one of three
 * ApiResponse cases. Only the Ok case has an effect: it writes the returned user back through
 * UserHelper.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.YearMonthEntity
import emmo.charge.app.entity.net.GetUserResEntity
import emmo.charge.app.entity.net.UserReqEntity
import emmo.charge.app.network.ApiResponse
import emmo.charge.app.network.CRService
import emmo.charge.app.network.NetKits
import emmo.charge.app.util.UserHelper
import kotlinx.coroutines.launch
import retrofit2.HttpException

class MainViewModel : BaseChargeViewModel() {

    private val _monthBills = MutableLiveData<List<YearMonthEntity>>()
    val monthBills: LiveData<List<YearMonthEntity>> = _monthBills

    /**
     * 初始化获取月份
     */
    fun initMonthBill() {
        val yearMonths = mutableListOf<YearMonthEntity>()
        // Covers 1031 years times 12 months, 12372 entries, from (1970, 0) to (3000, 11); months
        // are zero-based here.
        for (year in 1970..3000) {
            for (month in 0..11) {
                yearMonths.add(YearMonthEntity(year, month))
            }
        }
        // postValue lets this run off the main thread; observers get the list on the main thread.
        _monthBills.postValue(yearMonths)
    }

    fun requestUserInfo() {
        viewModelScope.launch {
            val apiResponse = try {
                // The request is keyed by the userId currently held in UserHelper.
                val response = NetKits.create(CRService::class.java).getUser(UserReqEntity(UserHelper.getUser().userId))
                // Code 0 means success; any other code becomes BizError carrying the server code
                // and message.
                if (response.code == 0) {
                    if (response.data == null) {
                        // A success with no data still yields Ok, with an empty GetUserResEntity
                        // built through its no-argument constructor.
                        ApiResponse.Ok(GetUserResEntity::class.java.newInstance(), response.msg)
                    } else ApiResponse.Ok(response.data!!, response.msg)
                } else {
                    ApiResponse.BizError(response.code, response.msg)
                }
            } catch (e: Exception) {
                // HTTP failures keep their status code, for example 500; every other exception is
                // reported with code 0.
                if (e is HttpException) {
                    ApiResponse.OtherError(e.code(), e)
                } else {
                    ApiResponse.OtherError(0, e)
                }
            }

            when(apiResponse){
                is ApiResponse.Ok -> {
                    // Only a successful reply replaces the locally stored user; both error
                    // branches leave it unchanged.
                    val netUser = apiResponse.data.user
                    UserHelper.putUser(netUser)
                }
                is ApiResponse.BizError->{

                }
                is ApiResponse.OtherError->{

                }
            }
        }
    }
}
