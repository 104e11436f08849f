/*
 * Exposes one fixed greeting string as read-only LiveData, set at construction and never changed
 * here.
 */
package emmo.charge.app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import emmo.charge.app.base.BaseChargeViewModel

class TestViewModel : BaseChargeViewModel() {
    private val _hello = MutableLiveData<String>("hello charge fragment")

    val mHello: LiveData<String> = _hello

}
