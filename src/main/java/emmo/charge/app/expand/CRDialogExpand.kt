/*
 * Turns a ContentDialog into a storage-permission prompt, clears its dimDismiss and canBack flags,
 * and left-aligns the text, which can add a camera paragraph.
 */
package emmo.charge.app.expand

import android.view.Gravity

import emmo.charge.app.R
import emmo.charge.app.view.dialog.ContentDialog

fun ContentDialog.asPermission(isShowCamera: Boolean) {
    binding.tvTitle.setText(R.string.request_store_permission)
    binding.tvContent.gravity = Gravity.LEFT
    dimDismiss = false
    canBack = false
    if (isShowCamera) {
        // The two explanations are separated by a blank line, so both paragraphs show in one
        // left-aligned text view.
        binding.tvContent.text = context.getString(R.string.permission_storage_des) + "\n\n" + context.getString(R.string.permission_camera_des)
    } else {
        binding.tvContent.setText(R.string.permission_storage_des)
    }
}
