/*
 * Builds a cloud backup of the app's tables: each table is written to a CSV file, the files are
 * zipped, the archive is uploaded through CloudStore, and its URL and MD5 are saved on the user's
 * server record with editUser. backup first fetches the user and compares the cloud MD5 with the
 * one kept locally in MMKV under "backup_md5"; if they differ it calls onNeedUpdate instead of
 * uploading. cleanBackup writes header-only CSVs and uploads them without that check. The one
 * mIsBackup flag covers both runs, and results reach the caller through BackupListener, often from
 * background threads.
 */
package emmo.charge.app.util.backup

import com.alibaba.fastjson.JSONObject
import com.opencsv.CSVWriter
import com.tencent.mmkv.MMKV
import emmo.charge.app.CRApplication
import emmo.charge.app.R
import emmo.charge.app.entity.net.EmptyResEntity
import emmo.charge.app.entity.net.GetUserResEntity
import emmo.charge.app.entity.net.UserReqEntity
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.network.ApiResponse
import emmo.charge.app.network.CRService
import emmo.charge.app.network.NetKits
import emmo.charge.app.util.CRUtil
import emmo.charge.app.util.CloudStore
import emmo.charge.app.util.UserHelper
import emmo.charge.app.util.ZipManager
import emmo.charge.app.util.backup.tablebackups.AssetsTableBackup
import emmo.charge.app.util.backup.tablebackups.BillTableBackup
import emmo.charge.app.util.backup.tablebackups.BookTableBackup
import emmo.charge.app.util.backup.tablebackups.BudgetTableBackup
import emmo.charge.app.util.backup.tablebackups.GoldTableBackup
import emmo.charge.app.util.backup.tablebackups.ItemTableBackup
import emmo.charge.app.util.backup.tablebackups.WordTableBackup
import emmo.charge.base.utils.L
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

object BackupHelper {
    /**
     * One CSV is written per entry, in this order, and each file is named by that entry's
     * getFileName.
     */
    private val tableBackups = listOf(
        BillTableBackup(),
        BookTableBackup(),
        WordTableBackup(),
        BudgetTableBackup(),
        AssetsTableBackup(),
        ItemTableBackup(),
        GoldTableBackup()
    )
    /**
     * True while backup or cleanBackup is running; only backUpSuccess, backupError and the
     * onNeedUpdate branch set it back to false.
     */
    private var mIsBackup: Boolean = false
    var mLastShowAutoBackupHintTime = 0L

