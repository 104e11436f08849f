/*
 * Shows the chosen bill book's name in tvBookName, using the total_book string resource instead
 * when the book is the one with id 0.
 */
package emmo.charge.app.activity

import emmo.charge.app.R
import emmo.charge.app.databinding.ActivityAddBillBinding
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.expand.loadStringRes

class BookNameHandler(private val binding: ActivityAddBillBinding) : (BillBooks) -> Unit {

    override fun invoke(it: BillBooks) {
        if (it.id == 0L) {
            binding.tvBookName.text = loadStringRes(R.string.total_book)
        } else {
            binding.tvBookName.text = it.name
        }
    }
}
