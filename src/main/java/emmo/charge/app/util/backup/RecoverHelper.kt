/*
 * Restores the user's local tables from a cloud backup. recover asks the server for the user's
 * record and compares its backup MD5 with the one kept under "backup_md5" in MMKV. If the two
 * differ, it downloads the zip into the recover directory, unzips it, and replays each CSV through
 * a table recoverer in a fixed sequence. The mIsRecovering flag is shared state that blocks a
 * second run until an exit path clears it and reports to the listener. recoverTable treats a CSV's
 * first row as column names and builds one entity for each later row.
 */
package emmo.charge.app.util.backup

import com.opencsv.CSVReaderBuilder
import com.tencent.mmkv.MMKV
import emmo.charge.app.CRApplication
import emmo.charge.app.R
import emmo.charge.app.entity.net.GetUserResEntity
import emmo.charge.app.entity.net.UserReqEntity
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.network.ApiResponse
import emmo.charge.app.network.CRService
import emmo.charge.app.network.NetKits
import emmo.charge.app.util.UserHelper
import emmo.charge.app.util.ZipManager
import emmo.charge.app.util.backup.tablerecovers.AssetsTableRecover
import emmo.charge.app.util.backup.tablerecovers.BillTableRecover
import emmo.charge.app.util.backup.tablerecovers.BookTableRecover
import emmo.charge.app.util.backup.tablerecovers.BudgetTableRecover
import emmo.charge.app.util.backup.tablerecovers.GoldTableRecover
import emmo.charge.app.util.backup.tablerecovers.ItemTableRecover
import emmo.charge.app.util.backup.tablerecovers.WordTableRecover
import emmo.charge.base.utils.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.File
import java.io.FileReader
import java.io.IOException

object RecoverHelper {

    /**
     * Receives the outcome of a recover run: the backup already matches, a restore finished, or a
     * failure with a message.
     */
    interface RecoverListener {
        fun onIsNewest()
        fun onSuccess()
        fun onError(msg: String)
    }

    /**
     * Set just before the coroutine starts and cleared on each reported outcome, so overlapping
     * restores cannot write the same tables.
     */
    private var mIsRecovering = false

