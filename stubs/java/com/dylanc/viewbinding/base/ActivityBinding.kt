// A small replacement for ViewBindingKTX's viewbinding-base (com.dylanc.viewbinding.base), written for this build.
package com.dylanc.viewbinding.base

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

interface ActivityBinding<VB : ViewBinding> {
    val binding: VB
    fun Activity.setContentViewWithBinding()
}

/**
 * Inflates the ViewBinding class given as a type argument of the activity's class (or one of its
 * superclasses) through its static inflate(LayoutInflater) and sets its root as the content view.
 */
class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    override lateinit var binding: VB
        private set

    override fun Activity.setContentViewWithBinding() {
        @Suppress("UNCHECKED_CAST")
        binding = findBindingClass(javaClass).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
    }
}

/**
 * The first ViewBinding class among the type arguments of cls's generic superclasses, nearest first.
 */
internal fun findBindingClass(cls: Class<*>): Class<*> {
    var c: Class<*>? = cls
    while (c != null) {
        (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            ?.firstOrNull { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) }
            ?.let { return it as Class<*> }
        c = c.superclass
    }
    throw IllegalArgumentException("no ViewBinding type argument on ${cls.name}")
}
