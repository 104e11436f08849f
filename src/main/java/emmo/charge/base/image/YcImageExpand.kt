/*
 * Kotlin extensions on ImageView that forward to YcImage, so callers write
 * imageView.loadImage(source), or pass a block that configures ImageOptions.
 */
package emmo.charge.base.image

import android.net.Uri
import android.widget.ImageView
import java.io.File

fun ImageView.loadImage(
        url: String,
        block: (ImageOptions.Builder.() -> Unit)
) {
    // The block runs with a fresh ImageOptions.Builder as receiver, so only the fields it sets
    // differ from the builder defaults when build() is called.
    YcImage.loadImage(this, url, ImageOptions.Builder().also { block.invoke(it) }.build())
}

fun ImageView.loadImage(url: String) {
    YcImage.loadImage(this, url)
}

fun ImageView.loadImage(resId: Int, block: (ImageOptions.Builder.() -> Unit)) {
    YcImage.loadImage(this, resId, ImageOptions.Builder().also { block.invoke(it) }.build())
}

fun ImageView.loadImage(resId: Int) {
    YcImage.loadImage(this, resId)
}

fun ImageView.loadImage(file: File) {
    YcImage.loadImage(this, file)
}

fun ImageView.loadImage(file: File, block: (ImageOptions.Builder.() -> Unit)) {
    YcImage.loadImage(this, file, ImageOptions.Builder().also { block.invoke(it) }.build())
}

fun ImageView.loadImage(uri: Uri) {
    YcImage.loadImage(this, uri)
}

fun ImageView.loadImage(uri: Uri, block: (ImageOptions.Builder.() -> Unit)) {
    YcImage.loadImage(this, uri, ImageOptions.Builder().also { block.invoke(it) }.build())
}
