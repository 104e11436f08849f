/*
 * Returns one shared engine that the album view uses to show images. The private constructor and
 * the lazy companion value make getInstance return the same object every time. loadPhoto passes
 * the uri to Glide, scoped to the given context.
 */
package emmo.charge.app.util

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import emmo.charge.app.view.easyphotos.engine.ImageEngine

/**
 * The album's image engine: loads thumbnails with Glide, centre-cropped.
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).centerCrop().into(imageView)
    }

    companion object {
        /**
         * lazy is synchronized by default, so concurrent first calls still create only one engine.
         */
        private val engine by lazy { GlideEngine() }

        fun getInstance(): GlideEngine = engine
    }
}
