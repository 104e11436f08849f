package emmo.charge.app.view.easyphotos.builder

import android.app.Activity
import emmo.charge.app.view.easyphotos.callback.SelectCallback
import emmo.charge.app.view.easyphotos.engine.ImageEngine
import emmo.charge.app.view.easyphotos.ui.EasyPhotosActivity

class AlbumBuilder(
    private val activity: Activity,
    private val isShowCamera: Boolean,
    private val isShowGif: Boolean,
    private val imageEngine: ImageEngine
) {
    private var fileProviderAuthority: String? = null
    private var count = 1

    /** The FileProvider the camera writes its photo through. */
    fun setFileProviderAuthority(authority: String): AlbumBuilder {
        fileProviderAuthority = authority
        return this
    }

    /** How many photos may be picked (at least 1). */
    fun setCount(count: Int): AlbumBuilder {
        this.count = count.coerceAtLeast(1)
        return this
    }

    /** Opens the album; the callback gets the picked photos or the cancel. */
    fun start(callback: SelectCallback) {
        EasyPhotosActivity.start(
            activity, count, isShowCamera, isShowGif, fileProviderAuthority, imageEngine, callback
        )
    }
}
