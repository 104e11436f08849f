/*
 * Hosts the crop screen. onCreate wires the two buttons, decodes the source image named by the
 * intent's data, and either gives up with a toast or hands the bitmap and the aspect extras to the
 * CropImageView. The decoded bitmap is kept in a field, and save later cuts the view's crop
 * rectangle out of it. save does the cutting and JPEG writing on a plain background thread. It
 * then returns to the UI thread to set the result and finish. The destination uri comes from the
 * intent's EXTRA_OUTPUT and is echoed back in the result.
 */
package emmo.charge.app.view.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.exifinterface.media.ExifInterface
import emmo.charge.app.R
import emmo.charge.app.databinding.CropActivityCropBinding

/**
 * The crop screen started by Crop: shows the source image (scaled down to at most 2048 px a side
 * and turned upright by its EXIF orientation) in a CropImageView. Done writes the framed part as a
 * JPEG to the destination and returns RESULT_OK with it; Cancel returns RESULT_CANCELED.
 */
class CropImageActivity : AppCompatActivity() {

    private lateinit var binding: CropActivityCropBinding
    /**
     * This stays null until decoding succeeds, and save does nothing while it is null.
     */
    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CropActivityCropBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.doneCancelBar.btnCancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.doneCancelBar.btnDone.setOnClickListener { save() }

        // A missing data uri and a failed decode are handled alike, by the cancel path below.
        bitmap = intent.data?.let { loadBitmap(it) }
        if (bitmap == null) {
            Toast.makeText(this, R.string.crop__pick_error, Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        binding.cropImage.setImageBitmap(bitmap)
        // Absent aspect extras default to 0, which CropImageView treats as a free frame.
        binding.cropImage.setAspect(
            intent.getIntExtra(Crop.EXTRA_ASPECT_X, 0), intent.getIntExtra(Crop.EXTRA_ASPECT_Y, 0)
        )
    }

    private fun loadBitmap(source: Uri): Bitmap? = try {
        // The first pass reads only the image size and decodes no pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(source)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // The sample size doubles until the longer side divided by it is at most 2048. For 5000 px
        // that gives 4, so 1250 px. A failed size read leaves the sides negative, so the sample
        // stays 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
        // A fresh stream is opened for each pass because the previous one was read and closed.
        val decoded = contentResolver.openInputStream(source)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        }
        // EXIF orientation is read from a third stream. A null stream counts as 0 degrees.
        val degrees = contentResolver.openInputStream(source)?.use { ExifInterface(it).rotationDegrees } ?: 0
        if (decoded != null && degrees != 0) {
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            // The rotation is applied to a new, filtered bitmap, so width and height swap for 90
            // and 270.
            Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        } else {
            decoded
        }
    } catch (e: Exception) {
        // Any exception while decoding makes onCreate show the error toast and cancel.
        null
    }

    @Suppress("DEPRECATION")
    private fun save() {
        val source = bitmap ?: return
        // A missing or empty crop rectangle makes Done do nothing.
        val rect = binding.cropImage.getCropRect()?.takeIf { !it.isEmpty } ?: return
        val destination = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT) ?: return
        // Disabling Done keeps a second tap from starting another save while this one runs.
        binding.doneCancelBar.btnDone.isEnabled = false
        Toast.makeText(this, R.string.crop__saving, Toast.LENGTH_SHORT).show()
        Thread {
            val saved = try {
                // The rectangle is used as bitmap pixel coordinates, as getCropRect returns it.
                val cropped = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height())
                contentResolver.openOutputStream(destination)?.use {
                    // compress reports false on failure, and a null output stream also yields
                    // false.
                    cropped.compress(Bitmap.CompressFormat.JPEG, 90, it)
                } ?: false
            } catch (e: Exception) {
                false
            }
            // The result is set and the activity finished on the UI thread, after the write has
            // finished.
            runOnUiThread {
                if (saved) {
                    setResult(Activity.RESULT_OK, Intent().putExtra(MediaStore.EXTRA_OUTPUT, destination))
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
        }.start()
    }
}
