package emmo.charge.app.view.crop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/**
 * Starts the crop screen (CropImageActivity) for an image: Crop.of(source, destination)
 * .asSquare().start(activity). The cropped JPEG is written to destination, and the result
 * (request code REQUEST_CROP) carries it for getOutput.
 */
class Crop private constructor(source: Uri, destination: Uri) {

    private val cropIntent = Intent().setData(source).putExtra(MediaStore.EXTRA_OUTPUT, destination)

    /** Keeps the crop area square. */
    fun asSquare(): Crop {
        cropIntent.putExtra(EXTRA_ASPECT_X, 1).putExtra(EXTRA_ASPECT_Y, 1)
        return this
    }

    @Suppress("DEPRECATION")
    fun start(activity: Activity, requestCode: Int = REQUEST_CROP) {
        activity.startActivityForResult(cropIntent.setClass(activity, CropImageActivity::class.java), requestCode)
    }

    companion object {
        const val REQUEST_CROP = 6709
        const val EXTRA_ASPECT_X = "aspect_x"
        const val EXTRA_ASPECT_Y = "aspect_y"

        fun of(source: Uri, destination: Uri): Crop = Crop(source, destination)

        /** The destination of a finished crop, or Uri.EMPTY (no path) when the result has none. */
        @Suppress("DEPRECATION")
        fun getOutput(result: Intent?): Uri =
            result?.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT) ?: Uri.EMPTY
    }
}
