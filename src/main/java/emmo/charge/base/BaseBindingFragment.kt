/*
 * Fragment base that, in onCreateView, obtains its ViewModel from the subclass's generic arguments
 * and then inflates its view through a FragmentBindingDelegate, which backs the binding property.
 * Because viewModel is only assigned in onCreateView, it cannot be read earlier in the lifecycle,
 * for example in onCreate.
 */
package emmo.charge.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.dylanc.viewbinding.base.FragmentBinding
import com.dylanc.viewbinding.base.FragmentBindingDelegate

import java.lang.reflect.ParameterizedType

/**
 * @Description: fragment 基类
 */
abstract class BaseBindingFragment<VB : ViewBinding, VM : ViewModel> : Fragment(), FragmentBinding<VB> {
    protected lateinit var viewModel: VM

    /**
     * holder the ViewBinding delegate class.
     */
    private val delegate: FragmentBindingDelegate<VB> = FragmentBindingDelegate()

    /**
     * generated the ViewBinding
     */
    override val binding: VB
        get() = delegate.binding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val type = this::class.java.genericSuperclass
        // For Y : BaseBindingFragment<FooBinding, FooViewModel> the Class arguments are
        // [FooBinding, FooViewModel], and index 1 selects FooViewModel. The instance is scoped to
        // this fragment, so the same one comes back when the view is recreated.
        viewModel = ViewModelProvider(this)[(((type as ParameterizedType).actualTypeArguments.filterIsInstance<Class<*>>()))[1] as Class<VM>]
        return createViewWithBinding(inflater, container)
    }

    /**
     * generated Context in ViewBinding, then instead of LayoutInflater#inflate(int)
     */
    override fun Fragment.createViewWithBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {

        return with(delegate) { this@createViewWithBinding.createViewWithBinding(inflater, container) }

    }

}
