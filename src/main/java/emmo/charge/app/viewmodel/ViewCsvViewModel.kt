/*
 * Holds a file path set through setPath and publishes it with postValue, which may be called from
 * any thread.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.base.BaseChargeViewModel

class ViewCsvViewModel : BaseChargeViewModel() {
    private val _path = MutableLiveData<String>()
    val path: LiveData<String> = _path

    fun setPath(path: String) {
        _path.postValue(path)
    }
}
