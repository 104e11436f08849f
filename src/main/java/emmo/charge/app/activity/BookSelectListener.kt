/*
 * Passes a book picked in ChooseBookDialog on to the activity's view model through setSelectBook
 * and leaves the views unchanged.
 */
package emmo.charge.app.activity

import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.view.dialog.ChooseBookDialog

class BookSelectListener(private val activity: AddBillActivity) : ChooseBookDialog.OnBookSelectListener {

    override fun onBookSelect(book: BillBooks) {
        activity.viewModel.setSelectBook(book)
    }
}
