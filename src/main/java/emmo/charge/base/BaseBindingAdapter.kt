package emmo.charge.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter4.BaseQuickAdapter

import java.lang.reflect.ParameterizedType

/**
 * @Description: adapter 基类, each item is a VB inflated from the second type argument of the
 * direct superclass (a binding class with a static inflate(LayoutInflater, ViewGroup, boolean)).
 */
abstract class BaseBindingAdapter<T : Any, VB : ViewBinding> : BaseQuickAdapter<T, BaseBindingVH<VB>>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseBindingVH<VB> {
        @Suppress("UNCHECKED_CAST")
        val binding = ((javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, LayoutInflater.from(context), parent, false) as VB
        return BaseBindingVH(binding)
    }
}
