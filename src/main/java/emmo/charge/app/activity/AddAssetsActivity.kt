/*
 * Screen for creating a new asset account or editing an existing one, with all input state held in
 * AddAssetsViewModel. A positive asset id from the intent loads an existing record. The view
 * model's LiveData (icon, type, enter-total toggle, active field, name) drives the views, and the
 * amount and remark text are pushed back into the view model as the user types. The asset type is
 * picked on AssetsTypeActivity and comes back as an AssetsTypeEvent over EventBus, so the activity
 * registers in initData and unregisters in onDestroy. Saving closes the screen only when
 * saveAssets returns true.
 */
package emmo.charge.app.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.constant.CRConstant
import emmo.charge.app.databinding.ActivityAddAssetsBinding
import emmo.charge.app.entity.event.AssetsTypeEvent
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.loadStringRes
import emmo.charge.app.viewmodel.AddAssetsViewModel
import emmo.charge.base.expand.asInput
import emmo.charge.base.expand.hideKeyboard
import emmo.charge.base.expand.limitDecimal
import emmo.charge.base.expand.listenKeyboardChanged
import emmo.charge.base.expand.registerEvent
import emmo.charge.base.expand.startActivity
import emmo.charge.base.expand.tint
import emmo.charge.base.expand.unRegisterEvent
import emmo.charge.base.utils.L
import emmo.charge.base.utils.SoftKeyboardUtils

import org.greenrobot.eventbus.Subscribe

class AddAssetsActivity : BaseChargeActivity<ActivityAddAssetsBinding, AddAssetsViewModel>() {

    override fun initData() {
        registerEvent()
        // A missing extra defaults to 0, which means a new asset; only positive ids load existing
        // data.
        val assetsId = intent.getLongExtra("assets_id", 0)
        if (assetsId > 0) {
            viewModel.setEditData(assetsId)
        }
    }

    override fun initView() {
        // Slides in from the bottom; the finish override pairs this with a slide-out-top exit.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.anim_empty)
        binding.imvBack.crClick {
            finish()
        }
        binding.imvAddAssets.crClick {
            val save = viewModel.saveAssets()
            if (save) {
                finish()
            }
        }
        if (viewModel.editAssetsId > 0) {
            binding.tvCreateAssets.setText(loadStringRes(R.string.edit_account))
        }
        viewModel.icon.observe(this) {
            // The !! throws if the icon key has no entry in assetsIconMap, so every icon the view
            // model can hold needs a mapped drawable.
            val resType = CRConstant.assetsIconMap[it]!!
            binding.imvAsset.setImageResource(resType)
        }
        binding.rlAssetType.crClick {
            startActivity(AssetsTypeActivity::class.java)
        }
        binding.imvEnterAll.crClick {
            viewModel.switchEnterTotal()
        }
        viewModel.type.observe(this) {
            // Any nonzero type is shown as a debt in red, while 0 is shown as a balance in blue.
            if (it != 0) {
                binding.etEnterAmount.setTextColor(Color.parseColor("#F26055"))
                binding.tvAmount.setText(R.string.current_debt)
            } else {
                binding.etEnterAmount.setTextColor(Color.parseColor("#0076FF"))
                binding.tvAmount.setText(R.string.current_balance)
            }
        }
        viewModel.enterTotal.observe(this) {
            if (it) {
                binding.imvEnterAll.setImageResource(R.mipmap.ic_button_on)
            } else {
                binding.imvEnterAll.setImageResource(R.mipmap.ic_button_off)
            }
        }
        initEdit()
    }

    private fun initEdit() {
        binding.etEnterAmount.limitDecimal(2)
        if (viewModel.editAssetsId > 0) {
            // In edit mode the stored Double is shown as-is, so 100 appears as "100.0".
            binding.etEnterAmount.setText(viewModel.mAmount.toString())
            binding.etRemark.setText(viewModel.mNote)
        }
        binding.etEnterAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    if (it.isNotEmpty() && !"." .equals(it)  && !"-" .equals(it)) {
                        viewModel.mAmount = it.toDoubleOrNull() ?: 0.0
                    } else {
                        viewModel.mAmount = 0.0
                    }
                }
            }

        })
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    viewModel.mNote = s.toString()
                }
            }

        })
        // Focus changes and the up/down arrows all write the active field into inputEt (0 for
        // amount, 1 for remark). The observer below sets the arrows, the hint and the focused
        // input from that single value.
        binding.etEnterAmount.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.setInputEt(0)
            }
        }
        binding.etRemark.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewModel.setInputEt(1)
            }
        }
        binding.imvUp.crClick {
            viewModel.setInputEt(0)
        }
        binding.imvDown.crClick {
            viewModel.setInputEt(1)
        }
        viewModel.inputEt.observe(this) {
            when {
                // Nonzero means the remark field is active. Only the up arrow, which goes back to
                // the amount, is enabled.
                it != 0 -> {
                    binding.imvUp.isEnabled = true
                    binding.imvDown.isEnabled = false
                    binding.imvDown.tint(Color.parseColor("#8F8C88"))
                    binding.imvUp.tint(Color.parseColor("#242424"))
                    binding.tvBottomHint.setText(R.string.remark)
                    binding.etRemark.asInput()
                }
                else -> {
                    binding.imvUp.isEnabled = false
                    binding.imvDown.isEnabled = true
                    binding.tvBottomHint.setText(R.string.enter_amount)
                    binding.imvUp.tint(Color.parseColor("#8F8C88"))
                    binding.imvDown.tint(Color.parseColor("#242424"))
                    binding.etEnterAmount.asInput()
                }
            }
        }
        viewModel.name.observe(this) {
            binding.tvName.setText(it)
        }
        // The bottom bar is visible only while the soft keyboard is open. Its bottom margin is set
        // to the keyboard height so it sits just above the keyboard.
        listenKeyboardChanged(object : SoftKeyboardUtils.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                binding.rlBottom.visibility = View.VISIBLE
                val lp: ViewGroup.MarginLayoutParams = binding.rlBottom.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = height
                binding.rlBottom.layoutParams = lp
            }

            override fun keyBoardHide(height: Int) {
                binding.rlBottom.visibility = View.GONE
            }
        })
        binding.tvFinish.crClick {
            hideKeyboard()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterEvent()
    }

    /**
     * Overridden so both the back arrow and a successful save leave with the slide-out-top
     * transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.anim_empty, R.anim.slide_out_top)
    }

    /**
     * Receives the type chosen on AssetsTypeActivity. Its name, type, subtype and icon are copied
     * into the view model, and the name, type and icon observers above then refresh the label, the
     * amount colour and the image.
     */
    @Subscribe
    fun onEvent(event: AssetsTypeEvent) {
        L.d("event:$event")
        viewModel.setName(event.name)
        viewModel.setType(event.type)
        viewModel.setSubType(event.subType)
        viewModel.setIcon(event.icon)
    }
}
