/*
 * Holds the state of the password dialog: why it was opened, whether entry must be confirmed, and
 * the digits typed so far, which savePassword hands to PasswordHelper.
 */
package emmo.charge.app.viewmodel

import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.util.PasswordHelper

class PasswordViewModel : BaseChargeViewModel() {
    var needConfirm : Boolean = false //第一次进来是否要要求再次确认
    var purpose : String  = ""
    var newPassword : MutableList<String> = mutableListOf()


    /**
     * 保存密码
     */
    fun savePassword() {
        PasswordHelper.savePassword((newPassword))
    }

    /**
     * 初始化当前Dialog用途
     */
    fun initPurpose(purpose:String){
        this.purpose = purpose
        // Each of the listed purposes sets needConfirm to true; any other purpose leaves it as it
        // was, false by default.
        when(purpose){
            "check" -> needConfirm = true
            "close" -> needConfirm = true
            "reset" -> needConfirm = true
        }
    }

}
