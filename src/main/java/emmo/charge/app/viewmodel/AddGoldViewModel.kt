/*
 * Collects the fields of one gold purchase, resolves its image to a remote URL, and saves it as a
 * GoldEntity. The screen fills the public fields, with dbId above zero meaning an existing row is
 * being edited, and then calls save. save runs in viewModelScope: it shows loading, uploads a
 * local image if there is one, puts the entity, shows a toast and calls onSuccess only when the
 * put returned an id. inputEt only tracks which input field is active.
 */
package emmo.charge.app.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import emmo.charge.app.CRApplication
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.entity.db.GoldEntity
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.CloudStore
import emmo.charge.app.util.database.ObjectBox

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

import io.objectbox.Box

import java.io.File
import java.util.UUID

import kotlinx.coroutines.launch

class AddGoldViewModel : BaseChargeViewModel() {
    var dbId: Long = 0
    /**
     * A fresh id for each new ViewModel; when editing, the caller has to overwrite it with the
     * stored value.
     */
    var uuid: String = UUID.randomUUID().toString()
    var goldNum: Double = 0.0
    var price: Double = 0.0
    var createDate: Long = System.currentTimeMillis()
    var channel: String = ""
    var date: Long = System.currentTimeMillis()
    var remark: String = ""
    var path: String = ""

    private val _inputEt = MutableLiveData(0)

    val inputEt: LiveData<Int> = _inputEt

    fun setInputEt(position: Int) {
        _inputEt.postValue(position)
    }

    /**
     * JvmName is needed because the inputEt property already produces a JVM getter named
     * getInputEt.
     */
    @JvmName("getInputEtValue") fun getInputEt(): Int {
        return _inputEt.value ?: 0
    }

    fun save(onSuccess: () -> Unit) {
        viewModelScope.launch {
            showLoading()
            val box: Box<GoldEntity> = ObjectBox.store.boxFor(GoldEntity::class.java)
            val goldEntity = GoldEntity()
            if (dbId > 0) {
                goldEntity.id = dbId
            }
            goldEntity.uuid = uuid
            goldEntity.weight = goldNum
            goldEntity.price = price
            goldEntity.channel = channel
            goldEntity.createDate = createDate
            goldEntity.updateDate = System.currentTimeMillis()
            goldEntity.buyDate = date
            goldEntity.remark = remark
            if (!TextUtils.isEmpty(path)) {
                // A path starting with "http" also covers "https", so it is stored unchanged as a
                // remote image.
                if (path.startsWith("http") || path.startsWith("https")) {
                    goldEntity.icon = path
                } else {
                    // Local image: compress, then upload and keep the remote URL
                    val file = Compressor.compress(CRApplication.instance, File("$path")) {
                        resolution(600, 600)
                        quality(80)
                    }
                    val uploadImgResult = CloudStore.uploadSuspend(file.path)
                    if (uploadImgResult.isSuccess) {
                        goldEntity.icon = uploadImgResult.url
                    } else {
                        dismissLoading()
                        return@launch
                    }
                }
            }
            // put returns the row id, so a positive value means the write succeeded.
            if (box.put(goldEntity) > 0) {
                // dbId decides between the edit and add messages.
                showToast(if (dbId > 0) R.string.edit_success.loadStringRes() else R.string.add_success.loadStringRes())
                onSuccess.invoke()
            } else {
                showToast(R.string.add_failed.loadStringRes())
            }
            dismissLoading()
        }
    }

}
