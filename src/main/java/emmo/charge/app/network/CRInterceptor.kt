/*
 * Rebuilds each outgoing OkHttp request with locale, platform and token headers added, then passes
 * it down the chain and returns the response unchanged.
 */
package emmo.charge.app.network

import emmo.charge.app.CRApplication
import emmo.charge.app.util.UserHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CRInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        setHeaders(builder)

        val response = chain.proceed(builder.build())
        return response
    }

    private fun setHeaders(builder: Request.Builder) {
        val language = CRApplication.instance.resources.configuration.locale.language
        builder.addHeader(
            "Accept-Language",
            language
        )

        // A device language of "zh" yields "1", while "en" yields "0".
        builder.addHeader(
            "isChina",
            if (language.endsWith("zh")) "1" else "0"
        )

        builder.addHeader("SystemType", "2")

        // The token is read again on every request, so a login or logout takes effect on the next
        // call.
        builder.addHeader("token",UserHelper.getToken())
    }
}
