/*
 * Updates the photo count badge from the list of photo strings and gives the same list to
 * SelectPhotoDialog, inflating that dialog from stubPhoto the first time.
 */
package emmo.charge.app.activity

import android.view.View
import emmo.charge.app.databinding.ActivityAddBillBinding
import emmo.charge.app.view.dialog.SelectPhotoDialog

class PhotoCountHandler(
    private val binding: ActivityAddBillBinding,
    private val activity: AddBillActivity
) : (List<String>) -> Unit {

    override fun invoke(it: List<String>) {
        // An empty list hides tvCount; otherwise the badge shows the size, for example 3 for three
        // photos.
        if (it.size > 0) {
            binding.tvCount.visibility = View.VISIBLE
            binding.tvCount.text = it.size.toString()
        } else {
            binding.tvCount.visibility = View.GONE
        }
        // Inflating here, even with no click, means setData always has a dialog to hand the list
        // to.
        if (activity.binding.stubPhoto.parent != null) {
            activity.dvPhoto = activity.binding.stubPhoto.inflate() as SelectPhotoDialog
        }
        activity.dvPhoto?.setData(it)
    }
}
