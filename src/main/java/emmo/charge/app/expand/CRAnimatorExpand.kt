/*
 * Extension functions that start one-shot animations on a View: alpha fades, a background colour
 * crossfade, vertical slides, a scale pop, a horizontal shake and a circular reveal. Each function
 * builds its animator and starts it at once, returning nothing, so callers get no handle to cancel
 * or chain it. Only dimHide and fadeOutReset attach listeners. topIn, topOut and scaleIn defer
 * their work with post so that measured sizes are available. The functions share no state; each
 * call creates a fresh animator.
 */
package emmo.charge.app.expand

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils

import emmo.charge.base.utils.L

import kotlin.math.hypot

fun View.colorBgFade(fromColor: Int, toColor: Int) {
    ObjectAnimator.ofInt(this, "backgroundColor", fromColor, toColor).run {
        // ArgbEvaluator blends each colour channel separately; interpolating the packed ints
        // directly would pass through unrelated colours. No duration is set, so the animator's
        // default applies.
        setEvaluator(ArgbEvaluator())
        start()
    }
}

fun View.dimShow() {
    ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).run {
        duration = 200L
        start()
    }
}

/**
 * The view stays at alpha 0 once this ends, so the listener is the caller's hook to act after the
 * fade.
 */
fun View.dimHide(listener: Animator.AnimatorListener) {
    ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).run {
        duration = 200L
        addListener(listener)
        start()
    }
}

fun View.fadeOutReset() {
    ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).run {
        this.duration = 200L
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {

            }

            // Restores full opacity after the fade, so the fade leaves no lasting alpha on the
            // view; cancelling does the same.
            override fun onAnimationEnd(p0: Animator) {
                alpha = 1f
            }

            override fun onAnimationCancel(p0: Animator) {
                alpha = 1f
            }

            override fun onAnimationRepeat(p0: Animator) {

            }
        })
        start()
    }
}

/**
 * Unlike fadeOutReset, the view is left at alpha 0 when this finishes.
 */
fun View.fadeOut(duration: Long = 200L) {
    ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).run {
        this.duration = duration
        start()
    }
}

fun View.fadeCustom(firstValue: Float, secondValue: Float, duration: Long = 200L) {
    ObjectAnimator.ofFloat(this, "alpha", firstValue, secondValue).run {
        this.duration = duration
        start()
    }
}

fun View.fadeIn(duration: Long = 200L) {
    ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).run {
        this.duration = duration
        start()
    }
}

fun View.topIn(duration: Long = 200L) {
    // Runs after the pending layout pass, so height is measured; a 120 px tall view starts at
    // translationY -120 and slides down to 0.
    post {
        L.d("topIn:" + -height.toFloat())
        ObjectAnimator.ofFloat(this, "translationY", -height.toFloat(), 0f).run {
            this.duration = duration
            start()
        }
    }
}

fun View.scaleIn() {
    post {
        // X and Y use separate animators with equal durations, so they shrink from 110% to 100% in
        // step.
        ObjectAnimator.ofFloat(this, "scaleX", 1.1f, 1f).run {
            this.duration = 200L
            start()
        }
        ObjectAnimator.ofFloat(this, "scaleY", 1.1f, 1f).run {
            this.duration = 200L
            start()
        }
    }
}

fun View.topOut(duration: Long = 200L) {
    post { ObjectAnimator.ofFloat(this, "translationY", 0f, -height.toFloat()).run {
        this.duration = duration
        start()
    } }
}

fun View.shake() {
    // Offsets are converted from dp with the system display metrics; at density 2, 10 dp is 20 px,
    // so the view swings 0, 20, -20, 20, -20, 20, -20 and back to 0 px over the default duration.
    ObjectAnimator.ofFloat(
        this,
        "translationX",
        0f,
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics),
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10f, Resources.getSystem().displayMetrics),
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics),
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10f, Resources.getSystem().displayMetrics),
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics),
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -10f, Resources.getSystem().displayMetrics),
        0f
    ).start()
}

fun View.circleAnim() {
    val cx = width / 2
    val cy = height / 2
    // The radius reaches from the centre to a corner, so the reveal covers the whole view; for
    // 200x100 px, cx 100 and cy 50 give about 111.8. The centre uses integer division.
    val finalRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
    ViewAnimationUtils.createCircularReveal(this, cx, cy, 0F, finalRadius).run {
        duration = 600L
        start()
    }
}