    fun backup(listener: BackupListener) {
        // A second call during a run is dropped with only a log line, and its listener is never
        // called.
        if (mIsBackup) {
            L.d("正在备份中，不再执行备份")
            return
        }
        // The flag is set before the login check, so the not-logged-in path relies on backupError
        // to clear it again.
        mIsBackup = true
        if (!UserHelper.isLogin()) {
            // The not_login text is only logged; backupError always hands the listener the generic
            // backup_failure string.
            backupError(loadStringRes(R.string.not_login), listener)
            return
        }

        // This try covers only starting the coroutine; failures inside it are caught by the try
        // blocks within the coroutine.
        try {
            // Network, CSV and zip work run on the IO dispatcher, so listener callbacks from this
            // block arrive on a background thread.
            GlobalScope.launch(Dispatchers.IO) {
                // The getUser result becomes an ApiResponse: code 0 gives Ok, any other code gives
                // BizError, and a thrown exception gives OtherError with the HTTP status, or 0 for
                // non-HTTP errors.
                val apiResponse = try {
                    val getUserResEntity = NetKits.create(CRService::class.java).getUser(
                        UserReqEntity(
                            userId = UserHelper.getUser().userId
                        )
                    )
                    if (getUserResEntity.code == 0) {
                        // Null data is replaced by a GetUserResEntity made by reflection, which
                        // needs a no-argument constructor.
                        ApiResponse.Ok(
                            getUserResEntity.data ?: GetUserResEntity::class.java.newInstance(),
                            getUserResEntity.msg
                        )
                    } else {
                        ApiResponse.BizError(getUserResEntity.code, getUserResEntity.msg)
                    }
                } catch (e: Exception) {
                    if (e is HttpException) {
                        ApiResponse.OtherError(e.code(), e)
                    } else {
                        ApiResponse.OtherError(0, e)
                    }
                }
                when (apiResponse) {
                    is ApiResponse.Ok -> {
                        // MD5 of the archive the server last recorded for this user.
                        val backupsMd5 = apiResponse.data.user.backupsMd5
                        // MD5 saved by the last successful local run; it is "" if no backup has
                        // succeeded on this device.
                        val backupMd5 = MMKV.defaultMMKV().getString("backup_md5", "")
                        // the cloud holds a backup that differs from the last local one
                        if (!backupsMd5.isNullOrEmpty() && backupsMd5 != backupMd5) {
                            // Example: a cloud MD5 of "a1" with a local "" triggers onNeedUpdate,
                            // while a null or empty cloud MD5 always goes on to build and upload.
                            listener.onNeedUpdate()
                            // Neither helper runs on this path, so the flag is cleared here.
                            mIsBackup = false
                        } else {
                            try {
                                // Every table is exported with its rows, because isAddData is
                                // true.
                                val list: MutableList<File> = java.util.ArrayList()
                                for (tableBackup: AbTableBackup<*> in tableBackups) {
                                    val curTableFile = backupTable(tableBackup, true)
                                    list.add(File(curTableFile))
                                }
                                // The archive has a fixed name, so each run replaces the previous
                                // zip.
                                val zipFilePath = backupDir + "backup.zip"
                                val zipFile = File(zipFilePath)
                                ZipManager.zip(list, zipFile)
                                // This MD5 is compared with the cloud value and later stored on
                                // both the server and the device.
                                val fileMd5 = CRUtil.getFileMD5(zipFile)
                                L.d("fileMd5:$fileMd5")
                                // The upload is skipped only when the rebuilt zip is
                                // byte-identical to the cloud one; the run still counts as a
                                // success and refreshes the local MD5 and backup time.
                                if (backupsMd5 == fileMd5) {
                                    L.d("本地文件重新压缩的md5与云端md5相同，无需上传同步")
                                    backUpSuccess(fileMd5, listener)
                                } else {
                                    val cloudStore = CloudStore
                                    // The upload result comes back asynchronously through
                                    // UploadListener, after this branch has already returned.
                                    cloudStore.upload(zipFile.path, object : CloudStore.UploadListener {
                                        override fun onSuccess(url: String) {
                                            L.d("上传成功,url:$url")
                                            // With no dispatcher given, this coroutine runs on the
                                            // default dispatcher, not on IO.
                                            GlobalScope.launch {
                                                val apiResponse =
                                                    try {
                                                        // Links the uploaded file to the user: the server
                                                        // stores the URL and the MD5 that later backup calls
                                                        // compare against.
                                                        val baseEntity = NetKits.create(CRService::class.java)
                                                            .editUser(JSONObject().apply {
                                                                put("userId", UserHelper.getUser().userId)
                                                                put("backupsUrl", url)
                                                                put("backupsMd5", fileMd5)
                                                            })
                                                        // Same mapping as for getUser: code 0 means success,
                                                        // and null data becomes an empty EmptyResEntity.
                                                        if (baseEntity.code == 0) {
                                                            ApiResponse.Ok(
                                                                baseEntity.data ?: EmptyResEntity::class.java.newInstance(),
                                                                baseEntity.msg
                                                            )
                                                        } else {
                                                            ApiResponse.BizError(baseEntity.code, baseEntity.msg)
                                                        }
                                                    } catch (e: Exception) {
                                                        if (e is HttpException) {
                                                            ApiResponse.OtherError(e.code(), e)
                                                        } else {
                                                            ApiResponse.OtherError(0, e)
                                                        }
                                                    }
                                                when (apiResponse) {
                                                    is ApiResponse.Ok -> {
                                                        backUpSuccess(fileMd5, listener)
                                                    }
                                                    is ApiResponse.BizError -> {
                                                        // The server message is only logged; the listener
                                                        // still gets backup_failure.
                                                        backupError("${apiResponse.msg}", listener)
                                                    }
                                                    is ApiResponse.OtherError -> {
                                                        backupError("${apiResponse.throwable.message}", listener)
                                                    }
                                                }

                                            }
                                        }

                                        // An upload failure also ends the run with the generic
                                        // failure text.
                                        override fun onFail(error: String) {
                                            backupError(error, listener)
                                        }

                                    })
                                }
                            } catch (e: Exception) {
                                // Catches CSV, zip and MD5 errors, and anything upload throws
                                // before returning, including a missing backup directory.
                                backupError("${e.message}", listener)
                                e.printStackTrace()
                            }
                        }
                    }
                    is ApiResponse.BizError -> {
                        // A refused or failed getUser ends the run before any file is written.
                        backupError(loadStringRes(R.string.backup_failure), listener)
                    }
                    is ApiResponse.OtherError -> {
                        backupError(loadStringRes(R.string.backup_failure), listener)
                    }
                }

            }
        } catch (e: Exception) {
            backupError(loadStringRes(R.string.backup_failure), listener)
            e.printStackTrace()
        }
    }

