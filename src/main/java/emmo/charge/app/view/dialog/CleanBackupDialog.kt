/*
 * Confirmation dialog that, on OK, can wipe the local ObjectBox data and then asks BackupHelper to
 * clear the cloud backup. The work runs in an IO coroutine while a separate LoadingDialog is on
 * screen. The listener callbacks switch to the main thread to toast the result and close that
 * loading dialog. The confirmation dialog itself closes at once and does not wait for the work.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.util.AttributeSet
import com.hjq.toast.Toaster
import emmo.charge.app.R
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogCleanBackupBinding
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.BillRecord
import emmo.charge.app.entity.db.BillRecordWord
import emmo.charge.app.entity.db.BudgetRecord
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.expand.crClick
import emmo.charge.app.util.backup.BackupHelper
import emmo.charge.app.util.database.ObjectBox
import emmo.charge.base.utils.L
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CleanBackupDialog @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
constructor(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogCleanBackupBinding>(context, attributeSet) {
    override fun initView() {
        binding.run {
            imvCancel crClick {
                dismiss()
            }
            // cleanBackup only starts a coroutine and returns, so dismiss runs straight away,
            // before any data is touched.
            imvOk crClick {
                cleanBackup()
                dismiss()
            }
        }
    }

    private fun cleanBackup() {
        // The loading dialog is shown before the background work starts and is closed only from
        // the success or error callback below.
        val loadingDialog = LoadingDialog(context)
        loadingDialog.show()
        GlobalScope.launch(Dispatchers.IO) {
            // Local wiping runs first and synchronously on the IO thread, so the cloud clear
            // request is sent only after the local boxes are emptied; with the box unchecked, only
            // the cloud backup is cleared.
            if (binding.checkbox.isChecked) {
                L.d("开始清空本地数据")
                cleanLocalData()
                L.d("开始清空本地数据成功")
            }
            L.d("开始清空云端数据")
            BackupHelper.cleanBackup(object : BackupHelper.BackupListener {
                override fun onSuccess() {
                    // Toasting and dismissing a dialog are UI work, so they are posted to
                    // Dispatchers.Main whatever thread the callback runs on.
                    GlobalScope.launch(Dispatchers.Main) {
                        Toaster.show(R.string.clean_backup_success)
                        loadingDialog.dismiss()
                    }
                }

                override fun onError(msg: String) {
                    GlobalScope.launch(Dispatchers.Main) {
                        Toaster.show(msg)
                        loadingDialog.dismiss()
                    }
                }

                override fun onNeedUpdate() {

                }

            })
        }
    }

    /**
     * Empties each of the six entity boxes, then calls ObjectBox.initDefaultData; the removals
     * must come first, or anything that call writes into these boxes would be deleted as well.
     */
    private fun cleanLocalData() {
        ObjectBox.store.boxFor(BillBooks::class.java).removeAll()
        ObjectBox.store.boxFor(BillRecord::class.java).removeAll()
        ObjectBox.store.boxFor(BillRecordWord::class.java).removeAll()
        ObjectBox.store.boxFor(BudgetRecord::class.java).removeAll()
        ObjectBox.store.boxFor(ChargeAssets::class.java).removeAll()
        ObjectBox.store.boxFor(ChargeTypeItem::class.java).removeAll()

        ObjectBox.initDefaultData(context, true)
    }
}
