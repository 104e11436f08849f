/*
 * Shows one bill record whose id arrives in the launching intent under "bill_id" and is passed to
 * the view model in both initData and onResume. initView registers one observer on the view
 * model's bill LiveData. Each emission refills every field of the screen and sets the edit and
 * delete click handlers again. Edit opens AddBillActivity with the same id, and the delete
 * dialog's confirm button deletes through the view model and then closes the screen.
 */
package emmo.charge.app.activity

import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.View

import com.alibaba.fastjson.JSON

import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityBillDetailBinding
import emmo.charge.app.entity.db.BillBooks
import emmo.charge.app.entity.db.ChargeAssets
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.expand.toDate
import emmo.charge.app.expand.typeEN
import emmo.charge.app.util.CRUtil
import emmo.charge.app.util.SpanUtils
import emmo.charge.app.viewmodel.BillDetailViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.startActivity
import emmo.charge.base.expand.toMinHour
import emmo.charge.base.image.loadImage

class BillDetailActivity : BaseChargeActivity<ActivityBillDetailBinding, BillDetailViewModel>() {

    override fun initData() {
        // A missing extra gives 0, which is passed to initBill unchanged.
        val billId = intent.getLongExtra("bill_id", 0)
        viewModel.initBill(billId)
    }

    override fun initView() {
        binding.apply {
            llRoot.fitStatusBar()
            imvBack.crClick {
                finish()
            }
            // The click handlers further down are set inside this callback, so they are set again
            // each time the bill emits.
            viewModel.bill.observe(this@BillDetailActivity) { billRecord ->
                tvName.text = (billRecord.typeItem.target as ChargeTypeItem).title.typeEN()
                imvIcon.load((billRecord.typeItem.target as ChargeTypeItem).imageName)
                // A type of 0 gets a "-" prefix and any other type gets "+", followed by the
                // crAmount text of the amount.
                tvAmount.text = "${if ((billRecord.typeItem.target as ChargeTypeItem).type == 0) "-" else "+"}${billRecord.amount.crAmount()}"
                val tvNoteText = if (TextUtils.isEmpty(billRecord.note)) "-" else billRecord.note
                // Lets a long note scroll inside its own text view.
                tvNote.movementMethod = ScrollingMovementMethod()
                tvNote.text = tvNoteText
                // A bill with no book shows the total_book string instead of a book name.
                val tvBookText = if (billRecord.book.target == null) loadStringRes(R.string.total_book) else (billRecord.book.target as BillBooks).name
                tvBook.text = tvBookText
                val tvAssetsText = if (billRecord.asset.target == null) "-" else (billRecord.asset.target as ChargeAssets).name
                // When the asset has a note, the note is appended in grey at 12sp and the asset
                // name in black at 15sp. Otherwise only the name, or "-" if there is no asset, is
                // shown.
                if (billRecord.asset.target != null && (billRecord.asset.target as ChargeAssets).note.isNotEmpty()) {
                    SpanUtils.with(tvAssets).apply {
                        append("${(billRecord.asset.target as ChargeAssets).note} ")
                        // Converts sp to pixels using the system display metrics.
                        setFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, Resources.getSystem().displayMetrics).toInt())
                        setForegroundColor(Color.parseColor("#999999"))
                        append((billRecord.asset.target as ChargeAssets).name)
                        setForegroundColor(Color.BLACK)
                        setFontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, Resources.getSystem().displayMetrics).toInt())
                        create()
                    }
                } else
                    tvAssets.text = tvAssetsText
                if (billRecord.medias.isNotEmpty()) {
                    llPhoto.visibility = View.VISIBLE
                    // The medias field holds a JSON array of image path strings.
                    val photos = JSON.parseArray(billRecord.medias).toJavaList(String::class.java)
                    val imvPhotos = listOf(imvPhoto1, imvPhoto2, imvPhoto3, imvPhoto4)
                    // All four slots are hidden first, so slots left over from a previous emission
                    // do not stay visible.
                    imvPhotos.forEachIndexed { index, aspectRatioImageView ->
                        aspectRatioImageView.visibility = View.INVISIBLE
                        aspectRatioImageView.crClick {
                            // 跳转到大图预览
                            CRUtil.jumpViewPhoto(llPhoto.context, photos, index)
                        }
                    }
                    var i = 0
                    // At most four photos are shown. With six photos, slots 0 to 3 load photos 0
                    // to 3, photos 4 and 5 are skipped, and the full list is still handed to the
                    // preview.
                    photos.forEach { photo ->
                        if (i < imvPhotos.size) {
                            imvPhotos[i].visibility = View.VISIBLE
                            imvPhotos[i].loadImage(photo) {
                                centerCrop()
                            }
                        }
                        i++
                    }
                } else
                    llPhoto.visibility = View.GONE
                tvDate.text = billRecord.date.toDate()
                // Joins the label, a full-width colon, the update date and its time.
                tvUpdate.text = "${loadStringRes(R.string.update_at)}：${billRecord.updateDate.toDate()} ${billRecord.updateDate.toMinHour()}"
                imvDelete.crClick {
                    binding.dvDelete.show()
                }
                imvEdit.crClick {
                    // Reads the current LiveData value at click time rather than the record
                    // captured by this callback.
                    viewModel.bill.value?.let {
                        val bundle = Bundle()
                        bundle.putLong("bill_id", it.id)
                        startActivity(AddBillActivity::class.java, bundle)
                    }
                }
                binding.dvDelete.binding.imvCancel.crClick {
                    binding.dvDelete.dismiss()
                }
                binding.dvDelete.binding.imvOk.crClick {
                    viewModel.deleteBill()
                    // Closes right after calling deleteBill, without waiting for any result.
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so changes saved in AddBillActivity appear on return.
        val billId = intent.getLongExtra("bill_id", 0)
        viewModel.initBill(billId)
    }
}
