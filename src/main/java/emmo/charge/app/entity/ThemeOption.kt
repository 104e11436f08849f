/*
 * Describes a background theme through resource ids, colours, a grid flag and a path, and derives
 * tints from its background colour. The companion builds three fixed preset lists: solid colours,
 * photo backgrounds and grid patterns. Each call returns a fresh mutable list, so a caller may
 * edit its copy freely. The colour helpers read only bgColor and split it into 8-bit channels by
 * shifting and masking. They then either scale RGB directly or go through HSV, changing saturation
 * and brightness before packing an ARGB int again, and none of them changes a field.
 */
package emmo.charge.app.entity

import android.graphics.Color
import emmo.charge.app.R

/**
 * All properties are var, so a theme can be edited in place, and data-class equality and copy
 * cover all six values. Colours are packed ARGB ints, and the six-digit strings parsed here give
 * alpha 255.
 */
data class ThemeOption(
    var nameRes: Int = 0,
    var bgImgRes: Int = 0,
    var gridColor: Int = Color.parseColor("#ffffff"),
    var bgColor: Int = Color.parseColor("#ffffff"),
    var isGird: Boolean = false,
    var customBgPath: String = "",
) {
    /**
     * Keeps the alpha byte and scales red, green and blue by 0.9, truncating toward zero. A
     * channel of 255 gives 229.5 and so 229, while 0 stays 0, so results stay within 0..255.
     */
    fun getLightColor(): Int {
        // 将颜色的RGB值降低10%，透明度不变
        val alpha = (bgColor shr 24) and 0xFF
        // The and 0xFF mask drops the sign bits that shr copies down when the top byte is 0x80 or
        // more, as for an opaque colour, so each channel is 0..255 before the multiply.
        val red = (((bgColor shr 16) and 0xFF) * 0.9).toInt()
        val green = (((bgColor shr 8) and 0xFF) * 0.9).toInt()
        val blue = ((bgColor and 0xFF) * 0.9).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Like getLightColor, but alpha is scaled too, so an opaque colour comes back with alpha 229.
     */
    fun getLightColorA(): Int {
        // 将颜色的透明度和RGB值都降低10%
        val alpha = (((bgColor shr 24) and 0xFF) * 0.9).toInt()
        val red = (((bgColor shr 16) and 0xFF) * 0.9).toInt()
        val green = (((bgColor shr 8) and 0xFF) * 0.9).toInt()
        val blue = ((bgColor and 0xFF) * 0.9).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    companion object {
        /**
         * Twelve solid presets, each with a string name, no image (0), the same grid colour and
         * isGird false; they differ only in bgColor.
         */
        fun getSolidThemes(): MutableList<ThemeOption> {
            return mutableListOf(
                ThemeOption(
                    R.string.solid_1,
                    0,
                    Color.parseColor("#C3DAE5"),
                    Color.parseColor("#EDECE4"),
                    false
                ),
                ThemeOption(
                    R.string.solid_2,
                    0,
                    Color.parseColor("#C3DAE5"),
                    Color.parseColor("#F1EBD6"),
                    false
                ),
                ThemeOption(
                    R.string.solid_3,
                    0,
                    Color.parseColor("#C3DAE5"),
                    Color.parseColor("#E7E0D3"),
                    false
                ),
                ThemeOption(
                    R.string.solid_4,
                    0,
                    Color.parseColor("#C3DAE5"),
                    Color.parseColor("#F1C9BC"),
                    false
                ),
                ThemeOption(
                    R.string.solid_5,
                    0,
                    Color.parseColor("#C3DAE5"),
                    Color.parseColor("#EDCFD3"),
                    false
                ),
                ThemeOption(
                    R.string.solid_6,
                    0,
                    Color.parseColor("#C3DAE5"),
                    Color.parseColor("#D6CAE8"),
                    false
                ),
                ThemeOption(
                    R.string.solid_7,
                    0,
                    Color.parseColor("#C3DAE5"),
                    Color.parseColor("#D9E6D0"),
                    false
                ),
                ThemeOption(
                    R.string.solid_8,
                    0,
                    Color.parseColor("#C3DAE5"),
                    Color.parseColor("#D3D3B2"),
                    false
                ),
                ThemeOption(
                    R.string.solid_9,
                    0,
                    Color.parseColor("#C3DAE5"),
                    Color.parseColor("#ABBBAF"),
                    false
                ),
                ThemeOption(
                    R.string.solid_10,
                    0,
                    Color.parseColor("#C3DAE5"),
                    Color.parseColor("#CED3D9"),
                    false
                ),
                ThemeOption(
                    R.string.solid_11,
                    0,
                    Color.parseColor("#C3DAE5"),
                    Color.parseColor("#DDB779"),
                    false
                ),
                ThemeOption(
                    R.string.solid_12,
                    0,
                    Color.parseColor("#C3DAE5"),
                    Color.parseColor("#848A7E"),
                    false
                ),
            )
        }

        /**
         * Twenty-seven photo presets carrying an image resource and a bgColor. Their nameRes and
         * gridColor are 0, and customBgPath keeps its default.
         */
        fun getPhotoThemes(): MutableList<ThemeOption> {
            return mutableListOf(
                ThemeOption(0, R.mipmap.img_photo_bg_1, 0, Color.parseColor("#F0F0F0"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_2, 0, Color.parseColor("#C0D8D0"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_3, 0, Color.parseColor("#6090E0"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_4, 0, Color.parseColor("#F88080"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_5, 0, Color.parseColor("#A0C8D8"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_6, 0, Color.parseColor("#98C0A0"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_7, 0, Color.parseColor("#A890C8"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_8, 0, Color.parseColor("#E8D8D8"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_9, 0, Color.parseColor("#4890E0"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_10, 0, Color.parseColor("#B8D8D8"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_11, 0, Color.parseColor("#D0D0E0"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_12, 0, Color.parseColor("#7080A0"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_13, 0, Color.parseColor("#C088E8"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_14, 0, Color.parseColor("#F8F8E0"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_15, 0, Color.parseColor("#B070C8"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_16, 0, Color.parseColor("#E0C8D8"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_17, 0, Color.parseColor("#E0E0D8"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_18, 0, Color.parseColor("#A878C0"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_19, 0, Color.parseColor("#B8C8F0"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_20, 0, Color.parseColor("#C0D0E8"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_21, 0, Color.parseColor("#A8C8D8"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_22, 0, Color.parseColor("#789070"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_23, 0, Color.parseColor("#284888"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_24, 0, Color.parseColor("#98A0D8"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_25, 0, Color.parseColor("#5098D0"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_26, 0, Color.parseColor("#D0B8E0"), false),
                ThemeOption(0, R.mipmap.img_photo_bg_27, 0, Color.parseColor("#E0E8F0"), false),
            )
        }

        /**
         * Four grid presets, each with a name, no image, its own gridColor and isGird true; three
         * of them share one bgColor.
         */
        fun getGridThemes(): MutableList<ThemeOption> {
            return mutableListOf(
                ThemeOption(
                    R.string.grid_1,
                    0,
                    Color.parseColor("#FFE8E7"),
                    Color.parseColor("#F9F3EA"),
                    true
                ),
                ThemeOption(
                    R.string.grid_2,
                    0,
                    Color.parseColor("#E6E5DE"),
                    Color.parseColor("#EDECE4"),
                    true
                ),
                ThemeOption(
                    R.string.grid_3,
                    0,
                    Color.parseColor("#D1E5A4"),
                    Color.parseColor("#EDECE4"),
                    true
                ),
                ThemeOption(
                    R.string.grid_4,
                    0,
                    Color.parseColor("#C9E6F4"),
                    Color.parseColor("#EDECE4"),
                    true
                ),
            )
        }
    }


    /**
     * Converts bgColor to HSV, scales saturation by (1 - lighten) and value by (1 + lighten), and
     * keeps hue and the original alpha. With lighten 0.2, saturation 0.5 becomes 0.4 and value 0.5
     * becomes 0.6.
     */
    fun lighten(lighten: Float): Int {
        val hsv = FloatArray(3) { 0f }
        // RGBToHSV fills hsv with hue, saturation and value, in that order.
        Color.RGBToHSV(
            (bgColor shr 16) and 0xFF,
            (bgColor shr 8) and 0xFF,
            (bgColor shr 0) and 0xFF,
            hsv
        )
        hsv[1] = hsv[1] * (1 - lighten) // 降低饱和度
        hsv[2] = hsv[2] * (1 + lighten) // 提高亮度
        // shr and and are infix functions of equal precedence applied left to right, so this reads
        // (bgColor shr 24) and 0xff, the original alpha.
        return Color.HSVToColor(bgColor shr 24 and 0xff, hsv)
    }

    /**
     * Fixed form using factors 0.8 and 1.2, the ones lighten(0.2f) produces, with the original
     * alpha kept.
     */
    fun lighten(): Int {
        val hsv = FloatArray(3) { 0f }
        Color.RGBToHSV(
            (bgColor shr 16) and 0xFF,
            (bgColor shr 8) and 0xFF,
            (bgColor shr 0) and 0xFF,
            hsv
        )
        hsv[1] = hsv[1] * 0.8f // 降低饱和度
        hsv[2] = hsv[2] * 1.2f // 提高亮度
        return Color.HSVToColor(bgColor shr 24 and 0xff, hsv)
    }

    /**
     * Uses the same factors as lighten(), but alpha comes from the argument as a fraction,
     * ignoring bgColor's own alpha. For example, 0.5 gives (255 * 0.5).toInt() = 127.
     */
    fun lightenAlpha(alpha: Double): Int {
        val hsv = FloatArray(3) { 0f }
        Color.RGBToHSV(
            (bgColor shr 16) and 0xFF,
            (bgColor shr 8) and 0xFF,
            (bgColor shr 0) and 0xFF,
            hsv
        )
        hsv[1] = hsv[1] * 0.8f // 降低饱和度
        hsv[2] = hsv[2] * 1.2f // 提高亮度
        return Color.HSVToColor((255 * alpha).toInt(), hsv)
    }

    /**
     * Takes both the lighten factor and the alpha fraction from the caller. Lighten 0.1 with alpha
     * 1.0 gives saturation ×0.9, value ×1.1 and alpha 255.
     */
    fun lighten(lighten: Float, alpha: Double): Int {
        val hsv = FloatArray(3) { 0f }
        Color.RGBToHSV(
            (bgColor shr 16) and 0xFF,
            (bgColor shr 8) and 0xFF,
            (bgColor shr 0) and 0xFF,
            hsv
        )
        hsv[1] = hsv[1] * (1 - lighten) // 降低饱和度
        hsv[2] = hsv[2] * (1 + lighten) // 提高亮度
        return Color.HSVToColor((255 * alpha).toInt(), hsv)
    }

    /**
     * Mirror of lighten: saturation grows by (1 + darken) and value shrinks by (1 - darken), so
     * with darken 0.25 a value of 0.8 becomes 0.6.
     */
    fun darken(darken: Float): Int {
        val hsv = FloatArray(3) { 0f }
        Color.RGBToHSV(
            (bgColor shr 16) and 0xFF,
            (bgColor shr 8) and 0xFF,
            (bgColor shr 0) and 0xFF,
            hsv
        )
        hsv[1] = hsv[1] * (1 + darken) // 提高饱和度
        hsv[2] = hsv[2] * (1 - darken) // 降低亮度
        // The one-argument HSVToColor sets alpha to 255, so any transparency in bgColor is dropped
        // here.
        return Color.HSVToColor(hsv)
    }
}
