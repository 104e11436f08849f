/*
 * Runs the screen for entering one bill. It copies launch extras into the view model, then wires
 * the number pad, the expense/income type grid, the note field and its word chips, and the date,
 * book, account and photo pickers. Most form state lives in the view model's LiveData, and
 * observers registered in initView keep the views in step with it; every edit to the amount text
 * and the note text is written back into viewModel.etNumText and viewModel.noteString. Both the OK
 * key and the save-and-next key call viewModel.saveCharge(): a result of 0 rejects a zero amount,
 * and 1 means saved, after which OK closes the screen and save-and-next clears the form. The event
 * bus is registered in initView and unregistered in onDestroy, which brackets onEvent.
 */
package emmo.charge.app.activity

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.mmkv.MMKV

import emmo.charge.app.R
import emmo.charge.app.adapter.BillItemTypeAdapter
import emmo.charge.app.adapter.BillNoteAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.constant.CRConfig
import emmo.charge.app.databinding.ActivityAddBillBinding
import emmo.charge.app.entity.db.BillRecordWord
import emmo.charge.app.entity.db.ChargeTypeItem
import emmo.charge.app.entity.event.ChooseAssetsEvent
import emmo.charge.app.entity.event.EvaluateEvent
import emmo.charge.app.expand.shake
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemChildClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.expand.crItemLongClick
import emmo.charge.app.expand.crLongClick
import emmo.charge.app.util.CRUtil
import emmo.charge.app.util.GlideEngine
import emmo.charge.app.util.UserHelper
import emmo.charge.app.view.CircleView
import emmo.charge.app.view.TypeIconView
import emmo.charge.app.view.dialog.CalendarDialog
import emmo.charge.app.view.dialog.ChooseAssetsDialog
import emmo.charge.app.view.dialog.ChooseBookDialog
import emmo.charge.app.view.dialog.SelectPhotoDialog
import emmo.charge.app.view.easyphotos.EasyPhotos
import emmo.charge.app.view.easyphotos.callback.SelectCallback
import emmo.charge.app.view.easyphotos.models.album.entity.Photo
import emmo.charge.app.view.theme.CRTheme
import emmo.charge.app.viewmodel.AddBillViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.hideKeyboard
import emmo.charge.base.expand.listenKeyboardChanged
import emmo.charge.base.expand.postEvent
import emmo.charge.base.expand.registerEvent
import emmo.charge.base.expand.spaceDivider
import emmo.charge.base.expand.startActivity
import emmo.charge.base.expand.toast
import emmo.charge.base.expand.unRegisterEvent
import emmo.charge.base.utils.SoftKeyboardUtils

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

class AddBillActivity : BaseChargeActivity<ActivityAddBillBinding, AddBillViewModel>() {

    /**
     * dvPhoto is inflated from a ViewStub on the first showPhotoDialog call; dvBook is never
     * assigned in this class, so onResume refreshes it only once something else has set it.
     */
    var dvCalendar: CalendarDialog? = null
    var dvPhoto: SelectPhotoDialog? = null
    var dvBook: ChooseBookDialog? = null
    private lateinit var itemBillNoteAdapter: BillNoteAdapter
    lateinit var itemTypeAdapter: BillItemTypeAdapter
    /**
     * Holds the current finish-sound player so each new sound can release the previous one and
     * onDestroy can release the last.
     */
    var mMediaPlayer: MediaPlayer? = null

    override fun initData() {
        // Extras that are missing fall back to 0 for ids and to true for the two reuse flags.
        viewModel.initBillId = intent.getLongExtra("bill_id", 0L)
        viewModel.isReuseId = intent.getBooleanExtra("is_reuse", true)
        viewModel.isReuseAmount = intent.getBooleanExtra("is_reuse_amount", true)
        viewModel.initAssetsId = intent.getLongExtra("assets_id", 0L)
        val bookId = intent.getLongExtra("book_id", 0L)
        // A book id of 0 means no book was passed; then, if the current book is not the default,
        // its id is used instead. For example, with no extra, isDefaultBook false and current book
        // id 7, initBookId becomes 7; with isDefaultBook true it stays 0.
        viewModel.initBookId = if (bookId == 0L && !CRConfig.isDefaultBook) CRConfig.currentBook.id else bookId

        // All init ids are assigned above, before any of these init calls run.
        viewModel.initWithParams()

        viewModel.initBillWordItem()

        viewModel.initChargeTypeItem()

        viewModel.initAssets()

        viewModel.initBooks()
    }

