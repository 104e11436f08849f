/*
 * Previews a chosen image as a background and lets the user pick an accent color for it. setImage
 * shows the file and feeds its dominant color, found through Palette, into setPointColor, which
 * stores the color and repaints the point swatch and the preview shapes. The stored file and color
 * are the state that the OK button hands to onChoose, while tapping the point swatch passes the
 * current color to onSelectColor.
 */
package emmo.charge.app.view.dialog

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import androidx.palette.graphics.Palette
import emmo.charge.app.R
import emmo.charge.app.base.BeautyDialogView
import emmo.charge.app.databinding.DialogCustomBgBinding
import emmo.charge.app.entity.ThemeOption
import emmo.charge.app.expand.crClick
import emmo.charge.base.image.loadImage
import java.io.File
import java.lang.reflect.InvocationTargetException

class CustomBgDialog @Throws(
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
constructor(context: Context, attributeSet: AttributeSet) :
    BeautyDialogView<DialogCustomBgBinding>(context, attributeSet) {

    /**
     * Receives the current color when the point swatch is tapped; the default lambda does nothing.
     */
    var onSelectColor: (Int) -> Unit = {}
    var onChoose: ((File, Int) -> Unit)? = null

    /**
     * Stays null until setImage runs, and mColor stays 0 until a color is set.
     */
    private var mFile: File? = null
    private var mColor = 0

    override fun initView() {
        binding.run {
            llPoint.crClick {
                onSelectColor.invoke(mColor)
            }
            imvCancel.crClick {
                dismiss()
            }

            imvOk.crClick {
                // mFile is force-unwrapped here, so setImage must have been called before OK is
                // tapped.
                onChoose?.invoke(mFile!!, mColor)
                dismiss()
            }
        }
    }

    fun setImage(file: File) {
        binding.run {
            mFile = file
            imvBg.loadImage(file)

            // Use the image's dominant color as the point color
            val bitmap = BitmapFactory.decodeFile(file.path)
            // generate with a listener returns its result in a callback, which may get no palette
            // or no dominant swatch; in either case the point color is left unchanged. The palette
            // is capped at 10 colors.
            Palette.from(bitmap)
                .maximumColorCount(10)
                .generate {
                    val color =
                        it?.dominantSwatch?.rgb
                    if (color != null) {
                        setPointColor(color)
                    }
                }
        }
    }

    fun setPointColor(color: Int) {
        binding.run {
            mColor = color
            slPoint.isClickable = true
            slPoint.setLayoutBackground(color)
            slPoint.isClickable = false

            // Every preview shape gets the same value from option.lighten(), derived from the
            // picked color held in bgColor.
            val option = ThemeOption().apply {
                bgColor = mColor
            }

            slTopLeft.bgColor = option.lighten()
            slTopLeft.setBg()
            slTopRight.bgColor = option.lighten()
            slTopRight.setBg()

            slItem1.bgColor = option.lighten()
            slItem1.setBg()
            slItem2.bgColor = option.lighten()
            slItem2.setBg()

            imvIcon.loadImage(R.mipmap.icon_03)

            imvIcon2.loadImage(R.mipmap.item_icon_2)
        }
    }
}
