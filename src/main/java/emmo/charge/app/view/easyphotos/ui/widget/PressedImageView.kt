package emmo.charge.app.view.easyphotos.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/** A plain ImageView of the album's layouts. */
class PressedImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs)
