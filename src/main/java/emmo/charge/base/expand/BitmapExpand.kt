/*
 * Saves a bitmap through MediaStore in two steps: it first inserts an image row, then streams the
 * JPEG bytes into it. If the stream can't be opened or compress fails, the row is deleted, so a
 * failed save leaves no empty gallery entry behind.
 */
package emmo.charge.base.expand

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

/**
 * Saves the bitmap as a JPEG named fileName in the gallery's Pictures; null when it fails.
 */
fun Bitmap.saveToAlbum(context: Context, fileName: String): Uri? {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // RELATIVE_PATH only exists from API 29, so older releases insert without it.
        if (Build.VERSION.SDK_INT >= 29) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
    // A null output stream counts as a failed write, the same as compress returning false.
    val saved = context.contentResolver.openOutputStream(uri)?.use { compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
    if (!saved) {
        context.contentResolver.delete(uri, null, null)
        return null
    }
    return uri
}
