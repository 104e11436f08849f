/*
 * Shows one of three sources for a ThemeOption: a custom file path first, else a bundled image
 * resource, else the ThemeBackground colour grid with the photo view hidden. It applies the
 * current CRTheme on creation and, while attached, follows theme changes unless needListen(false)
 * was called.
 */
package emmo.charge.app.view.theme

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import emmo.charge.app.R
import emmo.charge.app.entity.ThemeOption
import emmo.charge.base.image.YcImage
import emmo.charge.base.image.loadImage
import java.io.File

class ThemeBgView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var mContext: Context? = null
    private lateinit var mThemeBg: ThemeBackground
    private lateinit var mImgPhotoBg: ImageView
    private var needListener = true
    private var isImgBgFade: Boolean = false

    init {
        mContext = context
        needListener = true
        inflate(context, R.layout.theme_bg_view, this)
        initViews()
    }

    private fun initViews() {
        mThemeBg = findViewById(R.id.theme_background)
        mImgPhotoBg = findViewById(R.id.theme_photo_bg)
        setBgSource(CRTheme.theme)
    }

    fun setBgSource(option: ThemeOption) {
        if (TextUtils.isEmpty(option.customBgPath)) {
            YcImage.clearImg(mImgPhotoBg)
            if (option.bgImgRes != 0) {
                mImgPhotoBg.visibility = View.VISIBLE
                mImgPhotoBg.loadImage(option.bgImgRes) {
                    // The fade flag is read at load time, so the first load from init never fades;
                    // call setImgBgFade before a later setBgSource.
                    if (isImgBgFade) {
                        fadeDuration(2000)
                    }
                }
            } else {
                mImgPhotoBg.visibility = View.GONE
                // Only this branch recolours the grid; with an image shown the grid keeps its
                // earlier colours.
                mThemeBg.setColor(option)
            }
        } else {
            mImgPhotoBg.visibility = View.VISIBLE
            mImgPhotoBg.loadImage(File(option.customBgPath!!)) {
                if (isImgBgFade) {
                    fadeDuration(2000)
                }
            }
        }
    }

    /**
     * Initialised after the init block, in declaration order; only attach and detach read it.
     */
    private val onThemeChangedListener = object : CRTheme.OnThemeChangedListener {
        override fun onThemeChanged(theme: ThemeOption) {
            setBgSource(theme)
        }
    }

    fun setImgBgFade(isImgBgFade: Boolean) {
        this.isImgBgFade = isImgBgFade
    }

    /**
     * Both attach and detach read this flag, so set it before attaching to keep add and remove
     * paired.
     */
    fun needListen(need: Boolean) {
        this.needListener = need
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (needListener) CRTheme.addListener(onThemeChangedListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (needListener) CRTheme.removeListener(onThemeChangedListener)
    }
}
