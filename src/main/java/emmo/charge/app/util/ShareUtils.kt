/*
 * Shares a bitmap through the system chooser. It writes the image as a PNG into the app's external
 * cache, turns that file into a content URI through FileProvider and sends the URI with an
 * ACTION_SEND intent.
 */
package emmo.charge.app.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import emmo.charge.app.R
import emmo.charge.app.expand.loadStringRes
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ShareUtils {

    fun shareBitmap(context: Context, bitmap: Bitmap) {
        //在 cache 目录中创建分享图片文件
        val cachePath = File(context.externalCacheDir, "share_image.png")
        try {
            //压缩图片到该文件中
            FileOutputStream(cachePath).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
            //获取图片的uri
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.FileProvider", cachePath)
            //创建分享的intent
            val intent = Intent(Intent.ACTION_SEND).apply {
                putExtra(Intent.EXTRA_STREAM, uri)
                type = "image/*"
            }
            //调用系统的分享选择器
            val chooserIntent = Intent.createChooser(intent, loadStringRes(R.string.share_charge))
            context.startActivity(chooserIntent)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
