/*
 * Shows a gold can whose view responds to accelerometer tilt, a three-column grid of values, and
 * the can's total weight and piece count, and lets the user save or share a snapshot. initData
 * passes the gold price extra to the view model; initView wires the back button, sensor, grid,
 * save and share buttons and LiveData observers, then asks the view model to build the value list.
 * The sensor listener is registered in onResume and removed in onPause, so tilt reaches the can
 * view only while the screen is in front. Saving and sharing both capture the share layout as a
 * bitmap through getShareBitmap.
 */
package emmo.charge.app.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.GridLayoutManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mmkv.MMKV
import emmo.charge.app.adapter.GoldCanAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityGoldCanBinding
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.ShareUtils
import emmo.charge.app.util.ViewUtils
import emmo.charge.app.viewmodel.GoldCanViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.saveToAlbum
import emmo.charge.base.expand.toast
import emmo.charge.base.utils.L
import emmo.charge.app.R

/**
 * 金罐页面
 */
class GoldCanActivity : BaseChargeActivity<ActivityGoldCanBinding, GoldCanViewModel>(), SensorEventListener {

    /**
     * 传感器的管理
     */
    private lateinit var mSensorManager: SensorManager

    /**
     * 传感器的接口的对象
     */
    private var mSensor: Sensor? = null

    /**
     * 加载rv
     */
    val mGoldCanAdapter = GoldCanAdapter()

    override fun initData() {
        // A missing extra falls back to 0.0, which is handed to the view model unchanged.
        val goldPrice = intent.getDoubleExtra("gold_price", 0.0)
        viewModel.setGoldPrice(goldPrice)
    }

    override fun initView() {
        binding.apply {
            llRoot.fitStatusBar()
            llRoot.fitNavigationBar()
            imvBack.crClick {
                finish()
            }
            initCan()
            initRv()
            initShare()
            initObserver()
        }
        // Triggers the view model to fill valueList, which the observer set up in initObserver
        // forwards to the grid adapter.
        initObserverData()
    }

    private fun initCan() {
        binding.apply {
            // 1.获取传感器管理者对象
            mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
            // 2.拿到加速度传感器的接口
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        }
    }

    private fun initRv(){
        binding.apply {
            rvData.layoutManager = GridLayoutManager(this@GoldCanActivity, 3)
            rvData.adapter = mGoldCanAdapter
        }
    }

    private fun initShare(){
        binding.apply {
            slSave.crClick {
                val hasStoragePermission = XXPermissions.isGranted(mContext,Permission.WRITE_EXTERNAL_STORAGE)
                L.d("hasStoragePermission:$hasStoragePermission")
                // The flag defaults to true and is cleared before the dialog shows, so the
                // explanation dialog appears only on the first tap without permission; later taps
                // request directly.
                val isNeedShowStorageDialog = MMKV.defaultMMKV().getBoolean("is_need_show_storage_dialog",true)
                if(!hasStoragePermission){
                    if(isNeedShowStorageDialog){
                        MMKV.defaultMMKV().putBoolean("is_need_show_storage_dialog",false)
                        dvPermission.setTitle(loadStringRes(R.string.request_permission))
                        dvPermission.setContent(loadStringRes(R.string.permission_for_save_report))
                        // Confirming the dialog starts the same request that the other two
                        // branches make directly.
                        dvPermission.mOnCheck = {
                            requestStoragePermission()
                        }
                        dvPermission.show()
                    }else{
                        requestStoragePermission()
                    }
                }else{
                    requestStoragePermission()
                }
            }
            slShare.crClick {
                getShareBitmap { bitmap->
                    ShareUtils.shareBitmap(mContext,bitmap)
                }
            }
        }
    }

    private fun getShareBitmap(onBitmap:(Bitmap)->Unit){
        binding.apply {
            // Sets an opaque background so the captured bitmap is not transparent, hides slValue
            // and shows slShareView for the snapshot.
            llShare.setBackgroundColor(Color.parseColor("#ECECE4"))
            slValue.visibility = View.INVISIBLE
            slShareView.visibility = View.VISIBLE
            // Captures after the next layout pass so the visibility changes above are measured;
            // the listener removes itself first so it runs once per call.
            llShare.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    llShare.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val bitmap = ViewUtils.getWholeViewBitmap(llShare)
                    // The callback runs before the on-screen state is restored, so it receives the
                    // share layout as captured.
                    onBitmap(bitmap)
                    llShare.setBackgroundColor(Color.TRANSPARENT)
                    slValue.visibility = View.VISIBLE
                    slShareView.visibility = View.GONE
                }
            })
        }
    }

    private fun initObserver(){
        binding.apply {
            viewModel.valueList.observe(this@GoldCanActivity){ list->
                mGoldCanAdapter.submitList(list)
            }
            viewModel.goldList.observe(this@GoldCanActivity){ list->
                if(list.isNotEmpty()){
                    goldCanView.setGoldList(list)
                    // Total weight of all pieces, e.g. weights 2.5 and 1.0 give 3.5, formatted by
                    // crAmount into the gram label.
                    val weight = list.sumOf { it.weight }
                    tvWeight.text = getString(R.string.unit_gram_2, weight.crAmount())
                    tvNum.text = getString(R.string.pieces, list.size)
                }
            }
        }
    }

    private fun initObserverData(){
        viewModel.initValueList()
    }

    override fun onResume() {
        super.onResume()
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onPause() {
        super.onPause()
        mSensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.apply {
            if (sensor.type == Sensor.TYPE_ACCELEROMETER) {
                // x is negated before reaching the can view while y passes unchanged, e.g. a
                // reading of x = 3.0, y = 2.0 becomes (-3.0, 2.0).
                val x = values[SensorManager.DATA_X]
                val y = values[SensorManager.DATA_Y] * 1.0f
                binding.goldCanView.onSensorChanged(-x, y)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * 请求存储权限
     */
    fun requestStoragePermission() {
        XXPermissions.with(mContext)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String?>, allGranted: Boolean) {
                    // Saves only when every requested permission was granted; the file name
                    // carries the current millisecond time so saves do not share a name.
                    if (allGranted) {
                        getShareBitmap{
                            it.saveToAlbum(mContext, "gold_share_${System.currentTimeMillis()}.jpg")
                            toast(R.string.save_success)
                        }
                    }
                }

                // Every denial shows the same toast, whether or not doNotAskAgain is set.
                override fun onDenied(permissions: MutableList<String?>, doNotAskAgain: Boolean) {
                    toast(R.string.open_storage_permission)
                }
            })
    }
}
