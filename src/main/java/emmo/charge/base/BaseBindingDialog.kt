/*
 * Plain dialog base that inflates the ViewBinding named by its first generic argument in the
 * constructor and installs it as the content view. Subclasses fill in the views in initView, which
 * runs from onCreate.
 */
package emmo.charge.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

/**
 * @Description: dialog基类
 */
abstract class BaseBindingDialog<VB : ViewBinding>(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    var binding: VB

    init {
        // The no-title feature has to be requested before setContentView, because Android rejects
        // window features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = initBinding()
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    abstract fun initView()

    private fun initBinding(): VB {

        return (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0]
            .let { it as Class<*> }
            .run {
                @Suppress("UNCHECKED_CAST")
                getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.java
                )
                    .invoke(null, LayoutInflater.from(context), null, false) as VB
        }
    }
}
