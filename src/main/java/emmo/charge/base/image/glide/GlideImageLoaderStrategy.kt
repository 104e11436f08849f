/*
 * Implements the loader strategy with Glide. Plain loads go straight to
 * Glide.with(view).load(source).into(view). Loads with ImageOptions start a GlideApp request and
 * pass it through applyOptions, which maps each option onto the RequestBuilder before into starts
 * it. String URLs get the shared YcImage headers through the String loader registered in
 * YcAppGlideModule. setDiskCacheSize only stores a value that the module reads when Glide sets
 * itself up.
 */
package emmo.charge.base.image.glide

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey
import emmo.charge.base.image.ImageOptions
import emmo.charge.base.image.YcImage
import emmo.charge.base.image.base.BaseImageLoaderStrategy
import java.io.File

class GlideImageLoaderStrategy :BaseImageLoaderStrategy{
   private fun setHeaders(url: String): GlideUrl {
      val glideUrl = GlideUrl(url)
      glideUrl.headers.putAll(YcImage.headers)
      return glideUrl
   }

   /*使用默认配置加载*/
   override fun loadImage(imageView: ImageView, url: String) {
      Glide.with(imageView)
         .load(url)
         .into(imageView)
   }

   /*使用配置加载*/
   override fun loadImage(imageView: ImageView, url: String, options: ImageOptions) {
      val requestBuilder: RequestBuilder<Drawable> = GlideApp.with(imageView).load( url)
      loadWidthOption(imageView, requestBuilder, options)
   }

   override fun loadImage(imageView: ImageView, resId: Int) {
      try {
         // The resource name becomes the cache signature, so a cached entry is tied to the named
         // resource and not only to its numeric id.
         val resName = imageView.resources.getResourceName(resId)
         Glide.with(imageView)
            .load(resId)
            .signature(ObjectKey(resName))
            .into(imageView)
      } catch (e: Exception) {
         //当获取 drawable resource name失败时用drawableId construct Key
         Glide.with(imageView)
            .load(resId)
            .signature(ObjectKey(resId))
            .into(imageView)
      }
   }

   override fun loadImage(imageView: ImageView, resId: Int, options: ImageOptions) {
      val requestBuilder: RequestBuilder<Drawable> = GlideApp.with(imageView).load( resId)
      loadWidthOption(imageView, requestBuilder, options)
   }

   override fun loadImage(imageView: ImageView, file: File) {
      Glide.with(imageView)
         .load(file)
         .into(imageView)
   }

   override fun loadImage(imageView: ImageView, file: File, options: ImageOptions) {
      val requestBuilder: RequestBuilder<Drawable> = GlideApp.with(imageView).load( file)
      loadWidthOption(imageView, requestBuilder, options)
   }

   override fun loadImage(imageView: ImageView, uri: Uri) {
      Glide.with(imageView)
         .load(uri)
         .into(imageView)
   }

   override fun loadImage(imageView: ImageView, uri: Uri, options: ImageOptions) {
      val requestBuilder: RequestBuilder<Drawable> = GlideApp.with(imageView).load( uri)
      loadWidthOption(imageView, requestBuilder, options)
   }

   override fun clearImg(imageView: ImageView) {
      Glide.with(imageView).clear(imageView)
   }

   override fun setDiskCacheSize(cacheSize: Long) {
      // The module reads this value only in applyOptions, which Glide runs once when it builds its
      // singleton, so the size must be set before the first load to have any effect.
      YcAppGlideModule.DISK_CACHE_SIZE = cacheSize
   }


   /*带配置加载*/
   private fun loadWidthOption(
      imageView: ImageView,
      requestBuilder: RequestBuilder<Drawable>,
      options: ImageOptions
   ) {
      applyOptions(options, requestBuilder)
      // into starts the request, so every option must already be applied to the builder by this
      // line.
      requestBuilder.into(imageView)
   }

   /**
    * The results of the builder calls are discarded. In Glide 4, each option call on an unlocked
    * RequestBuilder changes that builder and returns the same object, hence the lint suppression.
    */
   @SuppressLint("CheckResult")
   private fun applyOptions(options: ImageOptions, requestBuilder: RequestBuilder<Drawable>) {
      val placeholderId = options.placeholderId
      val placeholderDrawable = options.placeholderDrawable
      val errorId = options.errorId
      val errorDrawable = options.errorDrawable
      val circleCrop = options.isCircleCrop
      val centerCrop = options.isCenterCrop
      val roundCorner = options.roundCorner
      val overrideWidth = options.overrideWidth
      val overrideHeight = options.overrideHeight
      val fadeDuration = options.fadeDuration
      val skipMemoryCache = options.skipMemoryCache
      val skipDiskCache = options.skipDiskCache
      val crossFadeEnable = options.crossFadeEnable

      // A positive resource id wins over a drawable. With id 0 and a null drawable, no placeholder
      // is set. The error image below follows the same rule.
      if (placeholderId > 0) requestBuilder.placeholder(placeholderId) else if (placeholderDrawable != null) requestBuilder.placeholder(
         placeholderDrawable
      )
      if (errorId > 0) requestBuilder.error(errorId) else if (errorDrawable != null) requestBuilder.error(
         errorDrawable
      )
      if (circleCrop) requestBuilder.circleCrop()
      if (centerCrop) requestBuilder.centerCrop()
      // transform runs after centerCrop, so CenterCrop is placed first in a MultiTransformation to
      // keep the crop before the rounding. For example, centerCrop true with roundCorner 16 crops
      // to the view and then rounds the corners with a 16-pixel radius.
      if (roundCorner > 0) {
         requestBuilder
            .transform(
               if (centerCrop) MultiTransformation(
                  CenterCrop(),
                  RoundedCorners(roundCorner)
               ) else RoundedCorners(roundCorner)
            )
      }
      // Both sizes must be positive. A request of 200 by 0 sets no override, and Glide sizes the
      // image from the view.
      if (overrideWidth > 0 && overrideHeight > 0) requestBuilder.override(
         overrideWidth,
         overrideHeight
      )

      if (fadeDuration > 0) {
         // With cross-fade enabled, the previous drawable, such as the placeholder, fades out
         // while the new one fades in. Otherwise only the new image fades in, over fadeDuration
         // milliseconds.
         if (crossFadeEnable)
            requestBuilder.transition(
               DrawableTransitionOptions().crossFade(
                  DrawableCrossFadeFactory.Builder(fadeDuration).setCrossFadeEnabled(true)
               )
            ) else requestBuilder.transition(DrawableTransitionOptions().crossFade(fadeDuration))
      }
      if (skipMemoryCache) requestBuilder.skipMemoryCache(true)
      // NONE stops this request from reading or writing the disk cache.
      if (skipDiskCache) requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE)
   }

}
