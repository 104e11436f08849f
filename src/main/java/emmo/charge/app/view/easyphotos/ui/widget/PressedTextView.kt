package emmo.charge.app.view.easyphotos.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/** A plain TextView of the album's layouts. */
class PressedTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
