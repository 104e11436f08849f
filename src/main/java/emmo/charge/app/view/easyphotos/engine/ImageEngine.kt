package emmo.charge.app.view.easyphotos.engine

import android.content.Context
import android.net.Uri
import android.widget.ImageView

/**
 * How the album loads its thumbnails (util.GlideEngine loads with Glide).
 */
interface ImageEngine {
    fun loadPhoto(context: Context, uri: Uri, imageView: ImageView)
}