    /**
     * Uploads an archive of header-only CSVs, replacing the cloud backup's rows, with no MD5
     * comparison first.
     */
    fun cleanBackup(listener: BackupListener) {
        if (mIsBackup) {
            // A busy helper is reported as is_backuping and the flag is left as it is, so the
            // running job still owns it.
            listener.onError(loadStringRes(R.string.is_backuping))
        } else {
            mIsBackup = true
            // Unlike backup, the CSV writing, zipping and upload call run on the caller's thread.
            try {
                val list: MutableList<File> = java.util.ArrayList()
                for (tableBackup: AbTableBackup<*> in tableBackups) {
                    // With isAddData false each CSV holds only its header row.
                    var curTableFile = backupTable(tableBackup, false)
                    list.add(File(curTableFile))
                }
                val zipFilePath = backupDir + "backup.zip"
                val zipFile = File(zipFilePath)
                ZipManager.zip(list, zipFile)
                val fileMd5 = CRUtil.getFileMD5(zipFile)
                val cloudStore = CloudStore
                cloudStore.upload(zipFile.path, object : CloudStore.UploadListener {
                    override fun onSuccess(url: String) {
                        L.d("上传成功,url:$url")
                        GlobalScope.launch {
                            val apiResponse =
                                try {
                                    // Records the empty archive as the user's current backup, the
                                    // same way backup does after a real upload.
                                    val baseEntity = NetKits.create(CRService::class.java)
                                        .editUser(JSONObject().apply {
                                            put("userId", UserHelper.getUser().userId)
                                            put("backupsUrl", url)
                                            put("backupsMd5", fileMd5)
                                        });

                                    if (baseEntity.code == 0) {
                                        ApiResponse.Ok(
                                            baseEntity.data ?: EmptyResEntity::class.java.newInstance(),
                                            baseEntity.msg
                                        )
                                    } else {
                                        ApiResponse.BizError(baseEntity.code, baseEntity.msg)
                                    }
                                } catch (e: Exception) {
                                    if (e is HttpException) {
                                        ApiResponse.OtherError(e.code(), e)
                                    } else {
                                        ApiResponse.OtherError(0, e)
                                    }
                                }
                            when (apiResponse) {
                                is ApiResponse.Ok -> {
                                    // The empty archive's MD5 becomes the local "backup_md5", so a
                                    // later backup compares against it.
                                    backUpSuccess(fileMd5, listener)
                                }
                                is ApiResponse.BizError -> {
                                    backupError("${apiResponse.msg}", listener)
                                }
                                is ApiResponse.OtherError -> {
                                    backupError("${apiResponse.throwable.message}", listener)
                                }
                            }
                        }
                    }

                    // Upload failure clears the flag through backupError.
                    override fun onFail(error: String) {
                        backupError(error, listener)
                    }
                })
            } catch (e: Exception) {
                backupError("${e.message}", listener)
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the MD5 that the next backup compares against, and the finish time in epoch
     * milliseconds, before clearing the flag and notifying the caller.
     */
    private fun backUpSuccess(fileMd5: String?, listener: BackupListener) {
        MMKV.defaultMMKV().putString("backup_md5", fileMd5)
        MMKV.defaultMMKV().putLong("last_backup_time", System.currentTimeMillis())
        mIsBackup = false
        listener.onSuccess()
    }

    /**
     * The detailed msg goes only to the log; the caller always receives the backup_failure
     * resource string.
     */
    private fun backupError(msg: String, listener: BackupListener) {
        L.d("上传失败,error$msg")
        mIsBackup = false
        listener.onError(loadStringRes(R.string.backup_failure))
    }

    /**
     * Writes the header from getTopList, then, when isAddData is set, one row per entity with
     * getField called for each header name in the same order, so every row matches the header
     * columns; returns the file path.
     */
    private fun <T> backupTable(tableBackup: AbTableBackup<T>, isAddData: Boolean): String {
        val backupFilePath = backupDir + tableBackup.getFileName() + ".csv"
        // FileWriter truncates any existing file of the same name and writes in the platform
        // default charset.
        val csvWriter = CSVWriter(FileWriter(backupFilePath))
        try {
            // Passing false to writeNext quotes a value only when its content needs it, rather
            // than every value.
            csvWriter.writeNext(tableBackup.getTopList().toTypedArray(), false)
            if (isAddData) {
                for (entity in tableBackup.getAllData()) {
                    val bodyList = java.util.ArrayList<String?>()
                    for (property in tableBackup.getTopList()) {
                        val field = tableBackup.getField(entity, property)
                        bodyList.add(field)
                    }
                    csvWriter.writeNext(bodyList.toTypedArray(), false)
                }
            }
        } finally {
            // Closing in finally flushes and releases the file even when reading the table data
            // throws.
            csvWriter.close()
        }
        return backupFilePath
    }

    private val backupDir: String
        /**
         * The path points to the app-specific external "backup" folder and ends with a separator,
         * so callers append file names directly.
         */
        private get() {
            val backupDir =
                CRApplication.instance.getExternalFilesDir("backup")!!.path + File.separator
            return backupDir
        }

    /**
     * Each run finishes with exactly one of these calls, except a backup call dropped while
     * another is running, which gets none.
     */
    interface BackupListener {
        fun onNeedUpdate()
        fun onSuccess()
        fun onError(msg: String)
    }
}
