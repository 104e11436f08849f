package emmo.charge.app.view.easyphotos.models.puzzle

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** A plain View of the album's collage layout (the collage screen is not part of this build). */
class PuzzleView(context: Context, attrs: AttributeSet?) : View(context, attrs)
