/*
 * Declares the Retrofit endpoints for user accounts, SMS codes, goods, payments, app versions, a
 * gold price feed and file downloads. Relative paths resolve against the Retrofit instance's base
 * URL, while the methods that take @Url use the given address instead. Most calls are suspend
 * functions that post a request entity as the body and return the payload wrapped in BaseEntity.
 * The two payment-order calls return their entity directly, and the download returns a Call that
 * the caller must run.
 */
package emmo.charge.app.network

import com.alibaba.fastjson.JSONObject
import emmo.charge.app.entity.BaseEntity
import emmo.charge.app.entity.net.AliPayResEntity
import emmo.charge.app.entity.net.EmptyResEntity
import emmo.charge.app.entity.net.GetUserResEntity
import emmo.charge.app.entity.net.GoldPriceResponse
import emmo.charge.app.entity.net.GoodsReqEntity
import emmo.charge.app.entity.net.GoodsResEntity
import emmo.charge.app.entity.net.LoginResEntity
import emmo.charge.app.entity.net.LogoutReqEntity
import emmo.charge.app.entity.net.PayReqEntity
import emmo.charge.app.entity.net.PayStateReqEntity
import emmo.charge.app.entity.net.PayStateResEntity
import emmo.charge.app.entity.net.PhoneLoginReqEntity
import emmo.charge.app.entity.net.ReBindPhoneReqEntity
import emmo.charge.app.entity.net.ReBindPhoneResEntity
import emmo.charge.app.entity.net.SendSmsReqEntity
import emmo.charge.app.entity.net.ThirdLoginReqEntity
import emmo.charge.app.entity.net.UserReqEntity
import emmo.charge.app.entity.net.VersionInfoReqEntity
import emmo.charge.app.entity.net.VersionInfoResEntity
import emmo.charge.app.entity.net.VipRestoreResEntity
import emmo.charge.app.entity.net.WxPayResEntity
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface CRService {

    @POST("smallChargeUmps/user/login")
    suspend fun phoneLogin(@Body phoneLogin: PhoneLoginReqEntity): BaseEntity<LoginResEntity>

    @POST("smallChargeUmps/user/authLogin")
    suspend fun thirdAuthLogin(@Body req: ThirdLoginReqEntity): BaseEntity<LoginResEntity>

    @POST("smallChargeUmps/user/getUser")
    suspend fun getUser(@Body user: UserReqEntity): BaseEntity<GetUserResEntity>

    @POST("smallChargeUmps/user/logout")
    suspend fun logout(@Body user: LogoutReqEntity): BaseEntity<EmptyResEntity>

    /**
     * Success may carry no data payload; ReBindPhoneResEntity then has a no-argument constructor.
     */
    @POST("smallChargeUmps/user/rebindPhone")
    suspend fun reBindPhone(@Body reBindPhone: ReBindPhoneReqEntity): BaseEntity<ReBindPhoneResEntity>

    @POST("smallChargeUmps/user/cancelUser")
    suspend fun cancelUser(@Body user: UserReqEntity): BaseEntity<EmptyResEntity>

    @POST("smallChargeUmps/verification/sendPhone")
    suspend fun sendSMS(@Body smsReq: SendSmsReqEntity): BaseEntity<EmptyResEntity>

    @POST("smallChargeUmps/goods/listGoods")
    suspend fun getGoodsList(@Body goodsReqEntity: GoodsReqEntity): BaseEntity<GoodsResEntity>

    /**
     * Unlike the payment-state query, the order response is not wrapped in BaseEntity, so its
     * fields are read straight from WxPayResEntity.
     */
    @POST("smallChargePay/wxV3/app")
    suspend fun wxPay(@Body payReqEntity: PayReqEntity): WxPayResEntity

    @POST("smallChargePay/wxV3/query")
    suspend fun wxVerifyPayState(@Body payStateReqEntity: PayStateReqEntity): BaseEntity<PayStateResEntity>

    @POST("smallChargePay/ali/app")
    suspend fun aliPay(@Body payReqEntity: PayReqEntity): AliPayResEntity

    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

    @POST("smallChargeUmps/simple/getAppVersionInfo")
    suspend fun getAppVersionInfo(@Body info: VersionInfoReqEntity): BaseEntity<VersionInfoResEntity>

    /**
     * A full URL passed in url replaces the base URL, and key, product, type and limit are
     * appended as query parameters, so a limit of 30 adds limit=30 to the query string.
     */
    @GET
    suspend fun getGoldData(
        @Url url: String,
        @Query("key") key: String,
        @Query("product") product: String,
        @Query("type") type: Int,
        @Query("limit") limit: Int
    ): GoldPriceResponse

    /**
     * Takes a free-form JSONObject, so the fields sent are whatever the caller puts in it rather
     * than a fixed request entity.
     */
    @POST("smallChargeUmps/user/editUser")
    suspend fun editUser(@Body jsonObject: JSONObject): BaseEntity<EmptyResEntity>

    @POST("smallChargeUmps/user/restorePurchase")
    suspend fun restoreVip(@Body user: UserReqEntity): BaseEntity<VipRestoreResEntity>
}
