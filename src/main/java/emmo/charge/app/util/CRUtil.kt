/*
 * Holds app-wide helpers: a touch-feedback vibration gated by a stored preference, opening a photo
 * viewer after caching images through Glide, sharing files and copying text to the clipboard. It
 * also caches custom typefaces, computes a file's MD5 hex string, and classifies the screen shape
 * to set the AutoSize design width. Its typeface fields and the screen checks read assets and
 * metrics from CRApplication.instance, so that instance must exist before any of these members are
 * used.
 */
package emmo.charge.app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle

import androidx.core.content.FileProvider

import com.bumptech.glide.Glide

import com.tencent.mmkv.MMKV

import emmo.charge.app.CRApplication
import emmo.charge.app.R
import emmo.charge.app.activity.PhotoViewActivity
import emmo.charge.app.entity.AttachAttr
import emmo.charge.app.expand.loadStringRes
import emmo.charge.base.expand.startActivity
import emmo.charge.base.utils.DeviceUtils

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.jessyan.autosize.AutoSizeConfig

object CRUtil {
    var wanwukeaiTypeFace: Typeface? = null
    var hanyiTypeFace: Typeface? = null
    /**
     * Unlike the two lazy typefaces above, this one is loaded as soon as the object is first
     * touched.
     */
    val emojiTypeface = Typeface.createFromAsset(CRApplication.instance.assets, "open_moji.ttf")


    fun vibratorAndSound(context: Context) {
        // The preference defaults to true, so feedback stays on until the key is written as false;
        // despite the name, only vibration happens here.
        if (MMKV.defaultMMKV().getBoolean("open_touch_feedback", true)) {
            VibrateHelp.vSimple(context, 38)
        }
    }

    /**
     * Images are fetched one after another on the IO dispatcher, so the list order, and with it
     * the meaning of position, is kept. If any single download throws, the viewer is never opened,
     * and no partial list is shown.
     */
    fun jumpViewPhoto(context: Context, list: List<String>, position: Int) {
        GlobalScope.launch {
            val photoAttachList = arrayListOf<AttachAttr>()
            try {
                list.forEach {
                    withContext(Dispatchers.IO) {
                        val futureTarget =
                            Glide.with(context).load(it).downloadOnly(700, 700)
                        // get() blocks until Glide has the file in its cache at up to 700x700, and
                        // the cached file path is what the viewer receives.
                        val url = futureTarget.get().path
                        photoAttachList.add(AttachAttr(path = url))
                    }
                }
            } catch (e: Exception) {
                return@launch
            }
            withContext(Dispatchers.Main) {
                val bundle = Bundle()
                bundle.putParcelableArrayList("attach_attr", photoAttachList)
                bundle.putInt("attach_cur_pos", position)
                context.startActivity(PhotoViewActivity::class.java, bundle)
            }

        }
    }

    fun shareFile(context: Context, file: File, type: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = type
        // The authority must equal a FileProvider declared by the app, or getUriForFile throws
        // IllegalArgumentException.
        val apkUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".FileProvider",
            file
        )
        shareIntent.putExtra(Intent.EXTRA_STREAM, apkUri)
        context.startActivity(Intent.createChooser(shareIntent, loadStringRes(R.string.share_charge)))
    }

    fun getChannel(): String {
        return "google"
    }

    /**
     * Created on first call and then reused through the public field, which callers could also
     * reset to null to force a reload.
     */
    fun getWwkaTypeface(): Typeface {
        if (wanwukeaiTypeFace == null) {
            wanwukeaiTypeFace = Typeface.createFromAsset(CRApplication.instance.assets, "keai.ttf")
        }
        return wanwukeaiTypeFace!!
    }

    fun getHyTypeFace(): Typeface {
        if (hanyiTypeFace == null) {
            hanyiTypeFace = Typeface.createFromAsset(CRApplication.instance.assets, "hanyi.ttf")
        }
        return hanyiTypeFace!!
    }


    fun putClip(context: Context, content: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", content)
        clipboard.setPrimaryClip(clip)
    }


    /**
     * Reads the file in 8192-byte chunks and returns the 32-character lowercase hex digest.
     */
    fun getFileMD5(file: File): String {
        val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")

        val fileInputStream = FileInputStream(file)
        val buffer = ByteArray(8192)
        var len = 0
        while ((fileInputStream.read(buffer).also { len = it }) != -1) {
            //update():更新摘要
            messageDigest.update(buffer, 0, len)
        }
        fileInputStream.close()

        //一个byte是八位二进制，也就是2位十六进制字符（2的8次方等于16的2次方）
        val digest = messageDigest.digest()
        val sb = java.lang.StringBuilder()
        for (b in digest) {
            // Masking with 0xFF turns a negative byte into 0..255: byte -1 gives "ff", while byte
            // 5 gives "5" and is padded to "05" below.
            var hex = Integer.toHexString(b.toInt() and 0xFF)
            if (hex.length < 2) {
                //补0
                sb.append("0")
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * Example: a 1000x1200 screen counts as fold-like, rate = 1.2, so sw = (685 / 1.2).toInt() =
     * 570; any other shape uses 375.
     */
    fun judgeAndFitWidth() {
        if (CRUtil.isFoldDevice(CRApplication.instance)) {
            val scWidth = DeviceUtils.getScreenWidth(CRApplication.instance)
            val scHeight = DeviceUtils.getScreenHeight(CRApplication.instance)
            val rate = scHeight * 1.0f / scWidth
            val sw = (685 / rate).toInt()
            AutoSizeConfig.getInstance().designWidthInDp = sw
        } else {
            AutoSizeConfig.getInstance().designWidthInDp = 375
        }
    }


    fun isFoldDevice(context: Context): Boolean {
        var result = false
        val scWidth = DeviceUtils.getScreenWidth(context)
        val scHeight = DeviceUtils.getScreenHeight(context)
        val hwScale = scHeight * 1.0f / scWidth
        // Only near-square screens pass: 1200/1000 = 1.2 is true, while a 1080x2340 phone gives
        // about 2.17 and is false.
        if (hwScale > 0.741 && hwScale < 1.35f) {
            result = true
        }
        return result
    }

    fun isTablet(context: Context): Boolean {
        // The infix and binds tighter than >=, so the masked size class is what gets compared
        // against LARGE.
        return context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

}
