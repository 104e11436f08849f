/*
 * Bottom-sheet dialog fragment base that builds its ViewModel from the subclass's generic
 * arguments and inflates its view through a FragmentBindingDelegate. The ViewModel is assigned in
 * onCreateView, so it cannot be used before the view is created. onCreateDialog adds nothing to
 * the superclass dialog.
 */
package emmo.charge.base

import android.app.Dialog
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.lang.reflect.ParameterizedType

/**
 * @Description: 底部 dialog 基类
 */
abstract class BaseBindingBottomSheetDialog<VB : ViewBinding, VM : ViewModel> : BottomSheetDialogFragment(), FragmentBinding<VB> {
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


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val type = this::class.java.genericSuperclass
        // ViewModelProvider(this) scopes the ViewModel to this fragment. The second Class-typed
        // argument of the direct superclass is used, and filterIsInstance skips any non-Class
        // arguments, such as nested generics, before indexing.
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
        // Runs the delegate's version of this extension with this fragment as the receiver.
        return with(delegate) { this@createViewWithBinding.createViewWithBinding(inflater, container) }
    }

}
