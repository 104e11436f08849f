/*
 * Collects one gold purchase (weight, buy price, channel, purchase date, a photo and a remark) and
 * passes it to AddGoldViewModel for saving. Each input writes its value into view-model fields as
 * soon as it changes, so save reads the current form from the view model rather than from the
 * views. When a GoldEntity arrives under the "edit_gold_data" extra, initData copies it into the
 * view model and fills the fields, turning the screen into an edit form. A toolbar above the
 * keyboard moves between four EditTexts through the view model's inputEt LiveData, whose observer
 * sets the arrows, the hint and the active field.
 */
package emmo.charge.app.activity

import android.content.res.Resources
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityAddGoldBinding
import emmo.charge.app.entity.db.GoldEntity
import emmo.charge.app.expand.shake
import emmo.charge.app.expand.toDate
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.util.GlideEngine
import emmo.charge.app.util.GoldUtils
import emmo.charge.app.view.dialog.CalendarDialog
import emmo.charge.app.view.easyphotos.EasyPhotos
import emmo.charge.app.view.easyphotos.callback.SelectCallback
import emmo.charge.app.view.easyphotos.models.album.entity.Photo
import emmo.charge.app.viewmodel.AddGoldViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.limitDecimal
import emmo.charge.base.expand.tint
import emmo.charge.base.expand.asInput
import emmo.charge.base.expand.hideKeyboard
import emmo.charge.base.expand.listenKeyboardChanged
import emmo.charge.base.image.loadImage
import emmo.charge.base.utils.DeviceUtils
import emmo.charge.base.utils.SoftKeyboardUtils
import java.io.File
import java.util.Calendar

/**
 * Description: 添加黄金
 *
 */
class AddGoldActivity : BaseChargeActivity<ActivityAddGoldBinding, AddGoldViewModel>() {

    /**
     * Holds the fields the keyboard toolbar can move between. An entry's position is the index
     * stored in viewModel.inputEt, so the order it is filled in sets the up and down order.
     */
    val inputList = mutableListOf<InputData>()

    override fun initView() {
        // Enters sliding in from the bottom; the overridden finish plays the matching exit.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty)
        binding.llRoot.fitStatusBar()
        binding.llRoot.fitNavigationBar()
        binding.imvClose.crClick { finish() }
        // Checks run in a fixed order: weight, then price, then channel. The first field that
        // fails shakes, and save is not called. Date, photo and remark are never checked. The
        // screen closes only when save invokes the callback it is given.
        binding.imvCheck.crClick {
            if (viewModel.goldNum <= 0) {
                binding.etWeight.shake()
                return@crClick
            }
            if (viewModel.price <= 0) {
                binding.llPrice.shake()
                return@crClick
            }
            if (viewModel.channel.isEmpty()) {
                binding.llChannel.shake()
                return@crClick
            }
            viewModel.save { finish() }
        }
        binding.imvGuard.crClick {
            // Reuses the dvContent dialog to show the privacy text under the data-safety title.
            binding.dvContent.setTitle(loadStringRes(R.string.data_safe));
            binding.dvContent.setContent(loadStringRes(R.string.privacy_policy));
            binding.dvContent.show()
        }

        initWeight()
        initPrice()
        initChannel()
        initDate()
        initIcon()
        initRemark()
        initBottom()
    }

