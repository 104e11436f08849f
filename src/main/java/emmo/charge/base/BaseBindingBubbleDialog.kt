/*
 * Bubble-shaped popup base whose content comes from the ViewBinding class named by its first
 * generic argument. The constructor builds a padding-free BubbleLayout, inflates the binding into
 * it, installs the root as the bubble content, chooses up-or-down automatic placement and finally
 * calls init().
 */
package emmo.charge.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.xujiaji.happybubble.Auto
import com.xujiaji.happybubble.BubbleDialog
import com.xujiaji.happybubble.BubbleLayout

import java.lang.reflect.ParameterizedType

/**
 * @Description: 气泡布局
 */
abstract class BaseBindingBubbleDialog<VB : ViewBinding>(context: Context) : BubbleDialog(context) {

    lateinit var binding: VB

    val bubbleLayout: BubbleLayout

    init {
        // 气泡的样式
        bubbleLayout = BubbleLayout(context)
        bubbleLayout.setBubblePadding(0)

        setBubbleLayout(bubbleLayout)
        binding = initBinding(bubbleLayout)
        setBubbleContentView(binding.root)
        autoPosition(Auto.UP_AND_DOWN)
        // init() runs from the base constructor, before any subclass property initializers, so
        // subclass fields set in their declarations are not yet assigned here.
        init()
    }

    abstract fun init()

    fun initBinding(parent: ViewGroup): VB {

        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, Boolean) with a null
        // receiver. Passing the parent with false supplies layout parameters without attaching the
        // view.
        return (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[0]
            .let { it as Class<*> }
            .run {
                @Suppress("UNCHECKED_CAST")
                getMethod(
                    "inflate", LayoutInflater::class.java,
                    ViewGroup::class.java, Boolean::class.java
                )
                    .invoke(
                        null, LayoutInflater.from(context),
                        parent, false
                    ) as VB
            }
    }

    fun show(view: View) {
        setClickedView(view)
        show()
    }

    fun setCorner(radius: Int) {
        bubbleLayout.setBubbleRadius(radius)
    }

}
