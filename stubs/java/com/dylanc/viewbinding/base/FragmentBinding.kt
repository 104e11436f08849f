// A small replacement for ViewBindingKTX's viewbinding-base (com.dylanc.viewbinding.base), written for this build.
package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

interface FragmentBinding<VB : ViewBinding> {
    val binding: VB
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

/**
 * Inflates the ViewBinding class given as a type argument of the fragment's class (or one of its
 * superclasses) through its static inflate(LayoutInflater, ViewGroup, boolean), not attached.
 */
class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    override lateinit var binding: VB
        private set

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        @Suppress("UNCHECKED_CAST")
        binding = findBindingClass(javaClass)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }
}