    override fun initData() {
        // Without this extra the form keeps the view model's defaults and adds a new record. With
        // it, dbId, uuid and createDate are copied as well as the visible values, so the view
        // model keeps the record's identity fields.
        val item: GoldEntity? = intent.getParcelableExtra("edit_gold_data")
        item?.let {
            viewModel.dbId = it.id
            viewModel.uuid = it.uuid
            viewModel.goldNum = it.weight
            viewModel.price = it.price
            viewModel.channel = it.channel
            viewModel.createDate = it.createDate
            viewModel.date = it.buyDate
            viewModel.remark = it.remark
            viewModel.path = it.icon

            binding.tvTitle.text = loadStringRes(R.string.edit)
            binding.etWeight.setText(it.weight.toString())
            binding.etPrice.setText(it.price.toString())
            binding.imvGoldLevel.setImageResource(GoldUtils.getIconByGoldNum(it.weight))
            binding.etChannel.setText(it.channel)
            binding.tvDate.text = it.buyDate.toDate()
            binding.etRemark.setText(it.remark)
            val icon = it.icon
            // The icon holds either a web address, loaded as a URL, or a local path, loaded as a
            // File. An empty icon leaves the picture view unchanged. The 5dp corner radius is
            // converted to pixels with the system display density; at density 3.0 it becomes 15
            // px.
            if (!TextUtils.isEmpty(icon)) {
                if (icon.startsWith("http") || icon.startsWith("https")) {
                    binding.imvPic.loadImage(icon) {
                        centerCrop()
                        roundCorner(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                5f,
                                Resources.getSystem().displayMetrics
                            ).toInt()
                        )
                    }
                } else {
                    binding.imvPic.loadImage(File(icon)) {
                        centerCrop()
                        roundCorner(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                5f,
                                Resources.getSystem().displayMetrics
                            ).toInt()
                        )
                    }
                }
            }
        }
    }

    /**
     * 黄金重量
     */
    private fun initWeight() {
        // Only empties the field. The weight watcher then resets goldNum to 0.0.
        binding.imvCleanWeight.crClick {
            if (!TextUtils.isEmpty(binding.etWeight.text.toString())) {
                binding.etWeight.text.clear()
            }
        }
        binding.etWeight.limitDecimal(2)
        binding.etWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A non-empty weight updates the stored amount and the level icon. When the field
                // is empty, both fall back to 0.0, so saving asks for a weight again.
                if (!TextUtils.isEmpty(s.toString())) {
                    s?.let {
                        // Text that is not a number, such as a lone ".", parses to null and
                        // becomes 0.0, which the check in initView rejects.
                        val weight = it.toString().toDoubleOrNull() ?: 0.0
                        viewModel.goldNum = weight
                        binding.imvGoldLevel.setImageResource(GoldUtils.getIconByGoldNum(weight))
                    }
                } else {
                    viewModel.goldNum = 0.0
                    binding.imvGoldLevel.setImageResource(GoldUtils.getIconByGoldNum(0.0))
                }

                // The clear button depends on the text as well as on focus, so it is rechecked
                // after every edit.
                updateWeightClean()
            }

        })
        // Rechecks the clear button when focus changes. The focus listener set in initBottom also
        // repeats this check for etWeight.
        binding.etWeight.setOnFocusChangeListener { view, b ->
            updateWeightClean()
        }
    }

    /**
     * 黄金买入价格
     */
    private fun initPrice() {
        binding.etPrice.limitDecimal(2)
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // Parses like the weight field: "12.5" gives 12.5 and "." gives 0.0, so the
                    // price check fails at save.
                    val price = s.toString().toDoubleOrNull() ?: 0.0
                    viewModel.price = price
                } else {
                    viewModel.price = 0.0
                }
            }

        })

    }

    /**
     * 黄金购买渠道
     */
    private fun initChannel() {
        binding.etChannel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Stores the channel text exactly as typed. Spaces alone count as non-empty, so
                // they pass the channel check at save.
                if (!TextUtils.isEmpty(s.toString())) {
                    val channel = s.toString()
                    viewModel.channel = channel
                } else {
                    viewModel.channel = ""
                }
            }

        })
    }

    /**
     * 选择购买日期
     */
    private fun initDate() {
        // Shows whatever date the view model holds when this runs and preselects it in the
        // calendar.
        binding.tvDate.text = viewModel.date.toDate()
        binding.dvCalendar.setDefaultDate(viewModel.date)
        binding.llDate.crClick {
            hideKeyboard()
            // Date only, without time. The select listener is replaced each time the dialog opens.
            binding.dvCalendar.setShowTime(false)
            binding.dvCalendar.mOnCalendarSelectListener = (object :
                CalendarDialog.OnCalendarSelectListener {
                override fun onSelect(calendar: Calendar) {
                    binding.tvDate.text = calendar.timeInMillis.toDate()
                    viewModel.date = calendar.timeInMillis
                }

            })
            binding.dvCalendar.show()
        }
    }

    /**
     * 选择图片
     */
    private fun initIcon() {
        binding.flPic.crClick {
            // Allows one photo. The FileProvider authority is built from the package name, so the
            // manifest must declare a provider with that same authority.
            EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority(packageName + ".FileProvider")
                .setCount(1)
                .start(object : SelectCallback() {
                    override fun onResult(photos: ArrayList<Photo>?, isOriginal: Boolean) {
                        photos?.let {
                            val photo = photos[0]
                            // Only the first photo is used. Its path is stored for save and shown
                            // with the same 5dp rounding as in initData.
                            viewModel.path = photo.path
                            binding.imvPic.loadImage(File(photo.path)) {
                                centerCrop()
                                roundCorner(
                                    TypedValue.applyDimension(
                                        TypedValue.COMPLEX_UNIT_DIP,
                                        5f,
                                        Resources.getSystem().displayMetrics
                                    ).toInt()
                                )
                            }
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }
    }

    /**
     * 补充说明
     */
    private fun initRemark() {
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString())) {
                    viewModel.remark = s.toString()
                } else {
                    viewModel.remark = ""
                }
            }
        })
    }

    /**
     * 底部
     */
    private fun initBottom() {
        // post runs after layout so the heights are measured. The spacer becomes the scroll view
        // height minus the bottom of the remark block plus 50dp. For example, 2000 − 1400 + 150
        // (density 3) gives 750 px, which leaves scroll room below the last field.
        binding.viewBlock.post {
            //调整底部空出来的距离
            val params: ViewGroup.LayoutParams = binding.viewBlock.layoutParams
            params.height =
                binding.svRoot.height - binding.slRemark.bottom + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    50f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            binding.viewBlock.layoutParams = params
        }
        //设置EditText集合
        inputList.add(InputData(binding.etWeight, loadStringRes(R.string.input_weight)))
        inputList.add(InputData(binding.etPrice, loadStringRes(R.string.input_buy_price)))
        inputList.add(InputData(binding.etChannel, loadStringRes(R.string.input_purchase_channel)))
        inputList.add(InputData(binding.etRemark, loadStringRes(R.string.input_remarks)))

        // For etWeight this replaces the focus listener set in initWeight, which is why the weight
        // check is repeated here. Gaining focus records the field's index, and focusing the last
        // field (the remark) scrolls to the bottom of llInner.
        inputList.forEachIndexed { index, value ->
            value.editText.setOnFocusChangeListener { view, b ->
                if (view == binding.etWeight) {
                    updateWeightClean()
                }
                if (b) {
                    viewModel.setInputEt(index)
                    if (index == inputList.size - 1) {
                        binding.svRoot.smoothScrollTo(0, binding.llInner.height)
                    }
                }
            }
        }
        binding.imvUp.crClick {
            // The index is held at 0 at the top and at inputList.size − 1 at the bottom. At an
            // edge setInputEt is still called with the same index, so the observer runs again for
            // the current field.
            var index = viewModel.getInputEt()
            if (index > 0) {
                --index
            }
            viewModel.setInputEt(index)
        }
        binding.imvDown.crClick {
            var index = viewModel.getInputEt()
            if (index < inputList.size - 1) {
                ++index
            }
            viewModel.setInputEt(index)
        }
        binding.tvFinish.crClick {
            hideKeyboard()
        }
        viewModel.inputEt.observe(this) {
            // Index 0 disables the up arrow and the last index (3 with four fields) disables the
            // down arrow. Any other index enables both. A disabled arrow is tinted #8F8C88 and an
            // enabled one #242424.
            when (it) {
                0 -> {
                    binding.imvUp.isEnabled = false
                    binding.imvDown.isEnabled = true
                    binding.imvUp.tint(Color.parseColor("#8F8C88"))
                    binding.imvDown.tint(Color.parseColor("#242424"))
                }

                inputList.size - 1 -> {
                    binding.imvUp.isEnabled = true
                    binding.imvDown.isEnabled = false
                    binding.imvDown.tint(Color.parseColor("#8F8C88"))
                    binding.imvUp.tint(Color.parseColor("#242424"))
                }

                else -> {
                    binding.imvUp.isEnabled = true
                    binding.imvDown.isEnabled = true
                    binding.imvDown.tint(Color.parseColor("#242424"))
                    binding.imvUp.tint(Color.parseColor("#242424"))
                }
            }
            // Uses the index from the view model directly, so it must stay within 0 to
            // inputList.size − 1.
            val editText = inputList[it].editText
            editText.asInput()
            binding.tvBottomHint.text = inputList[it].hint
        }
        listenKeyboardChanged(object : SoftKeyboardUtils.OnSoftKeyBoardChangeListener {
            // The toolbar is shown only while the keyboard is open. Its bottom margin is the
            // keyboard height plus the navigation bar height, for example 800 + 126 = 926 px, so
            // it sits just above the keyboard.
            override fun keyBoardShow(height: Int) {
                binding.rlBottom.visibility = View.VISIBLE
                val params = binding.rlBottom.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = height + DeviceUtils.getNavigationBarHeight(mContext)
                binding.rlBottom.layoutParams = params
            }

            // Hides the toolbar and scrolls back to the top when the keyboard closes.
            override fun keyBoardHide(height: Int) {
                binding.rlBottom.visibility = View.GONE
                binding.svRoot.smoothScrollTo(0, 0)
            }
        })
    }

    /**
     * Pairs a field with the hint text shown in tvBottomHint while that field is active.
     */
    data class InputData(val editText: EditText, val hint: String)

    /**
     * 更新黄金数量清除按钮显示隐藏
     */
    fun updateWeightClean() {
        /**
         * Shows the clear button only while the weight field has focus and holds text; every other
         * case hides it.
         */
        if (binding.etWeight.hasFocus() && !TextUtils.isEmpty(binding.etWeight.text.toString())) {
            binding.imvCleanWeight.visibility = View.VISIBLE
        } else {
            binding.imvCleanWeight.visibility = View.GONE
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit animation replaces the default one.
        overridePendingTransition(R.anim.anim_empty, R.anim.slide_out_top)
    }
}
