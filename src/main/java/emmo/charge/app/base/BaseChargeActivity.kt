/*
 * Base activity that wires a BaseChargeViewModel's toast, finish and loading LiveData to the
 * screen, styles the status bar, then calls initData before initView. On each resume it asks for
 * the password if the app came back from the background. When the user is logged in it may also
 * start an automatic backup, and it may refresh VIP status. The fromBackground flag links onStop
 * to the next onResume. Timestamps in default MMKV limit backups to one per 24 hours and VIP
 * checks to one per hour, and every activity built on this class shares them.
 */
package emmo.charge.app.base

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.tencent.mmkv.MMKV
import emmo.charge.app.activity.BackupActivity
import emmo.charge.app.activity.PasswordActivity
import emmo.charge.app.activity.SplashActivity
import emmo.charge.app.util.LifeCycleHelper
import emmo.charge.app.util.PasswordHelper
import emmo.charge.app.util.UserHelper
import emmo.charge.app.util.backup.BackupHelper
import emmo.charge.app.view.dialog.LoadingDialog
import emmo.charge.app.view.dialog.RecoverHintDialog
import emmo.charge.base.BaseBindingActivity
import emmo.charge.base.expand.barTextColorBlack
import emmo.charge.base.expand.setStatusBar
import emmo.charge.base.expand.startActivity
import emmo.charge.base.expand.toast
import emmo.charge.base.utils.L
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 带有等待控件的Activity
 */
abstract class BaseChargeActivity<VB : ViewBinding, VM : BaseChargeViewModel> :
    BaseBindingActivity<VB, VM>() {

    /**
     * Assigned to this at the start of onCreate; reading it earlier throws because it is lateinit.
     */
    lateinit var mContext: Context

    /**
     * Set in onStop from LifeCycleHelper.isInBackground() and cleared in the next onResume.
     */
    private var fromBackground = false

    /**
     * Created on the first showLoading, then reused until onDestroy dismisses it.
     */
    private var mLoadingDialog: LoadingDialog? = null

    var isFirstResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the observers and the init calls so that showLoading and subclasses can
        // use it.
        mContext = this
        //Toast的观测
        viewModel.toastString.observe(this) {
            toast(this, it)
        }
        //页面关闭的指令
        viewModel.finishComponent.observe(this) {
            if (it) this.finish()
        }
        //等待控件的状态
        viewModel.mShowLoading.observe(this) {
            if (it) showLoading() else dismissLoading()
        }
        //状态栏
        setStatusBar(this)
        barTextColorBlack(this)
        // Subclasses always get initData before initView.
        initData()
        initView()
    }


    fun showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(mContext)
        }
        mLoadingDialog?.show()
    }

    fun dismissLoading() {
        mLoadingDialog?.dismiss()
    }


    override fun onResume() {
        super.onResume()
        // Cleared before checking so that a later resume within the app does not ask for the
        // password again.
        if (fromBackground) {
            fromBackground = false
            checkPassword()
        }
        if (UserHelper.isLogin()) {
            //检查自动备份
            checkAutoBackup()
        }
        //检查vip状态
        checkVipState()
    }

    override fun onPause() {
        super.onPause()
        isFirstResume = false
    }

    override fun onStop() {
        super.onStop()
        // Decided at stop time, so switching to another activity of the app leaves the flag false.
        fromBackground = LifeCycleHelper.isInBackground()
    }

    override fun onDestroy() {
        super.onDestroy()
        mLoadingDialog?.dismiss()
    }

    fun checkPassword() {
        //密码界面不需要检查密码
        if (this is PasswordActivity) return
        val password = PasswordHelper.getPassword()
        L.d("password set:${password.isNotEmpty()}")
        if (password.isNotEmpty()) {
            //跳转密码页
            val bundle = Bundle()
            bundle.putString("purpose", "check")
            startActivity(
                this, PasswordActivity::class.java, bundle
            )
        }
    }


    private fun checkAutoBackup() {
        //splash 和备份页 不需要检查自动备份
        if (this is SplashActivity || this is BackupActivity) return
        val autoBackupState =
            MMKV.defaultMMKV().getBoolean("is_open_auto_backup", true)
        if (autoBackupState) {
            L.d("备份：开启自动，继续判断")
            //如果开启了自动备份，判断时间 是否超过24h
            val lastBackupTime = MMKV.defaultMMKV().getLong("last_backup_time", 0L)
            // A missing last_backup_time reads as 0, so the test passes the first time. Example: a
            // backup 25 hours ago gives 90,000,000 ms, which is more than 86,400,000 ms, so a new
            // backup starts.
            if (System.currentTimeMillis() - lastBackupTime > DateUtils.DAY_IN_MILLIS) {
                L.d("备份：超过24小时，开始备份")
                BackupHelper.backup(object : BackupHelper.BackupListener {
                    override fun onSuccess() {
                        L.d("备份：备份成功")
                    }

                    override fun onError(msg: String) {
                        L.d("备份：备份失败")
                    }

                    override fun onNeedUpdate() {
                        L.d("备份：需要更新")
                        //判断需要展示的时间 30分钟内 不重复展示
                        val lastShowTime = BackupHelper.mLastShowAutoBackupHintTime
                        // The hint shows at most once per 30 minutes (1,800,000 ms). The timestamp
                        // is read and written through BackupHelper, so all activities share it.
                        if (System.currentTimeMillis() - lastShowTime > 1000 * 60 * 30)
                            lifecycleScope.launch {
                                // Runs in lifecycleScope, so the delayed dialog is cancelled if
                                // the activity is destroyed first. The timestamp is written only
                                // after show.
                                delay(300)
                                RecoverHintDialog(mContext).show()
                                BackupHelper.mLastShowAutoBackupHintTime =
                                    System.currentTimeMillis()
                            }
                    }
                })
            } else {
                L.d("备份：未超过24小时，不备份")
            }
        }
    }

    /**
     * isForce skips the one-hour limit. Both paths store the check time, which restarts the hourly
     * window.
     */
    protected fun checkVipState(isForce: Boolean = false) {
        if (this is SplashActivity) return
        if (isForce) {
            //强制检查
            UserHelper.checkVipOnline()
            MMKV.defaultMMKV().putLong("last_check_vip_time", System.currentTimeMillis())
            return
        }
        //每隔1小时检查一次
        val lastCheckVipTime = MMKV.defaultMMKV().getLong("last_check_vip_time", 0L)
        // 1000 * 60 * 60 = 3,600,000 ms. A missing key reads as 0, so the first call always syncs.
        if (System.currentTimeMillis() - lastCheckVipTime > 1000 * 60 * 60) {
            L.d("check vip：超过1小时，同步状态")
            //每一小时自动同步会员状态
            UserHelper.checkVipOnline()
            MMKV.defaultMMKV().putLong("last_check_vip_time", System.currentTimeMillis())
        } else {
            L.d("check vip：未超过1小时，不同步状态")
        }


    }


    abstract fun initView()

    abstract fun initData()

}
