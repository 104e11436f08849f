/*
 * Routes short and long toasts to Toaster.show and Toaster.showLong. Context extensions pass the
 * message straight on without using the receiver. Fragment extensions go through
 * requireActivity(), which throws if the fragment is not attached. The toastOf functions give Java
 * callers static entry points.
 */
package emmo.charge.base.expand

import android.content.Context
import androidx.fragment.app.Fragment
import com.hjq.toast.Toaster

fun Context.toast(message: CharSequence) = Toaster.show(message)
fun Context.toast(message: Int) = Toaster.show(message)

/**
 * A null message shows nothing, and the call returns null.
 */
@JvmName("toastOf") fun toast(context: Context, message: CharSequence?) = message?.let { context.toast(it) }
@JvmName("toastOf") fun toast(context: Context, message: Int) = context.toast(message)

fun Context.longToast(message: CharSequence) = Toaster.showLong(message)
fun Context.longToast(message: Int) = Toaster.showLong(message)

fun Fragment.toast(message: CharSequence) = requireActivity().toast(message)
fun Fragment.toast(message: Int) = requireActivity().toast(message)

@JvmName("toastOf") fun toast(fragment: Fragment, message: CharSequence) = fragment.toast(message)

fun Fragment.longToast(message: CharSequence) = requireActivity().longToast(message)
fun Fragment.longToast(message: Int) = requireActivity().longToast(message)
