/*
 * Builds one shared Retrofit client on first use and hands out service proxies from it. The
 * client's base URL is read from a string resource, its OkHttp client adds CRInterceptor, and it
 * uses the fastjson converter. downloadFile fetches a URL through CRService on the IO dispatcher
 * and streams the body to a file. It then switches to the main thread to report the result. Each
 * download reports to its listener once, either with onSuccess or with onError.
 */
package emmo.charge.app.network

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import emmo.charge.app.R
import emmo.charge.app.expand.loadStringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.io.File

/**
 * 网络请求：服务地址取自 R.string.server_url
 */
object NetKits {

    /**
     * The builder runs lazily, so the string resource is first read when create is called the
     * first time, not when the object loads.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(loadStringRes(R.string.server_url))
            .client(OkHttpClient.Builder().addInterceptor(CRInterceptor()).build())
            .addConverterFactory(Retrofit2ConverterFactory())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /**
     * 下载文件到path，结果在主线程回调
     */
    fun downloadFile(url: String, path: String, listener: FileDownloadListener) {
        GlobalScope.launch(Dispatchers.IO) {
            val error = try {
                // execute blocks, which is acceptable here because the coroutine runs on the IO
                // dispatcher.
                val response = create(CRService::class.java).downloadFile(url).execute()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // Missing parent directories are created first. use closes the file stream
                    // even if the copy throws.
                    File(path).apply { parentFile?.mkdirs() }.outputStream().use { body.byteStream().copyTo(it) }
                    null
                } else "HTTP ${response.code()}"
            } catch (e: Exception) {
                // A non-2xx response reports as, for example, "HTTP 404". An exception with no
                // message falls back to its toString.
                e.message ?: e.toString()
            }
            // Both outcomes are delivered on the main thread, so listeners may touch views
            // directly.
            withContext(Dispatchers.Main) {
                if (error == null) listener.onSuccess(File(path)) else listener.onError(error)
            }
        }
    }

    interface FileDownloadListener {
        fun onSuccess(file: File)
        fun onError(msg: String)
    }
}