    override fun onResume() {
        super.onResume()

        // Skipping the first resume means the type list and book choice are reloaded only when
        // returning to this screen, for example after EditTypeActivity, which the grid's add tile
        // opens.
        if (!isFirstResume) {
            // 类型有修改，动态更新
            viewModel.getTypeItemFromDB()
            // Re-applies the current tab (0 expense, 1 income) so its selection is rebuilt from
            // the types just reloaded from the database.
            viewModel.selectTypeAndUpdateData(viewModel.getCurrentItemType())
            // 账本切换，动态更新选择
            dvBook?.updateBook()
        }
    }

    override fun initView() {
        // Slide-in from the bottom; finish() pairs it with slide_out_top.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty)
        registerEvent()

        // 关闭
        crClick(binding.imvBack) { finish() }

        // 设置状态栏边距
        binding.llRoot.fitStatusBar()

        // 切换账本
        initChooseBook()

        // 类型选择
        initRvType()

        // 日期选择
        initChooseDate()

        // 选择图片
        initChoosePhoto()

        // 数字键盘
        initNumLayout()

        // 便签编辑
        initNoteLayout()

        // 账户选择
        initChooseAssets()

        // 保存并开始下一条
        initSaveWithReset()

    }

    private fun initChooseBook() {
        crClick(binding.llChooseBook, ChooseBookClickHandler(binding, this))

        viewModel.selectBook.observe(this) {
            // A null book is ignored, so the label keeps its last name.
            it?.let(BookNameHandler(binding))
        }
    }

    /**
     * 账户切换显示
     */
    private fun initChooseAssets() {

        viewModel.selectAssets.observe(this, ChooseAssetsHandler(binding))

        // 切换账户
        crClick(binding.slChooseAssets) {
            val dialog = ChooseAssetsDialog()
            // The dialog opens with the current account preselected; a choice reaches the view
            // model through onEvent when a ChooseAssetsEvent is posted.
            dialog.selectedAssets = viewModel.selectAssets.value
            dialog.show(supportFragmentManager, "")
        }
        // 取消账户
        crClick(binding.slRemoveAssets) {
            // Passing null clears the account from the bill.
            viewModel.setAssets(null)
        }
    }

    /**
     * 日期选择
     */
    private fun initChooseDate() {
        viewModel.timestamp.observe(this, DateLabelHandler(binding))

        // 点击
        crClick(binding.tvDate, CalendarClickHandler(binding, this))

    }

