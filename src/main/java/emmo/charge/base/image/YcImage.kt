/*
 * Gives app code one entry point for putting images into an ImageView from a URL, resource id,
 * File or Uri, with or without ImageOptions. Each call first drops the request when the view's
 * Activity is finishing or destroyed, then turns off system force-dark for the view, then hands
 * off to the current BaseImageLoaderStrategy, which is Glide-backed unless replaced. The headers
 * map kept here is read by the Glide network loader on every request, so changes to it reach later
 * loads.
 */
package emmo.charge.base.image

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import emmo.charge.base.image.base.BaseImageLoaderStrategy
import emmo.charge.base.image.glide.GlideImageLoaderStrategy
import java.io.File

object YcImage {
    internal var defaultErrorResId: Int = 0
    internal var defaultPlaceResId: Int = 0
    /**
     * setImageLoaderStrategy replaces this, and every later call on this object goes to the new
     * strategy.
     */
    private var mImageLoaderStrategy: BaseImageLoaderStrategy = GlideImageLoaderStrategy()
    /**
     * setHeaders stores the caller's map by reference rather than a copy, so edits the caller
     * makes to that map afterwards also change the headers sent.
     */
    internal var headers: MutableMap<String, String> = HashMap()

    /*初始化*/
    fun init(context: Context, defaultPlaceId: Int, defaultErrorId: Int) {
        // init must run before anything reads applicationContext, because reading a lateinit
        // property before it is set throws UninitializedPropertyAccessException.
        applicationContext = context
        defaultPlaceResId = defaultPlaceId
        defaultErrorResId = defaultErrorId
    }

    fun setHeaders(headers: MutableMap<String, String>) {
        this.headers = headers
    }

    fun getHeaders() = this.headers

    /*使用配置加载*/
    fun loadImage(imageView: ImageView, url: String, imageOptions: ImageOptions) {
        // Glide refuses to start a load for a destroyed Activity, so this returns quietly instead.
        if (isContextLose(imageView.context)) return
        //强制不使用深色模式
        setUnDark(imageView)
        mImageLoaderStrategy.loadImage(imageView, url, imageOptions)
    }

    /*使用默认的配置加载*/
    fun loadImage(imageView: ImageView, url: String) {
        if (isContextLose(imageView.context)) return
        setUnDark(imageView)
        mImageLoaderStrategy.loadImage(imageView, url)
    }

    fun loadImage(imageView: ImageView, resId: Int, imageOptions: ImageOptions) {
        if (isContextLose(imageView.context)) return
        setUnDark(imageView)
        mImageLoaderStrategy.loadImage(imageView, resId, imageOptions)
    }

    fun loadImage(imageView: ImageView, resId: Int) {
        if (isContextLose(imageView.context)) return
        setUnDark(imageView)
        mImageLoaderStrategy.loadImage(imageView, resId)
    }

    fun loadImage(imageView: ImageView, file: File) {
        if (isContextLose(imageView.context)) return
        setUnDark(imageView)
        mImageLoaderStrategy.loadImage(imageView, file)
    }

    fun loadImage(imageView: ImageView, file: File, imageOptions: ImageOptions) {
        if (isContextLose(imageView.context)) return
        setUnDark(imageView)
        mImageLoaderStrategy.loadImage(imageView, file, imageOptions)
    }

    fun loadImage(imageView: ImageView, uri: Uri) {
        if (isContextLose(imageView.context)) return
        setUnDark(imageView)
        mImageLoaderStrategy.loadImage(imageView, uri)
    }

    fun loadImage(imageView: ImageView, uri: Uri, imageOptions: ImageOptions) {
        if (isContextLose(imageView.context)) return
        setUnDark(imageView)
        mImageLoaderStrategy.loadImage(imageView, uri, imageOptions)
    }

    /*清空图片资源*/
    fun clearImg(imageView: ImageView) {
        if (isContextLose(imageView.context)) return
        setUnDark(imageView)
        mImageLoaderStrategy.clearImg(imageView)
    }

    fun setDiskCacheSize(size: Long) {
        mImageLoaderStrategy.setDiskCacheSize(size)
    }

    fun setImageLoaderStrategy(imageLoaderStrategy: BaseImageLoaderStrategy) {
        mImageLoaderStrategy = imageLoaderStrategy
    }

    /**
     * Only Activity contexts are checked, so an application or other non-Activity context always
     * counts as usable.
     */
    private fun isContextLose(context: Context): Boolean {
        if (context is Activity) {
            if (context.isDestroyed || context.isFinishing) {
                return true
            }
        }
        return false
    }

    private fun setUnDark(imageView: ImageView) {
        // isForceDarkAllowed exists from API 29, and below that there is no force-dark to turn
        // off.
        if (Build.VERSION.SDK_INT >= 29) {
            imageView.isForceDarkAllowed = false
        }
    }

    internal lateinit var applicationContext: Context
}
