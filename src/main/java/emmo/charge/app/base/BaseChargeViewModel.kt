/*
 * Holds the LiveData for toast text, finish requests and the loading state that the charge base
 * classes observe.
 */
package emmo.charge.app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseChargeViewModel : ViewModel() {

    val toastString = MutableLiveData<String>()
    val finishComponent = MutableLiveData<Boolean>()


    private val _showLoading = MutableLiveData<Boolean>()
    val mShowLoading: LiveData<Boolean>
        get() = _showLoading

    fun showLoading() {
        // postValue works from any thread. Several posts made before the main thread runs collapse
        // to the last value.
        _showLoading.postValue(true)
    }

    fun dismissLoading() {
        _showLoading.postValue(false)
    }


    fun showToast(string: String) {
        toastString.postValue(string)
    }

}