    /**
     * 便签编辑
     */
    private fun initNoteLayout() {
        // input
        binding.etNote.setText(viewModel.noteString)
        // On finger up the number pad is swapped for the note panel; returning false leaves the
        // touch to the EditText, so it still takes focus and opens the keyboard.
        binding.etNote.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                binding.llNum.visibility = View.GONE
                binding.flNote.visibility = View.VISIBLE
            }
            false
        }
        binding.etNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                p0?.let {
                    // Written on every edit so the view model always holds the current note, which
                    // initNoteLayout reads back into the field on setup.
                    viewModel.noteString = it.toString()
                }
            }
        })

        // keyboard Listen & change note height
        listenKeyboardChanged(object : SoftKeyboardUtils.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                // The note panel takes the keyboard's height while the keyboard is shown.
                val params = binding.flNote.layoutParams
                params.height = height
                binding.flNote.layoutParams = params
            }

            override fun keyBoardHide(height: Int) {
                KeyboardVisibilityListener(binding).keyBoardHide(height)
            }
        })

        // rv
        itemBillNoteAdapter = BillNoteAdapter()
        binding.rvNote.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.rvNote.adapter = itemBillNoteAdapter
        binding.rvNote.spaceDivider(5)

        // observe
        viewModel.billWordItems.observe(this) {
            // When the word list changes, the chips are re-sorted for the selected type of the
            // active tab; a tab with no selection leaves the list as it was.
            if (viewModel.getCurrentItemType() == 0) {
                viewModel.expendSelectItem.value?.let {
                    updateNoteState(it)
                }
            } else {
                viewModel.incomeSelectItem.value?.let {
                    updateNoteState(it)
                }
            }
        }

        // 点击
        crItemClick(itemBillNoteAdapter, NoteItemClickHandler(binding))

        // 删除
        crItemChildClick(itemBillNoteAdapter, R.id.imv_delete) { item: BillRecordWord, _: View, _: Int ->
            viewModel.deleteBillWord(item)
        }
        // 长按删除
        crItemLongClick(itemBillNoteAdapter) { _: BillRecordWord, _: View, _: Int ->
            itemBillNoteAdapter.setShowDelete(!itemBillNoteAdapter.mIsShowDelete)
            // The long press toggles delete icons on all chips, and returning true marks the press
            // as handled.
            true
        }
    }

    private fun initChoosePhoto() {
        crClick(binding.imvAlbum) {
            // Non-VIP users are sent to VipActivity; VIP users with no photos go straight to the
            // album, and otherwise the photo panel opens first.
            if (UserHelper.isVip()) {
                if (viewModel.photoList.value == null || viewModel.photoList.value!!.size == 0) {
                    jumpChoosePhoto()
                } else {
                    showPhotoDialog()
                }
            } else {
                startActivity(VipActivity::class.java)
            }
        }

        viewModel.photoList.observe(this) {
            // The album icon shows as selected while at least one photo is attached; a null list
            // is passed on as an empty one.
            binding.imvAlbum.isSelected = !it.isNullOrEmpty()
            PhotoCountHandler(binding, this)(it ?: ArrayList())
        }
    }

    fun showPhotoDialog() {
        // A ViewStub loses its parent once inflated, so the panel is inflated only on the first
        // call; later calls reuse dvPhoto and only reassign its listener.
        if (binding.stubPhoto.parent != null) {
            dvPhoto = binding.stubPhoto.inflate() as SelectPhotoDialog
        }
        dvPhoto?.listener = object : SelectPhotoDialog.PhotoActionListener {
            override fun jumpPhoto() {
                jumpChoosePhoto()
            }

            override fun jumpView(position: Int, photo: String) {
                viewModel.photoList.value?.let {
                    CRUtil.jumpViewPhoto(mContext, it, position)
                }
            }

            override fun removeItem(position: Int, photo: String) {
                viewModel.removePhoto(photo)
            }

        }
        dvPhoto?.show()
    }

    private fun jumpChoosePhoto() {
        // Caps attachments at 4 in total: with 1 photo attached, the album allows 3 more.
        val remain =
            if (viewModel.photoList.value == null) 4 else 4 - viewModel.photoList.value!!.size
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
            .setFileProviderAuthority(packageName + ".FileProvider")
            .setCount(remain).start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                    photos?.let {
                        // The panel is shown before processing starts; compressAndUploadPhotos
                        // runs on GlobalScope, so lifecycleScope does not cancel it when this
                        // screen finishes.
                        showPhotoDialog()
                        GlobalScope.launch {
                            compressAndUploadPhotos(photos)
                        }
                    }
                }

                override fun onCancel() = Unit
            })
    }

    private fun initNumLayout() {
        // Restores the amount text from the view model.
        binding.tvNum.text = viewModel.etNumText
        // click
        crClick(binding.llNumAmount) {
            // Tapping the amount hides the soft keyboard and swaps the note panel for the number
            // pad, the reverse of the note field's touch handler.
            hideKeyboard()
            binding.llNum.visibility = View.VISIBLE
            binding.flNote.visibility = View.GONE
        }
        crClick(binding.sl1) { handleNum(1) }

        crClick(binding.sl2) { handleNum(2) }

        crClick(binding.sl3) { handleNum(3) }

        crClick(binding.sl4) { handleNum(4) }

        crClick(binding.sl5) { handleNum(5) }

        crClick(binding.sl6) { handleNum(6) }

        crClick(binding.sl7) { handleNum(7) }

        crClick(binding.sl8) { handleNum(8) }

        crClick(binding.sl9) { handleNum(9) }

        crClick(binding.sl0) { handleNum(0) }

        crClick(binding.slDot, DecimalPointHandler(binding))

        crClick(binding.slDel, DeleteDigitHandler(binding))

        crLongClick(binding.slDel, ResetZeroHandler(binding))

        crClick(binding.slPlus, PlusResultHandler(binding, this))

        crClick(binding.slSub, MinusResultHandler(binding, this))

        crClick(binding.slOk) {
            // 金额非空检测
            when (viewModel.saveCharge()) {
                0 -> {
                    toast(R.string.amount_can_not_be_zero)
                    binding.tvNum.shake()
                }
                1 -> {
                    // The sound is on unless the stored flag is false, and the previous player is
                    // released before a new one is created.
                    if (MMKV.defaultMMKV().getBoolean("open_finish_sound", true)) {
                        mMediaPlayer?.release()
                        mMediaPlayer = MediaPlayer.create(mContext, R.raw.finish_sound)
                        mMediaPlayer?.start()
                    }
                    // The review prompt fires at most once: when the flag is still set and at
                    // least 3 bills exist, the flag is cleared before EvaluateEvent is posted.
                    if(MMKV.defaultMMKV().getBoolean("need_show_eva", true)){
                        if(viewModel.getBillCount() >= 3L){
                            MMKV.defaultMMKV().putBoolean("need_show_eva", false)
                            binding.postEvent(EvaluateEvent())
                        }
                    }

                    finish()
                }
            }
        }

        // 编辑
        binding.tvNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Every change to the amount, whether typed on the pad or set in code, is mirrored
                // into etNumText.
                viewModel.etNumText = p0.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

    /**
     * Appends one digit to the operand the user is typing, which is the part after the last + or,
     * failing that, the last -. For example, "12+3" gives the operand "3".
     */
    private fun handleNum(num: Int) {
        val amountString = binding.tvNum.text.toString()
        // 判断是否有运算符号，拿算式中最后一位，来计算
        val computeNumString = if (amountString.contains("+")) {
            val list = amountString.split("+")
            list[list.size - 1]
        } else if (amountString.contains("-")) {
            val list = amountString.split("-")
            list[list.size - 1]
        } else {
            amountString
        }

        // 金额整数位限制
        if (computeNumString.length >= 9) {
            return
        }

        if (computeNumString.contains(".")) {
            // The split is done on the whole amount text, so the last piece after the final dot is
            // checked. For example, "5.25" yields "25", of length 2, and the digit is dropped; for
            // "1.5+2" the operand has no dot and this check is skipped.
            val decimalString = amountString.split(".")
            if (decimalString[decimalString.size - 1].length >= 2) {
                return
            }
        }

        // A lone 0 is replaced instead of extended: "0" and 7 give "7", while "12" and 7 give
        // "127".
        if (computeNumString == "0") {
            binding.tvNum.text = num.toString()
        } else {
            binding.tvNum.text = "${amountString}${num}"
        }
    }

    private fun initRvType() {
        // 类型
        val icon = MMKV.defaultMMKV().getInt("column_type", 0)
        // A column_type of 0 gives 4 columns with 6dp side padding; any other value gives 5
        // columns with 10dp, converted with the system display metrics.
        val columns = if (icon == 0) 4 else 5
        binding.rvBillType.layoutManager = GridLayoutManager(mContext, columns)
        // The adapter gets both selection LiveData objects so it can mark the selected type for
        // either tab.
        itemTypeAdapter = BillItemTypeAdapter(viewModel.expendSelectItem, viewModel.incomeSelectItem)

        val pad = if (icon == 0) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics
            ).toInt()
        } else {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
            ).toInt()
        }

        binding.rvBillType.setPadding(
            pad, binding.rvBillType.paddingTop, pad, binding.rvBillType.paddingBottom
        )
        binding.rvBillType.adapter = itemTypeAdapter


        // 切换收支
        crClick(binding.tvExpand) {
            // After switching tab, the chips are re-sorted for that tab's selected type right
            // away.
            viewModel.selectTypeAndUpdateData(0)
            // 支出时为支出便签
            viewModel.expendSelectItem.value?.let { updateNoteState(it) }
        }

        crClick(binding.tvIncome) {
            viewModel.selectTypeAndUpdateData(1)
            // 收入时为收入便签
            viewModel.incomeSelectItem.value?.let { updateNoteState(it) }
        }

        viewModel.currentItems.observe(this) {
            // Each list change also refreshes which tab label shows as selected.
            binding.tvExpand.isSelected = viewModel.getCurrentItemType() == 0
            binding.tvIncome.isSelected = viewModel.getCurrentItemType() == 1
            ChargeTypeListHandler(binding, this)(it)
        }

        // 点击单独处理
        crItemClick(itemTypeAdapter) { _: ChargeTypeItem, view: View, i: Int ->
            // 点击添加按钮
            if (i == itemTypeAdapter.items.size - 1) {
                val bundle = Bundle()
                bundle.putInt("init_type", viewModel.getCurrentItemType())
                startActivity(EditTypeActivity::class.java, bundle)
            } else {
                // 点到非添加
                // 选中控件
                val imv = view.findViewById<TypeIconView>(R.id.imv_icon)
                // The tapped icon grows to 1.2x at once; the old selection's position is then
                // looked up in the list for the current tab.
                ObjectAnimator.ofFloat(imv, "scaleX", 1.2f).start()
                ObjectAnimator.ofFloat(imv, "scaleY", 1.2f).start()
                // 选中背景
                val flBg = view.findViewById<FrameLayout>(R.id.fl_bg)
                val circleView = view.findViewById<CircleView>(R.id.circleView)
                val index: Int

                if (viewModel.getCurrentItemType() == 0) {
                    index = viewModel.expendItems.indexOf(viewModel.expendSelectItem.value)
                    flBg.setBackgroundResource(R.drawable.add_bill_item_expend_select)
                    // Both tabs clear the circle to fully transparent on the selected item.
                    circleView.setCircleColor(Color.parseColor("#00000000"))
                } else {
                    index = viewModel.incomeItems.indexOf(viewModel.incomeSelectItem.value)
                    flBg.setBackgroundResource(R.drawable.add_bill_item_income_select)
                    circleView.setCircleColor(Color.parseColor("#00000000"))
                }

                // 恢复选中状态
                if (index != i) {
                    val holder = binding.rvBillType.findViewHolderForAdapterPosition(index)

                    if (holder != null) {
                        val lastImv = holder.itemView.findViewById<TypeIconView>(R.id.imv_icon)
                        ObjectAnimator.ofFloat(lastImv, "scaleX", 1f).start()
                        ObjectAnimator.ofFloat(lastImv, "scaleY", 1f).start()
                        holder.itemView.findViewById<FrameLayout>(R.id.fl_bg)
                            .setBackgroundResource(R.drawable.add_bill_item_bg_unselect)

                        holder.itemView.findViewById<CircleView>(R.id.circleView)
                            .setCircleColor(CRTheme.theme.lighten())
                    }

                    viewModel.setCurrentSelectItem(itemTypeAdapter.getItem(i)!!)
                }
            }
        }

        // 支出便签更新
        viewModel.expendSelectItem.observe(this) {
            if (viewModel.getCurrentItemType() == 0) {
                updateNoteState(it!!)
            }
        }
        // 收入便签更新
        viewModel.incomeSelectItem.observe(this) {
            if (viewModel.getCurrentItemType() == 1) {
                updateNoteState(it!!)
            }
        }
    }

    /**
     * Puts the words tied to the given type first, then the rest, each group in its original
     * order; for words tagged A, B, A with B selected, the order becomes B, A, A. The adapter's
     * current type is set before the list is submitted.
     */
    private fun updateNoteState(typeItem: ChargeTypeItem) {
        itemBillNoteAdapter.mCurrentType = typeItem
        viewModel.billWordItems.value?.filterNotNull()?.let { list ->
            val matchedList = list.filter { it.typeItem.targetId == typeItem.id }
            val unMatchedList = list.filter { it.typeItem.targetId != typeItem.id }
            val data = ArrayList<BillRecordWord>()
            data.addAll(matchedList)
            data.addAll(unMatchedList)
            itemBillNoteAdapter.submitList(data)
        }
    }

    private fun initSaveWithReset() {
        crClick(binding.slSaveWithReset) {
            // 保存
            when (viewModel.saveCharge()) {
                0 -> {
                    // 金额不能为空
                    toast(R.string.amount_can_not_be_zero)
                    binding.tvNum.shake()
                }
                1 -> {
                    if (MMKV.defaultMMKV().getBoolean("open_finish_sound", true)) {
                        // release the previous player before creating a new one
                        mMediaPlayer?.release()
                        mMediaPlayer = MediaPlayer.create(mContext, R.raw.finish_sound)
                        mMediaPlayer?.start()
                    }

                    // On success it plays the sound, runs the progress animation, clears isReuseId
                    // and resets photos, words, amount and note for the next entry.
                    lifecycleScope.launch { showSaveWithResetProgress(binding) }
                    viewModel.isReuseId = false
                    // 图片
                    viewModel.setPhotoList(ArrayList())
                    // 便签
                    viewModel.initBillWordItem()
                    // 金额
                    binding.tvNum.text = "0"
                    binding.etNote.setText("")
                    lifecycleScope.launch {
                        // The scroll waits 100 ms on lifecycleScope, so it is dropped if the
                        // screen is destroyed first.
                        delay(100)
                        binding.rvBillType.scrollToPosition(0)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the last finish-sound player and unregisters from the event bus, matching
        // registerEvent in initView.
        mMediaPlayer?.release()
        unRegisterEvent()
    }

    /**
     * Applies an account chosen in ChooseAssetsDialog; selectAssets observers then update the
     * account row.
     */
    @Subscribe
    fun onEvent(event: ChooseAssetsEvent) {
        viewModel.setAssets(event.assets)
    }

    override fun finish() {
        super.finish()
        // Called after super.finish() so the closing screen slides out to the top, mirroring the
        // entry animation.
        overridePendingTransition(R.anim.anim_empty, R.anim.slide_out_top)
    }
}
