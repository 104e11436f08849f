/*
 * Runs a PasswordView entry screen for the purpose passed in the "purpose" extra: turning the lock
 * off, checking the password, or setting a new one. When the view model requires confirmation,
 * each full entry is compared with PasswordHelper's stored password; on a match "close" clears it,
 * "check" finishes, and any other purpose moves on to entering a new password. A new password is
 * typed twice: the first entry is kept in viewModel.newPassword and the second must match before
 * it is saved. onFull returns true when an entry is accepted and false on a mismatch.
 */
package emmo.charge.app.activity

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityPasswordBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.PasswordHelper
import emmo.charge.app.view.PasswordView
import emmo.charge.app.viewmodel.PasswordViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar

class PasswordActivity : BaseChargeActivity<ActivityPasswordBinding, PasswordViewModel>() {

    override fun initData() {
        // With no extra, initPurpose is not called and the view model keeps its own default
        // purpose.
        intent.getStringExtra("purpose")?.let {
            //purpose : "close", "check", otherwise a new password is set
            viewModel.initPurpose(it)
        }
    }

    override fun initView() {

        binding.clRoot.fitStatusBar()
        binding.imvBack.crClick {
            this.finish()
        }

        initPassword()
    }

    private fun initPassword() {
        binding.run {
            // In check mode the back arrow is hidden and onBackPressed ignores the back key, so
            // the screen can only be left with the right password.
            if (viewModel.purpose == "check") {
                imvBack.isInvisible = true
                imvLogo.isVisible = true
                imvLogo.fitNavigationBar()
            } else {
                imvLogo.isGone = true
            }

            if (viewModel.needConfirm) {
                passwordView.setHint(loadStringRes(R.string.please_input_password))
            }
            passwordView.onPasswordListener = object : PasswordView.OnPasswordListener {
                override fun onFull(password: List<String>): Boolean {
                    return if (viewModel.needConfirm) {
                        val currentPassword = PasswordHelper.getPassword()
                        var isSame = true
                        // Compares position by position over the input's length, which assumes the
                        // stored list is at least as long as the entry.
                        password.forEachIndexed { index, s ->
                            if (s != currentPassword[index]) {
                                isSame = false
                            }
                        }
                        if (isSame) {
                            if (viewModel.purpose == "close") {
                                // Saving an empty list is how the password is turned off.
                                PasswordHelper.savePassword(emptyList())
                                finish()
                            } else {
                                if (viewModel.purpose == "check") {
                                    finish()
                                } else {
                                    // The old password matched, so the same view is cleared and
                                    // needConfirm is set to false; the next full entry then takes
                                    // the new-password branch.
                                    passwordView.reset()
                                    viewModel.needConfirm = false
                                    passwordView.setHint(loadStringRes(R.string.please_input_new_password))
                                }
                            }

                        }
                        isSame
                    } else {
                        // An empty newPassword marks the first of two entries. For example, typing
                        // 1234 stores it and asks again; 1234 then saves and finishes, while 1235
                        // returns false and keeps 1234 for the next try.
                        if (viewModel.newPassword.isEmpty()) {
                            viewModel.newPassword.addAll(password)
                            passwordView.reset()
                            passwordView.setHint(loadStringRes(R.string.please_input_password_again))
                            true
                        } else {
                            var isSame = true
                            password.forEachIndexed { index, s ->
                                if (s != viewModel.newPassword[index]) {
                                    isSame = false
                                }
                            }
                            if (isSame) {
                                viewModel.savePassword()
                                finish()
                            }
                            isSame
                        }
                    }
                }

            }
        }
    }

    override fun onBackPressed() {
        // Back presses in check mode are dropped.
        if (viewModel.purpose != "check") {
            super.onBackPressed()
        }
    }
}
