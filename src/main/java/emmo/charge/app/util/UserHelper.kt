/*
 * Keeps the signed-in user, the auth token and two VIP switches in memory and mirrors them to MMKV
 * so they survive restarts. The object's init reads all four back on first access. login, logout,
 * putToken and putUser write through to storage, and the user paths post UpdateUserInfoEvent so
 * listeners refresh. checkVipOnline refreshes the switches from the version API in a background
 * coroutine. When the request fails it falls back to a fixed cutoff time. isVip and isVipOnline
 * read the cached switches.
 */
package emmo.charge.app.util

import com.alibaba.fastjson.JSON
import com.tencent.mmkv.MMKV
import emmo.charge.app.entity.User
import emmo.charge.app.entity.event.UpdateUserInfoEvent
import emmo.charge.app.entity.net.VersionInfoReqEntity
import emmo.charge.app.entity.net.VersionInfoResEntity
import emmo.charge.app.network.ApiResponse
import emmo.charge.app.network.CRService
import emmo.charge.app.network.NetKits
import emmo.charge.base.utils.L
import java.util.Calendar
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

object UserHelper {
    private var mUser: User = User()
    private var mToken = ""

    //是否关闭VIP入口
    private var mIsVipProhibited: Int = 1

    //VIP是否显示在线支付购买方式
    private var mVipOnlineState: Int = 1

    init {
        initToken()
        initUser()
        mIsVipProhibited = MMKV.defaultMMKV().getInt("is_vip_prohibited", 1)
        mVipOnlineState = MMKV.defaultMMKV().getInt("vip_online_state", 1)
    }

    /**
     * putUser already posts UpdateUserInfoEvent, so login and logout each post it twice.
     */
    fun login(token: String, user: User) {
        putToken(token)
        putUser(user)
        EventBus.getDefault().post(UpdateUserInfoEvent())
    }

    fun logout() {
        putToken("")
        putUser(User())
        EventBus.getDefault().post(UpdateUserInfoEvent())
    }

    private fun initUser() {
        val userStr = MMKV.defaultMMKV().getString("login_user_data", "")
        // An empty or missing entry, as removeUser leaves it, keeps the default User().
        if (!userStr.isNullOrEmpty()) {
            mUser = JSON.parseObject(userStr, User::class.java)
        }
    }

    private fun initToken() {
        val token = MMKV.defaultMMKV().getString("login_user_token", "")
        if (token != null) {
            mToken = token
        }
    }

    fun putToken(token: String) {
        mToken = token
        MMKV.defaultMMKV().putString("login_user_token", token)
    }

    fun putUser(user: User) {
        mUser = user
        MMKV.defaultMMKV().putString("login_user_data", JSON.toJSONString(user))
        EventBus.getDefault().post(UpdateUserInfoEvent())
    }

    /**
     * Unlike logout, this leaves the token in place and posts no event, so isLogin() can still
     * return true.
     */
    fun removeUser() {
        mUser = User()
        MMKV.defaultMMKV().putString("login_user_data", "")
    }

    fun getUser(): User {
        return mUser
    }

    fun getToken(): String {
        return mToken
    }

    fun isLogin(): Boolean {
        return mToken.isNotEmpty()
    }

    //isReal 为true 返回服务器真实的vip状态 为false 为业务vip状态
    fun isVip(isReal: Boolean = false): Boolean {
        return if (isReal) {
            mUser.isVip == 1
        } else {
            if (mIsVipProhibited == 0) {
                //代表vip不再被审核
                true
            } else {
                mUser.isVip == 1
            }
        }
    }

    //VIP才开启在线支付入口
    fun isVipOnline(): Boolean {
        return mVipOnlineState == 1
    }

    //1.根据version接口判断vip开关 2.根据本地时间判断vip是否能够购买，如果本地时间超过了vip起始时间则无法购买
    @OptIn(DelicateCoroutinesApi::class)
    fun checkVipOnline() {
        // Runs on GlobalScope, so the request is not cancelled with any screen, and the results
        // are written to the fields and MMKV from a coroutine thread.
        GlobalScope.launch {
            // Every outcome is folded into one ApiResponse. Code 0 gives Ok and other codes give
            // BizError. An HTTP exception gives OtherError with its status, and any other
            // exception gives OtherError with code 0.
            val response: ApiResponse<VersionInfoResEntity> = try {
                val entity = NetKits.create(CRService::class.java)
                    .getAppVersionInfo(VersionInfoReqEntity(CRUtil.getChannel(), "1.4.2"))
                if (entity.code == 0) {
                    //接口无数据时创建一个空实例
                    ApiResponse.Ok(entity.data ?: VersionInfoResEntity::class.java.newInstance(), entity.msg)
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
                    L.d("vip prohibited: ApiResponse.Ok")
                    // Memory and MMKV get the same values, so the next launch's init starts from
                    // the last server answer.
                    mIsVipProhibited = response.data.appVersion.vipProhibitedState
                    mVipOnlineState = response.data.appVersion.vipOnlineState
                    MMKV.defaultMMKV().putInt("is_vip_prohibited", response.data.appVersion.vipProhibitedState)
                    MMKV.defaultMMKV().putInt("vip_online_state", response.data.appVersion.vipOnlineState)
                    EventBus.getDefault().post(UpdateUserInfoEvent())
                    L.d("vip prohibited:" + response.data.appVersion.vipProhibitedState)
                }
                is ApiResponse.BizError -> {
                    L.d("vip prohibited: BizError")
                    setFailData()
                    EventBus.getDefault().post(UpdateUserInfoEvent())
                }
                is ApiResponse.OtherError -> {
                    L.d("vip prohibited: OtherError:" + response.throwable.message)
                    response.throwable.message?.let {
                        //无法创建实例时恢复默认开关
                        if (it.contains("create instance error")) {
                            mIsVipProhibited = 1
                            mVipOnlineState = 1
                            MMKV.defaultMMKV().putInt("is_vip_prohibited", 1)
                            MMKV.defaultMMKV().putInt("vip_online_state", 1)
                        } else {
                            setFailData()
                        }
                    } ?: setFailData()
                    EventBus.getDefault().post(UpdateUserInfoEvent())
                }
            }
        }
    }

    //接口请求失败，根据本地时间与固定日期比较来判断
    private fun setFailData() {
        L.d("vip prohibited: 接口请求失败，根据本地的1个月时间来判断")
        // Before the cutoff set below, both switches become 0, so isVip() returns true for
        // everyone and isVipOnline() returns false; at or after the cutoff, both switches go back
        // to 1.
        val calendar = Calendar.getInstance()
        calendar.set(2024, 2, 23, 0, 0)
        if (System.currentTimeMillis() < calendar.timeInMillis) {
            mIsVipProhibited = 0
            mVipOnlineState = 0
            MMKV.defaultMMKV().putInt("is_vip_prohibited", 0)
            MMKV.defaultMMKV().putInt("vip_online_state", 0)
        } else {
            mIsVipProhibited = 1
            mVipOnlineState = 1
            MMKV.defaultMMKV().putInt("is_vip_prohibited", 1)
            MMKV.defaultMMKV().putInt("vip_online_state", 1)
        }
    }

}
