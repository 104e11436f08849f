/*
 * Thin wrappers over the default EventBus. The isRegistered checks mean a repeated registerEvent
 * or unRegisterEvent call neither throws nor registers twice, and the @JvmName variants give Java
 * callers plain static names.
 */
package emmo.charge.base.expand

import android.content.Context
import org.greenrobot.eventbus.EventBus

/**
 * EventBus helpers; the receiver of postEvent is not used.
 */
fun Any.postEvent(event: Any) = EventBus.getDefault().post(event)
fun postEvent(context: Context, event: Any) = EventBus.getDefault().post(event)

fun Any.registerEvent() {
    if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
}
@JvmName("registerEventOf") fun registerEvent(subscriber: Any) = subscriber.registerEvent()

fun Any.unRegisterEvent() {
    if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
}
@JvmName("unRegisterEventOf") fun unRegisterEvent(subscriber: Any) = subscriber.unRegisterEvent()
