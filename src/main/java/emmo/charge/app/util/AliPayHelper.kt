/*
 * Runs an Alipay payment in the activity's lifecycle coroutine scope and reports the outcome to an
 * AliPayListener on the main thread. pay passes the order string to PayTask.payV2, reads
 * resultStatus from the returned map and maps it to one callback. Unrecognized codes become a
 * generic error, and if the map lacks that key no callback fires.
 */
package emmo.charge.app.util

import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.expand.loadStringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AliPayHelper {

    fun pay(activity: BaseChargeActivity<*, *>, info: String, listener: AliPayListener) {
        // The IO dispatcher keeps the blocking payV2 call off the main thread, and lifecycleScope
        // cancels the work once the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val result = PayTask(activity).payV2(info, true)
            if (result.containsKey("resultStatus")) {
                when (result["resultStatus"]) {
                    "9000" -> {
                        // 成功
                        withContext(Dispatchers.Main) { listener.onSuccess() }
                    }
                    "8000" -> {
                        // 支付结果确认中
                        withContext(Dispatchers.Main) { listener.onError(loadStringRes(R.string.pay_confirming)) }
                    }
                    "6001" -> {
                        // 用户取消
                        withContext(Dispatchers.Main) { listener.onCancel() }
                    }
                    else -> {
                        withContext(Dispatchers.Main) { listener.onError(loadStringRes(R.string.pay_error)) }
                    }
                }
            }
        }
    }

    interface AliPayListener {
        fun onSuccess()

        fun onCancel()

        fun onError(msg: String)
    }
}
