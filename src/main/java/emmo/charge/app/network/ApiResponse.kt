/*
 * Models a call outcome: data with a message, a business error code, or a code with its throwable.
 */
package emmo.charge.app.network

sealed class ApiResponse<out T> {

    data class Ok<out T>(val data: T,  val msg: String) : ApiResponse<T>()

    data class BizError<out T>(val ret: Int,val msg: String?) : ApiResponse<T>()

    data class OtherError<out T>(val code: Int,val throwable: Throwable) : ApiResponse<T>()
}
