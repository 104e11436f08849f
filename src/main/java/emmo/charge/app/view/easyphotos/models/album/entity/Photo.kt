package emmo.charge.app.view.easyphotos.models.album.entity

import android.net.Uri

/**
 * A picked image: its content uri and its file path.
 */
data class Photo(val uri: Uri, val path: String)
