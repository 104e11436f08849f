/*
 * Lets the user pick one asset or debt type and hands the choice back as an AssetsTypeEvent before
 * closing. Fixed rows send a localized name from a string resource. Custom rows first open the
 * shared EditDialog and send whatever name the user types. Both paths pass through sendEvent,
 * which posts the event and then finishes the activity, so any screen that wants the pick must
 * already be listening for AssetsTypeEvent.
 */
package emmo.charge.app.activity

import androidx.annotation.StringRes
import emmo.charge.app.R
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityAssetsTypeBinding
import emmo.charge.app.entity.event.AssetsTypeEvent
import emmo.charge.app.expand.crClick
import emmo.charge.app.view.EditDialog
import emmo.charge.app.viewmodel.AddAssetsViewModel
import emmo.charge.base.expand.postEvent

class AssetsTypeActivity : BaseChargeActivity<ActivityAssetsTypeBinding, AddAssetsViewModel>() {

    /**
     * Nothing is loaded up front; every value this screen produces comes from the click handlers
     * in initView.
     */
    override fun initData() = Unit

    override fun initView() {
        with(binding) {
            imvBack.crClick {
                finish()
            }
            // Asset rows send type 0 with subType 0 to 5, and the icon key repeats both numbers,
            // e.g. cash gives type 0, subType 0, icon "wallet_0-0".
            slCashAssets.crClick {
                sendEvent(R.string.cash, 0, 0, "wallet_0-0")
            }
            slWechatAssets.crClick {
                sendEvent(R.string.wechat_wallet, 0, 1, "wallet_0-1")
            }
            slAlipayAssets.crClick {
                sendEvent(R.string.alipay, 0, 2, "wallet_0-2")
            }
            slQqAssets.crClick {
                sendEvent(R.string.qq_wallet, 0, 3, "wallet_0-3")
            }
            // The four custom rows reuse the single dvAdd dialog and replace its listener on each
            // click, so a confirm sends only the codes of the row that opened it last.
            slCreateCardAssets.crClick {
                dvAdd.setTitle(getString(R.string.create_debit_card))
                dvAdd.setEditHint(getString(R.string.debit_card_name))
                binding.dvAdd.setModeString()
                dvAdd.mOnCheckListener = object : EditDialog.OnCheckListener {
                    override fun onCheck(editContent: String) {
                        sendEvent(editContent, 0, 4, "wallet_0-4")
                    }
                }
                dvAdd.show()
            }
            slCreateOtherAssets.crClick {
                dvAdd.setTitle(getString(R.string.create_other_type))
                dvAdd.setEditHint(getString(R.string.name_as_food_card))
                dvAdd.setModeString()
                dvAdd.mOnCheckListener = object : EditDialog.OnCheckListener {
                    override fun onCheck(editContent: String) {
                        sendEvent(editContent, 0, 5, "wallet_0-5")
                    }
                }
                dvAdd.show()
            }
            // Debt rows send type 1, and their subType starts at 10 while the icon suffix restarts
            // at 0, e.g. this row gives subType 10 with icon "wallet_1-0".
            slHuabeiDebt.crClick {
                sendEvent(R.string.ant_huabei, 1, 10, "wallet_1-0")
            }
            slJdDebt.crClick {
                sendEvent(R.string.jd_white_strips, 1, 11, "wallet_1-1")
            }
            slCreditCardDebt.crClick {
                dvAdd.setTitle(getString(R.string.create_credit_card))
                dvAdd.setEditHint(getString(R.string.credit_card_name))
                dvAdd.setModeString()
                dvAdd.mOnCheckListener = object : EditDialog.OnCheckListener {
                    override fun onCheck(editContent: String) {
                        sendEvent(editContent, 1, 12, "wallet_1-2")
                    }
                }
                dvAdd.show()
            }
            slOtherDebt.crClick {
                dvAdd.setTitle(getString(R.string.create_other_credit_or_debt))
                dvAdd.setEditHint(getString(R.string.name))
                dvAdd.setModeString()
                dvAdd.mOnCheckListener = object : EditDialog.OnCheckListener {
                    override fun onCheck(editContent: String) {
                        sendEvent(editContent, 1, 13, "wallet_1-3")
                    }
                }
                dvAdd.show()
            }
        }
    }

    /**
     * Resolves the resource to text in the current locale, then uses the String overload, so fixed
     * and custom rows build the same event.
     */
    private fun sendEvent(@StringRes nameRes: Int, type: Int, subType: Int, icon: String) {
        sendEvent(getString(nameRes), type, subType, icon)
    }

    private fun sendEvent(name: String, type: Int, subType: Int, icon:String) {
        // The event is posted before finish(), so it goes out even though this screen closes right
        // after.
        postEvent(AssetsTypeEvent(name, type, subType, icon))
        finish()
    }
}
