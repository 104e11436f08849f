package emmo.charge.app.view.easyphotos

import android.app.Activity
import emmo.charge.app.view.easyphotos.builder.AlbumBuilder
import emmo.charge.app.view.easyphotos.engine.ImageEngine

object EasyPhotos {

    /**
     * An album on the device's images; isShowCamera adds a camera button (it needs
     * setFileProviderAuthority), isShowGif keeps GIFs in the list.
     */
    fun createAlbum(
        activity: Activity, isShowCamera: Boolean, isShowGif: Boolean, imageEngine: ImageEngine
    ): AlbumBuilder = AlbumBuilder(activity, isShowCamera, isShowGif, imageEngine)
}
