/*
 * For each selected photo, a compressed copy is made and uploaded through CloudStore. Each
 * returned URL is added to the view model's photo list. Upload failures are shown as a toast.
 */
package emmo.charge.app.activity

import emmo.charge.app.util.CloudStore
import emmo.charge.app.view.easyphotos.models.album.entity.Photo
import emmo.charge.base.expand.toast
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Must be called from a coroutine, because Compressor.compress suspends. Photos are compressed one
 * after another in list order.
 */
suspend fun AddBillActivity.compressAndUploadPhotos(photos: ArrayList<Photo>) {
    photos.forEach {
        mContext.let { context ->
            //压缩
            val compressedImageFile = Compressor.compress(context, File(it.path)) {
                // Caps the image at 700 by 700 and re-encodes it at quality 80 before upload.
                resolution(700, 700)
                quality(80)
            }
            CloudStore.upload(compressedImageFile.path, object : CloudStore.UploadListener {
                override fun onSuccess(url: String) {
                    // The success callback switches to the main dispatcher before updating the
                    // view model.
                    GlobalScope.launch(Dispatchers.Main) {
                        viewModel.addPhotoList(mutableListOf(url))
                    }
                }

                override fun onFail(error: String) {
                    toast(error)
                }
            })
        }
    }
}
