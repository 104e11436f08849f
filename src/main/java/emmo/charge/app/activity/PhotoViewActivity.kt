/*
 * Shows a swipeable pager of the attachments passed in the launching intent, with a row of circle
 * dots for the pages and back and share buttons. initData copies the attachment list and the start
 * position out of the extras, and initView reads both, so initView relies on initData having run
 * first. Each dot tap moves the pager to that page. Sharing takes the path of the page that is
 * showing and offers it to other apps through a FileProvider URI in a chooser.
 */
package emmo.charge.app.activity

import android.content.Intent
import android.graphics.Color
import androidx.core.content.FileProvider
import emmo.charge.app.R
import emmo.charge.app.adapter.PictPagerAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.base.BaseChargeViewModel
import emmo.charge.app.databinding.ActivityPhotoViewBinding
import emmo.charge.app.entity.AttachAttr
import emmo.charge.app.expand.crClick
import emmo.charge.app.view.ScaleCircleNavigator
import emmo.charge.app.view.magicindicator.ViewPagerHelper
import emmo.charge.base.expand.fitStatusBar
import java.io.File

class PhotoViewActivity : BaseChargeActivity<ActivityPhotoViewBinding, BaseChargeViewModel>() {
    /**
     * Page to open on; it stays 0 when the attach_cur_pos extra is missing.
     */
    private var mCurPos: Int = 0
    private val mAttachAttrList = mutableListOf<AttachAttr>()
    private lateinit var mPhotoViewPagerAdapter: PictPagerAdapter

    override fun initData() {
        loadExtraData()
    }

    private fun loadExtraData() {
        intent.extras?.let {
            // A null or empty list leaves mAttachAttrList empty, so the pager and the dots get
            // zero items.
            it.getParcelableArrayList<AttachAttr>("attach_attr")?.let { list ->
                if (list.isNotEmpty()) {
                    mAttachAttrList.addAll(list)
                }
            }
            mCurPos = it.getInt("attach_cur_pos", 0)
        }
    }

    override fun initView() {
        binding.flRoot.fitStatusBar()
        binding.photoViewIndicator.apply {
            val circleNavigator = ScaleCircleNavigator(this@PhotoViewActivity).apply {
                // The dot count is fixed from the list size at this point.
                setCircleCount(mAttachAttrList.size)
                setNormalCircleColor(Color.parseColor("#ABABAB"))
                setSelectedCircleColor(Color.parseColor("#000000"))
                setCircleClickListener { index ->
                    binding.viewPager.currentItem = index
                }
            }
            navigator = circleNavigator
            ViewPagerHelper.bind(this, binding.viewPager)
        }
        mPhotoViewPagerAdapter = PictPagerAdapter(mContext, mAttachAttrList)

        binding.viewPager.apply {
            adapter = mPhotoViewPagerAdapter
        }
        // Set after the adapter is attached so the pager has pages to move to; for example,
        // mCurPos 2 with three attachments opens on the third.
        binding.viewPager.currentItem = mCurPos

        binding.btnBack.crClick {
            finish()
        }

        binding.photoViewBtnShare.crClick {
            // Reads the current page on each click, so the file shared is whichever attachment is
            // showing.
            val path = mAttachAttrList[binding.viewPager.currentItem].path
            shareFile(File(path), "image/*")
        }
    }

    //分享图片
    protected fun shareFile(file: File, type: String) {
        val intent1 = Intent(Intent.ACTION_SEND)
        intent1.setType(type)
        val shareFileUri =
            FileProvider.getUriForFile(this, "$packageName.FileProvider", file)
        intent1.putExtra(Intent.EXTRA_STREAM, shareFileUri)
        // The chooser lets the user pick the receiving app, and the share_charge string is its
        // title.
        startActivity(Intent.createChooser(intent1, getString(R.string.share_charge)))
    }
}
