/*
 * Backs a backup settings screen. When constructed, it reads the auto-backup switch and last
 * backup time from the default MMKV store and publishes them as LiveData. Backup and recover run
 * through BackupHelper and RecoverHelper listeners. Each callback dismisses the loading state
 * shown before the call, then reports the outcome as a toast or, for onNeedUpdate, by setting
 * showUpdate.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tencent.mmkv.MMKV

import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.backup.BackupHelper
import emmo.charge.app.util.backup.RecoverHelper

import kotlinx.coroutines.launch

class BackupViewModel: BaseChargeViewModel() {

    private val _isOpenAuto = MutableLiveData<Boolean>()
    val isOpenAuto:LiveData<Boolean> get() = _isOpenAuto

    private val _showUpdate = MutableLiveData<Boolean>()
    val showUpdate:LiveData<Boolean> get() = _showUpdate

    private val _backupTime = MutableLiveData<Long>()
    val backupTime:LiveData<Long> get() = _backupTime

    init {
        // Auto backup counts as on when the key has never been written.
        _isOpenAuto.postValue(MMKV.defaultMMKV().getBoolean("is_open_auto_backup",true))
        updateBackupTime()
    }

    private fun updateBackupTime(){
        // Yields 0 when no backup time has been stored yet.
        _backupTime.postValue(MMKV.defaultMMKV().getLong("last_backup_time",0L))
    }

    /**
     * Flips the stored flag and the LiveData together. It does nothing until the initial posted
     * value has arrived, because value is still null before that.
     */
    fun switchOpenAuto(){
        val current = isOpenAuto.value
        if (current != null ) {
            MMKV.defaultMMKV().putBoolean("is_open_auto_backup",!current)
            _isOpenAuto.postValue(!current)
        }
    }

    fun recover(){
        showLoading()
        RecoverHelper.recover(object : RecoverHelper.RecoverListener{
            override fun onSuccess() {
                dismissLoading()
                showToast(R.string.recover_success.loadStringRes())
            }

            override fun onError(msg: String) {
                dismissLoading()
                // Only the empty-backup message is shown as given. Any other error text is
                // replaced by the generic failure string.
                if (msg == R.string.recover_empty.loadStringRes()) {
                    showToast(msg)
                }else {
                    showToast(R.string.recover_failure.loadStringRes())
                }
            }

            override fun onIsNewest() {
                dismissLoading()
                showToast(R.string.recover_is_new.loadStringRes())
            }

        })
    }

    fun backup(){
        // The callbacks use postValue, which LiveData accepts from any thread.
        viewModelScope.launch {
        showLoading()
        BackupHelper.backup(object : BackupHelper.BackupListener{
            override fun onSuccess() {
                toastString.postValue(R.string.backup_success.loadStringRes())
                // Re-reads last_backup_time from MMKV so the shown time follows what is stored
                // after success.
                updateBackupTime()
                dismissLoading()
            }

            override fun onError(msg: String) {
                toastString.postValue(msg)
                dismissLoading()
            }

            override fun onNeedUpdate() {
                _showUpdate.postValue(true)
                dismissLoading()
            }

        })
        }
    }
}
