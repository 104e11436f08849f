/*
 * Uploads local files to cloud object storage through a single client service that is built once,
 * when the object is first used. upload starts a transfer under a random key and reports the
 * outcome through an UploadListener, either as the access URL or as an error string. uploadSuspend
 * wraps that callback in a coroutine and returns an UploadResult instead of throwing.
 */
package emmo.charge.app.util

import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider

import emmo.charge.app.CRApplication
import emmo.charge.base.utils.L

import java.util.UUID

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object CloudStore {
    private val service: CosXmlSimpleService

    init {
        val cosSecretId = "COS_SECRET_ID_PLACEHOLDER"
        val cosSecretKey = "COS_SECRET_KEY_PLACEHOLDER"
        val qCloudCredentialProvider =
            ShortTimeCredentialProvider(cosSecretId, cosSecretKey, 300)
        val serviceConfig = CosXmlServiceConfig.Builder()
            .setRegion("ap-nanjing")
            .isHttps(true)
            .builder()
        service = CosXmlSimpleService(
            CRApplication.instance,
            serviceConfig,
            qCloudCredentialProvider
        )
    }

    /**
     * On success only url is filled, and on failure only msg is filled; the other field stays as
     * an empty string.
     */
    data class UploadResult(val isSuccess: Boolean, val url: String = "", val msg: String = "")

    /**
     * Each call builds its own TransferManager on the shared service.
     */
    fun upload(path: String, listener: UploadListener) {
        val transferConfig = TransferConfig.Builder()
            .build()
        //初始化 TransferManager
        val transferManager =
            TransferManager(service, transferConfig)
        val bucket = "COS_BUCKET_PLACEHOLDER"
        /**
         * A fresh UUID is used as the object key, so repeated uploads of the same path produce
         * separate objects rather than overwriting each other.
         */
        val cosPath = UUID.randomUUID().toString() //对象在存储桶中的位置标识符，即称对象键
        val srcPath: String = path

        transferManager.upload(bucket, cosPath, srcPath, null)
            .setCosXmlResultListener(object : CosXmlResultListener {
                override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                    L.d("上传成功:${result?.printResult()}")
                    L.d("url:${result?.accessUrl}")
                    // A success callback with no result is reported to the caller as a failure.
                    if (result != null) {
                        listener.onSuccess(result.accessUrl)
                    } else {
                        listener.onFail("result is null")
                    }
                }

                override fun onFail(
                    request: CosXmlRequest?,
                    clientException: CosXmlClientException?,
                    serviceException: CosXmlServiceException?
                ) {
                    // When both exceptions are present, the client-side error takes priority over
                    // the service error.
                    if(clientException!=null){
                        listener.onFail("code:${clientException!!.errorCode} message:${clientException!!.message}")
                    }else if (serviceException!=null){
                        listener.onFail("code:${serviceException!!.errorCode} message:${serviceException!!.message}")
                    }else{
                        listener.onFail("upload fail with unknown reason")
                    }

                }
            })


    }

    /**
     * Suspends until the listener fires. A failure resumes normally with isSuccess false and the
     * error text in msg, so callers must check the flag rather than catch exceptions.
     */
    suspend fun uploadSuspend(path: String): UploadResult = suspendCoroutine { cont ->
        this.upload(path, object : UploadListener {
            override fun onSuccess(url: String) {
                cont.resume(UploadResult(true, url))
            }

            override fun onFail(error: String) {
                cont.resume(UploadResult(false, msg = error))
            }
        })
    }


    interface UploadListener {
        fun onSuccess(url: String)
        fun onFail(error: String)
    }
}
