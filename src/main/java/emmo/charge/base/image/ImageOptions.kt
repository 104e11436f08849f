/*
 * Holds the settings for one image load, for an image loader to read. Callers either pass
 * constructor arguments directly or use Builder. Builder's build fills only the crop, corner and
 * fade values and leaves every other property at its constructor default.
 */
package emmo.charge.base.image

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue

/**
 * Options of one image load; made by Builder. Placeholder and error default to the ids given to
 * YcImage.init.
 */
class ImageOptions(
    val placeholderId: Int = YcImage.defaultPlaceResId,
    val placeholderDrawable: Drawable? = null,
    val errorId: Int = YcImage.defaultErrorResId,
    val errorDrawable: Drawable? = null,
    val isCircleCrop: Boolean = false,
    val isCenterCrop: Boolean = false,
    val roundCorner: Int = 0,
    val overrideWidth: Int = 0,
    val overrideHeight: Int = 0,
    val fadeDuration: Int = 0,
    val skipMemoryCache: Boolean = false,
    val skipDiskCache: Boolean = false,
    val crossFadeEnable: Boolean = false,
) {
    class Builder {
        private var isCircleCrop = false
        private var isCenterCrop = false
        private var roundCorner = 0
        private var fadeDuration = 0

        fun centerCrop() = apply { isCenterCrop = true }
        /**
         * circleCrop and centerCrop each set their own flag, so both can end up true.
         */
        fun circleCrop() = apply { isCircleCrop = true }
        /** Corner radius in px. */
        fun roundCorner(px: Int) = apply { roundCorner = px }
        /**
         * Converts with the system display metrics before storing the radius: 8 dp on a
         * 2.0-density screen is stored as 16 px.
         */
        fun roundCornerDp(dp: Int) =
            roundCorner(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt())
        /** Fade-in time in ms. */
        fun fadeDuration(ms: Int) = apply { fadeDuration = ms }

        /**
         * Placeholder, error, size and cache settings are not passed here, so they keep the
         * defaults above.
         */
        fun build() = ImageOptions(
            isCircleCrop = isCircleCrop, isCenterCrop = isCenterCrop, roundCorner = roundCorner, fadeDuration = fadeDuration
        )
    }
}
