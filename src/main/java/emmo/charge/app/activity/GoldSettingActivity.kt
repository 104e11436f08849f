/*
 * Provides the gold settings screen, where the user turns showing gold on the main page on or off
 * and picks which gold price type to use from a dialog. initView wires the click handlers and the
 * LiveData observers first, then seeds the view model. The main-page flag comes from MMKV and the
 * price type from GoldUtils. The observers then redraw the switch icon and the type label from the
 * view model's values.
 */
package emmo.charge.app.activity

import com.tencent.mmkv.MMKV
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityGoldSettingBinding
import emmo.charge.app.entity.GoldProductType
import emmo.charge.app.expand.crClick
import emmo.charge.app.util.GoldUtils
import emmo.charge.app.view.dialog.GoldPriceTypeDialog
import emmo.charge.app.viewmodel.GoldSettingViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar

class GoldSettingActivity : BaseChargeActivity<ActivityGoldSettingBinding, GoldSettingViewModel>() {
    override fun initView() {
        binding.run {
            llRoot.run {
                fitStatusBar()
                fitNavigationBar()
            }
            imvBack.crClick {
                finish()
            }
            imvCheckShowMain.crClick {
                // Flips whatever value the view model currently holds, so a true value becomes
                // false and the observer swaps the icon to ic_button_off.
                viewModel.setShowInMainPage(!viewModel.getShowInMainPage())
            }
            rlGoldPriceType.crClick {
                val dialog = GoldPriceTypeDialog(mContext)
                dialog.setOnClickListener {
                    viewModel.setPriceType(it.value)
                }
                // The dialog is shown against tvPriceType, and the chosen type's value goes to the
                // view model through the listener.
                dialog.show(binding.tvPriceType)
            }
        }

        initObserver()
        initObserverData()
    }

    private fun initObserver() {
        binding.run {

            viewModel.isShowInMainPage.observe(this@GoldSettingActivity) {
                imvCheckShowMain.setImageResource(if (it) R.mipmap.ic_button_on else R.mipmap.ic_button_off)
            }

            viewModel.priceType.observe(this@GoldSettingActivity) {
                // Only AU9999 and AU_TD get a label; any other value leaves tvPriceType showing
                // its previous text.
                if (it == GoldProductType.AU9999.value) {
                    tvPriceType.text = getString(R.string.gold_9999)
                } else if (it == GoldProductType.AU_TD.value) {
                    tvPriceType.text = getString(R.string.gold_td)
                }
            }
        }
    }

    private fun initObserverData() {
        // Defaults to true when the key has never been written, so the switch starts on.
        viewModel.setShowInMainPage(MMKV.defaultMMKV()
            .getBoolean("gold_setting_show_in_main_page", true))
        viewModel.setPriceType(GoldUtils.goldPriceType)
    }

    override fun initData() {

    }
}
