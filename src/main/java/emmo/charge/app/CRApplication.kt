/*
 * Initializes process-wide libraries once when the application process starts and exposes the
 * running instance through a static field. onCreate registers the lifecycle helper and then runs
 * each setup step in a fixed order. QQ and WeChat login setup is held back until a stored
 * privacy-consent flag is true; initAfterAgreePrivacy is public so it can also be run later, once
 * consent is given.
 */
package emmo.charge.app

import android.app.Application
import android.content.Context

import com.hjq.toast.Toaster
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent

import emmo.charge.app.util.CRUtil
import emmo.charge.app.util.DbDataHelper
import emmo.charge.app.util.LifeCycleHelper
import emmo.charge.app.util.QQPlatformHelper
import emmo.charge.app.util.WxPlatformHelper
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.image.YcImage
import emmo.charge.base.utils.L

import me.jessyan.autosize.AutoSize

class CRApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        LifeCycleHelper.register()
        initSDK()
    }

    private fun initSDK() {
        initAutoSize()
        initLog()
        // MMKV has to be initialized here, before the consent flag is read from it at the end of
        // initSDK.
        intMMKV()
        initImage()
        initDatabase()
        initToast()
        val isAgreePrivacy = MMKV.defaultMMKV().getBoolean("is_agree_privacy", false)
        if (isAgreePrivacy) {
            initAfterAgreePrivacy()
        }
    }

    private fun initAutoSize() {
        // Screen-size adaptation is only applied on non-tablet devices; tablets keep the default
        // density.
        if (!CRUtil.isTablet(this)) {
            //init auto size lib
            AutoSize.checkAndInit(this)
            CRUtil.judgeAndFitWidth()
        }
    }

    fun initAfterAgreePrivacy() {
        initThirdLogin()
    }

    private fun intMMKV() {
        MMKV.initialize(this)
    }

    private fun initImage() {
        YcImage.init(this, R.color.transparent, R.color.transparent)
    }

    private fun initDatabase() {
        ObjectBox.init(this)
        ObjectBox.initDefaultData(this, false)
        DbDataHelper.startBillListener()
    }

    private fun initLog() {
        L.initLog()
    }

    private fun initToast() {
        Toaster.init(this)
    }

    private fun initThirdLogin() {
        Tencent.setIsPermissionGranted(true)
        QQPlatformHelper.initTencent()
        WxPlatformHelper.initWx()
    }

    companion object {
        lateinit var instance: CRApplication
    }

    /**
     * Set in the initializer, so instance is assigned as soon as the object is constructed, before
     * onCreate runs.
     */
    init {
        instance = this
    }
}
