/*
 * A text view that shows CRCurrency.symbol, set once at construction and then updated by
 * onSymbolChangedListener. That listener is registered in onAttachedToWindow and removed in
 * onDetachedFromWindow, so updates arrive only while the view is attached.
 */
package emmo.charge.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import emmo.charge.app.util.CRCurrency

class SymbolTextView(context: Context, attr: AttributeSet) : AppCompatTextView(context, attr) {

    init {
        text = CRCurrency.symbol
    }

    val onSymbolChangedListener = object : CRCurrency.OnSymbolChangedListener {
        override fun onSymbolChanged(symbol: String) {
            text = symbol
        }

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        CRCurrency.addSymbolListener(onSymbolChangedListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        CRCurrency.removeSymbolListener(onSymbolChangedListener)
    }
}
