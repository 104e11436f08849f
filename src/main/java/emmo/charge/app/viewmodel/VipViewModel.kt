/*
 * Backs a VIP screen by publishing three things through LiveData: a fixed list of VIP perks read
 * from resources at construction, the first goods item fetched from the server, and the current
 * user. Each network method runs in viewModelScope and turns the CRService reply into an
 * ApiResponse of Ok, BizError or OtherError. It then acts on that result and brackets the work
 * with showLoading and dismissLoading. The user value comes either from UserHelper's local copy or
 * from a fresh server reply. restoreVip reuses updateUserInfo to republish the user after changing
 * it locally.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.User
import emmo.charge.app.entity.event.GoodsEntity
import emmo.charge.app.entity.net.GetUserResEntity
import emmo.charge.app.entity.net.GoodsReqEntity
import emmo.charge.app.entity.net.GoodsResEntity
import emmo.charge.app.entity.net.UserReqEntity
import emmo.charge.app.entity.net.VipRestoreResEntity
import emmo.charge.app.expand.loadArrayRes
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.network.ApiResponse
import emmo.charge.app.network.CRService
import emmo.charge.app.network.NetKits
import emmo.charge.app.util.UserHelper
import emmo.charge.base.utils.L
import kotlinx.coroutines.launch
import retrofit2.HttpException

class VipViewModel : BaseChargeViewModel() {
    private val _vipRightList = MutableLiveData<List<String>>()
    val vipRightList: LiveData<List<String>> = _vipRightList

    private val _permanentGoods = MutableLiveData<GoodsEntity>()
    val permanentGoods: LiveData<GoodsEntity> = _permanentGoods

    private val _user = MutableLiveData<User>()
    val user: LiveData<User> = _user

    /**
     * Republishes whatever UserHelper currently holds without any network call; postValue allows
     * calling this from any thread.
     */
    fun updateUserInfo() {
        _user.postValue(UserHelper.getUser())
    }
    fun requestUserInfo() {
        // Here showLoading runs on the caller before the coroutine starts, while the other two
        // request methods call it inside launch.
        showLoading()
        viewModelScope.launch {
            val response: ApiResponse<GetUserResEntity> = try {
                // The request is keyed by the userId of the locally stored user.
                val entity = NetKits.create(CRService::class.java).getUser(UserReqEntity(UserHelper.getUser().userId))
                if (entity.code == 0) {
                    // a successful reply without data still counts as success
                    ApiResponse.Ok(entity.data ?: GetUserResEntity::class.java.newInstance(), entity.msg)
                } else {
                    ApiResponse.BizError(entity.code, entity.msg)
                }
            } catch (e: Exception) {
                // Every thrown exception becomes OtherError; HTTP failures keep their status code
                // and anything else gets code 0.
                if (e is HttpException) {
                    ApiResponse.OtherError(e.code(), e)
                } else {
                    ApiResponse.OtherError(0, e)
                }
            }
            // Only Ok changes state, saving the user to UserHelper before posting it; BizError and
            // OtherError are dropped with no message.
            if(response is ApiResponse.Ok) {
                UserHelper.putUser(response.data.user)
                _user.postValue(response.data.user)
            }
            // Runs after both a reply and a caught exception, so the loading indicator is
            // dismissed on either outcome.
            dismissLoading()
        }
    }
    /**
     * The perk list is posted during construction, so observers receive it without any explicit
     * call.
     */
    init {
        initVipRight()
    }

    private fun initVipRight() {
        val array = loadArrayRes(R.array.vip_right)
        _vipRightList.postValue(array.asList())
    }

    fun requestGoodsList() {
        viewModelScope.launch {
            showLoading()
            val response: ApiResponse<GoodsResEntity> = try {
                val entity = NetKits.create(CRService::class.java)
                    .getGoodsList(
                        GoodsReqEntity()
                    )
                if (entity.code == 0) {
                    // a successful reply without data still counts as success
                    ApiResponse.Ok(entity.data ?: GoodsResEntity::class.java.newInstance(), entity.msg)
                } else {
                    ApiResponse.BizError(entity.code, entity.msg)
                }
            } catch (e: Exception) {
                if (e is HttpException) {
                    ApiResponse.OtherError(e.code(), e)
                } else {
                    ApiResponse.OtherError(0, e)
                }
            }
            when (response) {
                is ApiResponse.Ok -> {
                    L.d("goods:${response.data}")
                    // Only the first goods entry is published; an empty list leaves permanentGoods
                    // at its previous value, or unset on the first call.
                    if (response.data.goodsList.isNotEmpty()) {
                        _permanentGoods.postValue(
                            response.data.goodsList[0]
                        )
                    }
                }
                is ApiResponse.BizError -> {}
                is ApiResponse.OtherError -> {}
            }
            dismissLoading()
        }
    }

    fun restoreVip() {
        viewModelScope.launch {
            showLoading()
            val response: ApiResponse<VipRestoreResEntity> = try {
                val entity = NetKits.create(CRService::class.java).restoreVip(
                    UserReqEntity(UserHelper.getUser().userId)
                )
                if (entity.code == 0) {
                    // a successful reply without data still counts as success
                    ApiResponse.Ok(entity.data ?: VipRestoreResEntity::class.java.newInstance(), entity.msg)
                } else {
                    ApiResponse.BizError(entity.code, entity.msg)
                }
            } catch (e: Exception) {
                if (e is HttpException) {
                    ApiResponse.OtherError(e.code(), e)
                } else {
                    ApiResponse.OtherError(0, e)
                }
            }
            when(response) {
                is ApiResponse.BizError -> {
                    // The server message is shown only when it is non-null.
                    response.msg?.let { showToast(it) }
                }
                is ApiResponse.Ok -> {
                    // userIsVip is compared with the string "1"; any other value shows the
                    // restore_fail text.
                    showToast(loadStringRes(if(response.data.userIsVip == "1")R.string.restore_success else R.string.restore_fail))
                    if(response.data.userIsVip == "1") {
                        // Flags the user object returned by UserHelper as VIP, then updateUserInfo
                        // posts UserHelper.getUser() so observers see the change.
                        UserHelper.getUser().isVip =1
                        updateUserInfo()
                    }
                }
                is ApiResponse.OtherError -> {
                    // Shows the exception message only when it has one.
                    response.throwable.message?.let { showToast(it) }

                }
            }

            dismissLoading()
        }
    }
}
