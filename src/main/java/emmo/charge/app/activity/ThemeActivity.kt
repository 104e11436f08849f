/*
 * Lets the user choose an app theme from a two-column grid, or build a custom background from a
 * gallery photo. initView sets up the click handlers and the grid layout, and passes each list
 * from the view model into the adapter. Tapping a theme moves the adapter's selection, stores the
 * position in the view model and assigns the option to CRTheme.theme. For a custom background, one
 * photo is compressed off the main thread and copied into the app's external custom_bg folder. It
 * is then shown in dvCustomBg, whose confirm callback sets the theme and deletes the other files
 * in that folder.
 */
package emmo.charge.app.activity

import androidx.recyclerview.widget.GridLayoutManager
import emmo.charge.app.adapter.ThemeAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityThemeBinding
import emmo.charge.app.entity.ThemeOption
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.util.GlideEngine
import emmo.charge.app.util.UserHelper
import emmo.charge.app.view.easyphotos.EasyPhotos
import emmo.charge.app.view.easyphotos.callback.SelectCallback
import emmo.charge.app.view.easyphotos.models.album.entity.Photo
import emmo.charge.app.view.theme.CRTheme
import emmo.charge.app.viewmodel.ThemeViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.gridSpaceDivider
import emmo.charge.base.expand.startActivity
import emmo.charge.base.utils.FileUtils
import emmo.charge.base.utils.L
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import java.io.File
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemeActivity : BaseChargeActivity<ActivityThemeBinding, ThemeViewModel>() {

    /**
     * Assigned in initView before the span lookup or the click handler can read it.
     */
    lateinit var mAdapter: ThemeAdapter

    override fun initView() {
        binding.themeBgView.setImgBgFade(true)
        binding.llTheme.fitStatusBar()
        binding.imvBack.crClick {
            finish()
        }
        // Starts as a no-op and is replaced once a photo is loaded, so picked colours then go to
        // dvCustomBg.
        binding.dvPickColor.onColorSelected = {
            // 选中颜色
        }
        binding.tvCustomBg.crClick {
            if (!UserHelper.isVip()) {
                startActivity(VipActivity::class.java)
                return@crClick
            }
            // 选择图片
            selectCustomBg()
        }

        mAdapter = ThemeAdapter()
        // With two spans, a theme item returns 1, so two themes share a row, while any other view
        // type returns 2 and fills the row.
        binding.rvTheme.layoutManager = GridLayoutManager(mContext, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A theme takes one column, everything else spans the full row
                    return if (mAdapter.getItemViewType(position) == ThemeAdapter.ITEM_TYPE) 1 else 2
                }
            }
        }
        // Without an animator, the notifyItemChanged calls below redraw the old and new cells with
        // no change animation.
        binding.rvTheme.itemAnimator = null
        binding.rvTheme.gridSpaceDivider(5, 0)
        binding.rvTheme.adapter = mAdapter
        // Each list the view model emits replaces the adapter's content.
        viewModel.mMultiList.observe(this) {
            mAdapter.submitList(it)
        }
        mAdapter.crItemClick { item, view, position ->
            if (position > 2 && !UserHelper.isVip()) {
                startActivity(VipActivity::class.java)
                return@crItemClick
            }
            if (!item.isSection) {
                // The old position is read before it is overwritten, so both the previously
                // selected cell and the new one get rebound.
                val lastPosition = mAdapter.selectPosition
                mAdapter.selectPosition = position
                viewModel.mSelectedPosition = position
                mAdapter.notifyItemChanged(lastPosition)
                mAdapter.notifyItemChanged(position)
                // Non-section items are expected to carry an option; a null here throws.
                val option = item.option!!
                CRTheme.theme = option
            }
        }
    }

    /**
     * 从相册中选择背景
     */
    private fun selectCustomBg() {
        // The album allows a single photo, and its FileProvider authority is built from the app's
        // package name.
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
            .setFileProviderAuthority(packageName.plus(".FileProvider"))
            .setCount(1).start(object : SelectCallback() {
                override fun onResult(
                    photos: ArrayList<Photo>?,
                    isOriginal: Boolean
                ) {
                    photos?.let {
                        // Runs on the IO dispatcher within the activity's lifecycle scope, so
                        // compression and copying stay off the main thread and stop if the
                        // activity is destroyed.
                        lifecycleScope.launch(Dispatchers.IO) {
                            if (it.size > 0) {
                                // The compressed copy is limited to a 1000 by 1000 resolution at
                                // quality 80.
                                val newBitmapFile = Compressor.compress(mContext, File(it[0].path)) {
                                    resolution(1000, 1000)
                                    quality(80)
                                }
                                // getExternalFilesDir returns null when external storage is
                                // unavailable, and the !! then throws.
                                val customBgPath =
                                    getExternalFilesDir("image")!!.absolutePath.plus(File.separator)
                                        .plus("custom_bg")
                                val cacheDir = File(customBgPath)
                                if (!cacheDir.exists())
                                    cacheDir.mkdirs()
                                // Older backgrounds are removed once a new one is chosen.
                                // The timestamped name below gives every pick a path that differs
                                // from the last one.

                                val newFilePath = cacheDir.path.plus(File.separator)
                                    .plus("custom_bg_${System.currentTimeMillis()}.${newBitmapFile.extension}")
                                val newFile = File(newFilePath)
                                // From here on the background uses this copy in custom_bg, not the
                                // compressor's output file.
                                FileUtils.copyFile(newBitmapFile, newFile)
                                // All view updates are switched back to the main thread.
                                withContext(Dispatchers.Main) {
                                    binding.dvPickColor.onColorSelected = { color ->
                                        // 选中颜色
                                        binding.dvCustomBg.setPointColor(color)
                                    }
                                    binding.dvCustomBg.setImage(newFile)
                                    binding.dvCustomBg.show()
                                    // When dvCustomBg asks for a colour, the picker opens preset
                                    // to that colour. Its result is sent back through the callback
                                    // set above.
                                    binding.dvCustomBg.onSelectColor = { color ->
                                        binding.dvPickColor.setInitColor(color)
                                        binding.dvPickColor.show()
                                    }
                                    // Every file in custom_bg whose name differs from the chosen
                                    // one is deleted. The adapter selection is reset and the whole
                                    // list is redrawn, because no preset theme is active anymore.
                                    binding.dvCustomBg.onChoose = { file: File, color ->
                                        val option = ThemeOption(0, 0, 0, color, false, file.path)
                                        CRTheme.theme = option
                                        cacheDir.listFiles()?.filter { old -> old.name != file.name }
                                            ?.forEach { old -> old.delete() }
                                        mAdapter.resetSelectedPosition()
                                        mAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }

                // Cancelling only logs; the current theme is left unchanged.
                override fun onCancel() {
                    L.d("photos:onCancel")
                }
            })
    }

    /**
     * All setup happens in initView.
     */
    override fun initData() {}
}
