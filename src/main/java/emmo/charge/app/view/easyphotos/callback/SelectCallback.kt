package emmo.charge.app.view.easyphotos.callback

import emmo.charge.app.view.easyphotos.models.album.entity.Photo

/**
 * What the album hands back: the picked photos (in the order they were ticked), or a cancel.
 */
abstract class SelectCallback {
    abstract fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean)

    abstract fun onCancel()
}
