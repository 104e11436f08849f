/*
 * Declares what an image-loading backend must provide. Each source type (URL string, resource id,
 * File, Uri) has one overload without options and one taking ImageOptions, plus clearing a view's
 * image and setting the disk cache size.
 */
package emmo.charge.base.image.base

import android.net.Uri
import android.widget.ImageView
import emmo.charge.base.image.ImageOptions
import java.io.File

/**
 * An image loader behind YcImage.
 */
interface BaseImageLoaderStrategy {
    fun loadImage(imageView: ImageView, url: String)
    fun loadImage(imageView: ImageView, url: String, options: ImageOptions)
    fun loadImage(imageView: ImageView, resId: Int)
    fun loadImage(imageView: ImageView, resId: Int, options: ImageOptions)
    fun loadImage(imageView: ImageView, file: File)
    fun loadImage(imageView: ImageView, file: File, options: ImageOptions)
    fun loadImage(imageView: ImageView, uri: Uri)
    fun loadImage(imageView: ImageView, uri: Uri, options: ImageOptions)
    fun clearImg(imageView: ImageView)
    fun setDiskCacheSize(cacheSize: Long)
}
