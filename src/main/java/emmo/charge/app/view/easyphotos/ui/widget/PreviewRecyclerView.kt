package emmo.charge.app.view.easyphotos.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A plain RecyclerView of the album's layouts. */
class PreviewRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
