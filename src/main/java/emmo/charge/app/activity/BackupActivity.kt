/*
 * Binds the backup screen: taps call backup, recover or switchOpenAuto on BackupViewModel, and
 * observers copy its auto-backup flag, failure signal and last backup time into the views, so the
 * activity keeps no state of its own.
 */
package emmo.charge.app.activity

import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityBackUpBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.setCheck
import emmo.charge.app.expand.toDate
import emmo.charge.app.viewmodel.BackupViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.toMinHour

class BackupActivity : BaseChargeActivity<ActivityBackUpBinding, BackupViewModel>() {
    override fun initView() {
        binding.llRoot.fitStatusBar()
        binding.slBackup.fitNavigationBar()
        binding.imvBack.crClick { finish() }
        binding.slRecover.crClick {
            viewModel.recover()
        }
        binding.slBackup.crClick {
            viewModel.backup()
        }
        // The check mark is set only from this observer, not by the tap handler below, so it
        // follows the view model's value.
        viewModel.isOpenAuto.observe(this) {
            binding.imvOpenAutoBackup.setCheck(it)
        }
        binding.imvOpenAutoBackup.crClick {
            viewModel.switchOpenAuto()
        }
        // Only opens the clean dialog; this handler removes nothing itself.
        binding.tvClean.crClick {
            binding.dvClean.show()
        }
        viewModel.showUpdate.observe(this) {
            // A false value does not hide an open dialog; only true shows it.
            if (it) {
                binding.dvContent.setTitle(loadStringRes(R.string.backup_failure))
                binding.dvContent.setContent(loadStringRes(R.string.recover_first))
                binding.dvContent.show()
            }
        }
        viewModel.backupTime.observe(this) {
            // 0 means no backup has been made yet
            if (it != 0L) {
                // Reads as the label, a full-width colon, the date, a space, then the time from
                // toMinHour.
                binding.tvLastBackupTime.text =
                    loadStringRes(R.string.last_backup_time) + "：" + it.toDate() + " " + it.toMinHour()
            }
        }
    }

    override fun initData() {

    }


}
