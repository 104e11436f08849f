/*
 * Configures Glide for the app with an optional custom disk cache size. It also adds a
 * String-to-InputStream loader ahead of Glide's own, which turns each String model into a URL
 * request carrying the current YcImage headers.
 */
package emmo.charge.base.image.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.bumptech.glide.module.AppGlideModule
import emmo.charge.base.image.YcImage
import java.io.InputStream

@GlideModule
class YcAppGlideModule :AppGlideModule(){
   override fun applyOptions(context: Context, builder: GlideBuilder) {
      // With the default of 0, Glide keeps its own disk cache. A value of 104857600, for example,
      // gives a 100 MB cache in the app's internal cache directory.
      if (DISK_CACHE_SIZE > 0) {
         builder.setDiskCache(InternalCacheDiskCacheFactory(context, DISK_CACHE_SIZE))
      }
   }

   /**
    * Prepending puts QfImageLoader before Glide's built-in String loaders, and since its handles
    * always returns true, it serves every String model.
    */
   override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
      super.registerComponents(context, glide, registry)
//      注册自定义的网络数据获取器
      registry.prepend(String::class.java,InputStream::class.java,QfImageLoader.Factory())
   }

   companion object {
      var DISK_CACHE_SIZE = 0L
   }

   /**
    * 自定义的网络请求器
    *
    */
   class QfImageLoader(urlLoader: ModelLoader<GlideUrl?, InputStream?>?) :
      BaseGlideUrlLoader<String>(urlLoader) {

      override fun getUrl(
         model: String,
         width: Int,
         height: Int,
         options: Options,
      ): String {
         // BaseGlideUrlLoader wraps this string in a GlideUrl with the headers below and passes it
         // to the GlideUrl loader supplied by the Factory.
         return model
      }
      override fun getHeaders(
         model: String,
         width: Int,
         height: Int,
         options: Options,
      ): Headers? {
         // The headers are rebuilt from YcImage.headers on each request, so a change applies to
         // the next load. An empty map adds no headers.
         val builder: LazyHeaders.Builder = LazyHeaders.Builder()
         for ((key, value) in YcImage.headers) {
            builder.addHeader(key, value)
         }
         return builder.build()
      }

      override fun handles(model: String): Boolean {
         return true
      }

      class Factory : ModelLoaderFactory<String, InputStream> {
         override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            // The wrapped loader is whatever Glide has registered for GlideUrl to InputStream, and
            // that loader performs the fetch.
            return QfImageLoader(multiFactory.build(GlideUrl::class.java, InputStream::class.java))
         }

         override fun teardown() {}
      }
   }


}
