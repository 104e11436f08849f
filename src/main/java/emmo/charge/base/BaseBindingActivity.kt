/*
 * Base activity that first creates its ViewModel from the subclass's generic arguments and then
 * sets the content view through an ActivityBindingDelegate, whose binding backs the binding
 * property.
 */
package emmo.charge.base

import android.app.Activity
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.dylanc.viewbinding.base.ActivityBinding
import com.dylanc.viewbinding.base.ActivityBindingDelegate

import java.lang.reflect.ParameterizedType

/**
 * @Description: activity 基类
 */
abstract class BaseBindingActivity<VB : ViewBinding, VM : ViewModel> : AppCompatActivity(), ActivityBinding<VB> {

    lateinit var viewModel: VM
        protected set

    /**
     * 用于生成ViewBinding的代理类对象
     */
    private val delegate = ActivityBindingDelegate<VB>()

    /**
     * generated the ViewBinding
     */
    override val binding: VB
        get() = delegate.binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The direct superclass must be parameterized, and its Class-typed arguments are kept and
        // the second is taken. For X : BaseBindingActivity<FooBinding, FooViewModel> the list is
        // [FooBinding, FooViewModel], and FooViewModel is requested from this activity's
        // ViewModelProvider. A superclass with no type arguments, or with fewer than two Class
        // arguments, throws at runtime.
        val type = this::class.java.genericSuperclass

        viewModel = ViewModelProvider(this)[(((type as ParameterizedType).actualTypeArguments.filterIsInstance<Class<*>>()))[1] as Class<VM>]
        setContentViewWithBinding()
    }

    /**
     * generated Context in ViewBinding, then instead of setting Activity#setContentView(int)
     */
    override fun Activity.setContentViewWithBinding() {
        with(delegate) { this@setContentViewWithBinding.setContentViewWithBinding() }
    }

}
