/*
 * Provides an abstract in-page dialog: a full-size FrameLayout holding a dim overlay with the
 * subclass's bound layout drawn above it. The layout is inflated by reflection from the subclass's
 * ViewBinding type argument, and initView runs last in init, once binding exists. show and dismiss
 * toggle visibility with animations and switch a back-press callback on and off. A keyboard
 * listener slides the content up while the keyboard is open.
 */
package emmo.charge.app.base

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.dimHide
import emmo.charge.app.expand.dimShow
import emmo.charge.app.expand.fadeIn
import emmo.charge.app.expand.fadeOutReset
import emmo.charge.app.expand.scaleIn
import emmo.charge.app.view.theme.CRTheme
import emmo.charge.base.expand.hideKeyboard
import emmo.charge.base.expand.listenKeyboardChanged
import emmo.charge.base.utils.DeviceUtils
import emmo.charge.base.utils.SoftKeyboardUtils
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must extend this class directly with a concrete binding type, and the context must be
 * a ComponentActivity; otherwise a cast in init fails.
 */
abstract class BeautyDialogView<VB : ViewBinding>(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    private val activity: ComponentActivity
    private val dimView: View
    /**
     * Called at the very start of dismiss, before any animation runs; dismiss does not check
     * whether the view is already hidden.
     */
    var onDismissListener: OnDismissListener? = null

    /**
     * Controls only the content's scale and fade; the dim overlay animates either way.
     */
    var showDefaultAnim = true

    var canBack = true

    var dimDismiss = true

    private var customDimColor: Int? = null
    private var customContentColor: Int? = null

    /**
     * Created disabled, so back presses pass through while the dialog is hidden; show and dismiss
     * toggle it. It is registered in init without a lifecycle owner.
     */
    val callback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (canBack) {
                dismiss()
            }
        }
    }
    val binding: VB
    private val contentView: View

    init {
        activity = context as ComponentActivity
        activity.onBackPressedDispatcher.addCallback(callback)

        dimView = View(context)
        dimView.setBackgroundColor(CRTheme.theme.lightenAlpha(0.7))
        // Taps on the dim overlay close the dialog only while dimDismiss is true.
        dimView.crClick {
            if (dimDismiss) dismiss()
        }
        // The dim view is added first, so the content is drawn on top of it.
        addView(dimView)

        binding = initBinding()
        contentView = binding.root
        contentView.setBackgroundColor(CRTheme.theme.lighten())
        // A clickable content view consumes taps, so taps inside the dialog never reach the dim
        // overlay.
        contentView.isClickable = true
        addView(contentView)

        visibility = View.GONE
        activity.listenKeyboardChanged(object : SoftKeyboardUtils.OnSoftKeyBoardChangeListener {
            // Moves the content up when the keyboard would leave less than 80dp below it
            override fun keyBoardShow(height: Int) {
                // dis is the space between the content's bottom and the keyboard's top. Example:
                // screen 2000, keyboard 800, bottom 1150 gives dis 50; with 80dp = 220px, dis2 =
                // -170, so the content slides up 170px.
                val dis =
                    DeviceUtils.getScreenHeight(context as Activity) - height - contentView.bottom
                val dp80 = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 80f, Resources.getSystem().displayMetrics
                )
                val dis2 = dis - dp80
                if (dis2 < 0) {
                    val translationY =
                        ObjectAnimator.ofFloat(contentView, "translationY", 0f, dis2)
                    translationY.start()
                }
            }

            override fun keyBoardHide(height: Int) {
                // Animates back to 0 from wherever the content currently sits.
                val translationY = ObjectAnimator.ofFloat(
                    contentView, "translationY", contentView.translationY, 0f
                )
                translationY.start()
            }

        })

        initView()
    }

    private fun initBinding(): VB {
        // Reads the first type argument of the direct superclass and calls that class's static
        // inflate(LayoutInflater, ViewGroup, boolean).
        val type = (this::class.java.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        val method = type.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        )
        // The receiver is null because inflate is static. attachToParent is false because init
        // adds the root itself.
        return method.invoke(null, LayoutInflater.from(context), this, false) as VB
    }

    /**
     * The stored color overrides the theme color that show reapplies each time.
     */
    fun setDimColor(color: Int) {
        customDimColor = color
        dimView.setBackgroundColor(color)
    }

    fun setContentViewColor(color: Int) {
        customContentColor = color
        contentView.setBackgroundColor(color)
    }

    abstract fun initView()

    open fun show() {
        // Colors are reset on every show, so theme changes made while the dialog was hidden take
        // effect.
        dimView.setBackgroundColor(customDimColor ?: CRTheme.theme.lightenAlpha(0.7))
        contentView.setBackgroundColor(
            customContentColor ?: CRTheme.theme.lighten()
        )
        callback.isEnabled = true
        if (showDefaultAnim) {
            contentView.scaleIn()
            contentView.fadeIn(200)
        }
        visibility = View.VISIBLE
        dimView.dimShow()
    }

    open fun dismiss() {
        onDismissListener?.onDismiss()
        callback.isEnabled = false
        if (showDefaultAnim) {
            contentView.fadeOutReset()
        }
        // The view becomes GONE only when the dim animation ends or is cancelled, so the content's
        // fade-out stays visible.
        dimView.dimHide(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        activity.hideKeyboard()
    }

    interface OnDismissListener {
        fun onDismiss()
    }
}