    fun recover(listener: RecoverListener) {
        try {
            // A call made while a run is in progress returns without invoking the listener.
            if(mIsRecovering)return
            if (!UserHelper.isLogin()) {
                listener.onError(loadStringRes(R.string.not_login))
                return
            }
            mIsRecovering = true
            GlobalScope.launch {
                // Turns the user request into an ApiResponse. Code 0 becomes Ok and any other code
                // becomes BizError. A thrown exception becomes OtherError, carrying the HTTP
                // status, or 0 when the exception is not an HttpException.
                val response: ApiResponse<GetUserResEntity> = try {
                    val entity = NetKits.create(CRService::class.java).getUser(UserReqEntity(UserHelper.getUser().userId))
                    if (entity.code == 0) {
                        // An empty payload is replaced by a fresh instance
                        val data = entity.data
                        if (data == null) {
                            ApiResponse.Ok(GetUserResEntity::class.java.newInstance(), entity.msg)
                        } else {
                            ApiResponse.Ok(data, entity.msg)
                        }
                    } else {
                        ApiResponse.BizError(entity.code, entity.msg)
                    }
                } catch (e: Exception) {
                    if (e is HttpException) ApiResponse.OtherError(e.code(), e) else
                        ApiResponse.OtherError(0, e)
                }
                when (response) {
                    is ApiResponse.Ok -> {
                        val url = response.data.user.backupsUrl
                        val md5 = response.data.user.backupsMd5
                        // Hash of the last backup restored on this device; it is written only
                        // after all tables were restored.
                        val localMd5 = MMKV.defaultMMKV().getString("backup_md5", "")
                        if (url.isEmpty()) {
                            mIsRecovering = false
                            listener.onError(loadStringRes(R.string.recover_empty))
                            return@launch
                        }
                        // The download is skipped only when both hashes are present and equal. For
                        // example, an empty local value on a fresh install forces a restore.
                        if (md5.isNotEmpty() && !localMd5.isNullOrEmpty() && md5 == localMd5) {
                            mIsRecovering = false
                            listener?.onIsNewest()
                            return@launch
                        }
                        // The file name is fixed, so each download targets the same zip path.
                        val path = getRecoverDir() + "recover.zip"
                        NetKits.downloadFile(url, path,object :NetKits.FileDownloadListener{
                            override fun onSuccess(file: File) {
                                L.d("备份下载成功，path:${file.path}")
                                // Unzipping and table writes run on the IO dispatcher, and the
                                // outcome is posted back on Main.
                                GlobalScope.launch(Dispatchers.IO) {
                                    try {
                                        ZipManager.unzip(File(path))
                                        // Tables are restored in this sequence. recoverTable
                                        // swallows only IOException, so another exception stops
                                        // here: earlier tables stay restored, later ones are
                                        // skipped, and the catch below reports failure.
                                        recoverTable(BookTableRecover())
                                        recoverTable(AssetsTableRecover())
                                        recoverTable(ItemTableRecover())
                                        recoverTable(WordTableRecover())
                                        recoverTable(BudgetTableRecover())
                                        recoverTable(BillTableRecover())
                                        recoverTable(GoldTableRecover())
                                        // Stored only after every table call returned, so a failed
                                        // restore keeps the old hash and the next call tries
                                        // again.
                                        MMKV.defaultMMKV().putString("backup_md5", md5)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        withContext(Dispatchers.Main) {
                                            mIsRecovering = false
                                            listener.onError(loadStringRes(R.string.recover_failure))
                                        }
                                        return@launch
                                    }
                                    withContext(Dispatchers.Main) {
                                        mIsRecovering = false
                                        listener.onSuccess()
                                    }
                                }
                            }

                            // The download failure message is passed to the listener unchanged.
                            override fun onError(msg: String) {
                                mIsRecovering = false
                                listener.onError(msg)
                            }
                        })
                    }
                    is ApiResponse.BizError -> {
                        mIsRecovering = false
                        listener.onError(response.msg.toString())
                    }
                    is ApiResponse.OtherError -> {
                        mIsRecovering = false
                        listener.onError(response.throwable.message.toString())
                    }
                    else -> {}
                }
            }
        } catch (e: Exception) {
            // Handles exceptions thrown synchronously before or while the coroutine is launched.
            e.printStackTrace()
            mIsRecovering = false
            listener.onError(loadStringRes(R.string.recover_failure))
        }
    }

    /**
     * The reified T lets the entity be created through its no-argument constructor. If the table's
     * CSV is missing, FileReader throws FileNotFoundException, which is an IOException, so that
     * table is skipped and the run continues.
     */
    private inline fun <reified T> recoverTable(recover: AbTableRecover<T>) {
        try {
            val csvReader = CSVReaderBuilder(FileReader(File(getRecoverDir() + recover.getFileName() + ".csv"))).build()
            try {
                var nextRow = ArrayList<String>()
                val className = T::class.java
                var line: Array<String>? = null
                var count = 0
                // Row 0 is stored in nextRow as headers. Each later row passes cell i together
                // with header i to formatData. For example, headers ["id","name"] and row
                // ["3","Food"] call formatData(item,"id","3") and then
                // formatData(item,"name","Food").
                while (csvReader.readNext().also { line = it } != null) {
                    if (count == 0) {
                        line.let { nextRow.addAll(it!!) }
                    } else {
                        // Each data row gets a fresh entity, which storeData saves once all cells
                        // are applied.
                        val item: T = T::class.java.newInstance()
                        line?.indices?.forEach {
                            recover.formatData(item, nextRow[it], line!![it])
                        }
                        //保存item
                        recover.storeData(item)
                    }
                    count++
                }
            } finally {
                // Closing in finally releases the file even when formatData or storeData throws.
                csvReader.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The app-specific external "recover" directory, returned with a trailing separator so callers
     * can append file names directly.
     */
    fun getRecoverDir():String{
        val savePath = CRApplication.instance.getExternalFilesDir("recover")!!.path + File.separator
        return savePath
    }
}
