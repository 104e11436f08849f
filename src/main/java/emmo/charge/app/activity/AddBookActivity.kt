/*
 * Builds the screen that creates a new account book or edits an existing one. The intent's book id
 * goes to the view model, and its mEditBook then decides the title and the prefilled name. The
 * cover list, the color list and the ownership toggle each write into view-model LiveData, and the
 * observers on that data redraw the preview and the adapters. A cover picked from the album is
 * compressed in a coroutine and uploaded through CloudStore, and the URL it returns becomes the
 * cover. Saving needs VIP status or a book count under the limit, plus a non-empty name.
 */
package emmo.charge.app.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import emmo.charge.app.R
import emmo.charge.app.adapter.BookColorAdapter
import emmo.charge.app.adapter.BookCoverAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.constant.CRConstant
import emmo.charge.app.databinding.ActivityAddBookBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.CloudStore
import emmo.charge.app.util.GlideEngine
import emmo.charge.app.util.UserHelper
import emmo.charge.app.view.easyphotos.EasyPhotos
import emmo.charge.app.view.easyphotos.callback.SelectCallback
import emmo.charge.app.view.easyphotos.models.album.entity.Photo
import emmo.charge.app.viewmodel.AddBookViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.hideKeyboard
import emmo.charge.base.expand.listenKeyboardChanged
import emmo.charge.base.expand.loadImageWithName
import emmo.charge.base.expand.spaceDivider
import emmo.charge.base.expand.startActivity
import emmo.charge.base.expand.toast
import emmo.charge.base.image.loadImage
import emmo.charge.base.utils.DeviceUtils
import emmo.charge.base.utils.L
import emmo.charge.base.utils.SoftKeyboardUtils
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AddBookActivity : BaseChargeActivity<ActivityAddBookBinding, AddBookViewModel>() {
    lateinit var coverAdapter: BookCoverAdapter
    lateinit var colorAdapter: BookColorAdapter

    override fun initData() {
        // An absent extra yields 0L, which is passed to setEditBook unchanged.
        val editBookId = intent.getLongExtra("book_id", 0L)
        viewModel.setEditBook(editBookId)
    }

    override fun initView() {
        // Slides in from the bottom; the finish override below pairs this with a slide out to the
        // top.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty)
        binding.llRoot.fitStatusBar()
        binding.rvCover.fitNavigationBar()
        binding.tvTitle.text =
            (if (viewModel.mEditBook == null) R.string.add_book else R.string.edit_book).loadStringRes()
        initCover()
        initColor()
        initOwn()

        binding.imvBack.crClick {
            finish()
        }

        binding.imvAddBook.crClick {
            // VIP users skip the count check. A non-VIP user over the limit is sent to VipActivity
            // and nothing is saved.
            if (UserHelper.isVip() || !viewModel.isBookNumOverLimit()) {
                if (TextUtils.isEmpty(viewModel.mBookName)) {
                    toast(R.string.enter_account_book_name.loadStringRes())
                } else {
                    // The name checked above is mBookName, which the text watcher keeps in step
                    // with etName. The screen closes right after saveBook returns.
                    viewModel.saveBook()
                    finish()
                }
            } else {
                startActivity(VipActivity::class.java)
            }
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // This is the only hook that does anything. The setText call for an edited book also
            // passes through here, so mBookName starts as the existing name.
            override fun afterTextChanged(s: Editable?) {
                viewModel.mBookName = s.toString()
            }
        })

        viewModel.mEditBook?.let {
            binding.etName.setText(it.name)
        }
    }

    private fun initOwn() {
        binding.llOwn.crClick {
            // The `!!` throws if mIsOwn has no value yet, so the view model must seed it before
            // the first tap.
            viewModel.setIsOwn(!viewModel.mIsOwn.value!!)
        }

        binding.imvOwnExplain.crClick {
            binding.dvOwnHint.setTitle(R.string.book_own_explain_title.loadStringRes())
            binding.dvOwnHint.setContent(R.string.book_own_explain_content.loadStringRes())
            binding.dvOwnHint.show()
        }

        viewModel.mIsOwn.observe(this) {
            if (it) {
                binding.icOwnBook.setImageResource(R.mipmap.ic_own_book_selected)
            } else {
                binding.icOwnBook.setImageResource(R.mipmap.ic_own_book_unselected)
            }
        }
    }

    private fun initCover() {
        binding.rvCover.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The adapter receives the cover LiveData itself, presumably to mark the selected item.
        // The observer below calls notifyDataSetChanged so that the mark moves.
        coverAdapter = BookCoverAdapter(viewModel.mCoverString)
        binding.rvCover.spaceDivider(15)
        binding.rvCover.adapter = coverAdapter
        coverAdapter.addAll(CRConstant.bookCovers)
        coverAdapter.setOnItemClickListener { adapter, _, position ->
            adapter.getItem(position)?.let {
                viewModel.setCover(it)
            }
        }

        viewModel.mCoverString.observe(this) {
            // Values containing "http" are treated as uploaded cover URLs. Anything else is taken
            // as a mipmap resource name, such as the entries of CRConstant.bookCovers.
            if (it.contains("http")) {
                binding.imvBookCover.loadImage(it)
            } else {
                binding.imvBookCover.loadImageWithName(it, "mipmap")
            }
            coverAdapter.notifyDataSetChanged()
        }

        binding.imvAlbum.crClick {
            EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(packageName + ".FileProvider")
                .setCount(1)
                .start(object : SelectCallback() {
                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                        photos?.let {
                            if (it.size > 0) {
                                L.d("photoPath-->${it[0].uri}")
                                // GlobalScope runs this on the default dispatcher, so compression
                                // happens off the main thread. The coroutine is not cancelled when
                                // the activity finishes.
                                GlobalScope.launch {
                                    // Shrink the picked image before uploading it as the cover
                                    val compressedImageFile =
                                        Compressor.compress(mContext, File(it[0].path)) {
                                            // The image is scaled toward 700x700 and re-encoded at
                                            // quality 80 to shrink the upload.
                                            resolution(700, 700)
                                            quality(80)
                                        }
                                    CloudStore.upload(
                                        compressedImageFile.path,
                                        object : CloudStore.UploadListener {
                                            override fun onSuccess(url: String) {
                                                // Switches to the main thread before the cover
                                                // LiveData is set and the image view is touched.
                                                GlobalScope.launch(Dispatchers.Main) {
                                                    viewModel.setCover(url)
                                                    // Shows the local compressed file here, so the
                                                    // preview does not wait on downloading the new URL.
                                                    binding.imvBookCover.loadImage(File(compressedImageFile.path))
                                                }
                                            }

                                            override fun onFail(error: String) {
                                                toast(error)
                                            }
                                        })
                                }
                            }
                        }
                    }

                    override fun onCancel() {
                        L.d("photos:onCancel")
                    }
                })
        }
    }

    private fun initColor() {
        listenKeyboardChanged(object : SoftKeyboardUtils.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                binding.llBottomColor.visibility = View.VISIBLE
                val layoutParams =
                    binding.llBottomColor.layoutParams as ViewGroup.MarginLayoutParams
                // Lifts the color bar above both the keyboard and the navigation bar. For example,
                // a keyboard of 800 px plus a bar of 48 px gives a margin of 848 px.
                layoutParams.bottomMargin = height + DeviceUtils.getNavigationBarHeight(mContext)
                binding.llBottomColor.layoutParams = layoutParams
            }

            override fun keyBoardHide(height: Int) {
                binding.llBottomColor.visibility = View.GONE
            }
        })
        binding.imvSelectColor.crClick {
            // Hiding the keyboard fires keyBoardHide, which also sets the color bar to GONE.
            hideKeyboard()
        }
        binding.rvColor.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Follows the same pattern as the cover adapter: it is handed the LiveData, and the
        // observer refreshes it on every change.
        colorAdapter = BookColorAdapter(viewModel.mColorString)
        binding.rvColor.spaceDivider(5)
        binding.rvColor.adapter = colorAdapter
        colorAdapter.addAll(CRConstant.bookColors)
        viewModel.mColorString.observe(this) {
            // Color.parseColor throws IllegalArgumentException on any string it cannot parse, so
            // every value of mColorString must be a valid color string.
            binding.etName.setTextColor(Color.parseColor(it))
            colorAdapter.notifyDataSetChanged()
        }
        colorAdapter.crItemClick { color, _, _ ->
            viewModel.setColor(color)
        }
    }

    /**
     * Both the back button and the save path go through finish, so every exit plays the
     * slide-out-top animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_empty, R.anim.slide_out_top)
    }
}
