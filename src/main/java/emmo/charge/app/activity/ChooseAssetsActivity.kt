/*
 * Lets the user pick an asset from two lists, cash and debt, and hands the choice back through a
 * posted event instead of an activity result. The view model supplies the lists, which each feed
 * their own adapter. Both adapters share the same click behaviour. The lists are reloaded on every
 * resume.
 */
package emmo.charge.app.activity

import androidx.recyclerview.widget.LinearLayoutManager
import emmo.charge.app.adapter.ChooseAssetsAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityChooseAssetsBinding
import emmo.charge.app.entity.event.ChooseAssetsEvent
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.viewmodel.ChooseAssetsViewModel
import emmo.charge.base.expand.fitStatusBar
import emmo.charge.base.expand.postEvent
import emmo.charge.base.expand.startActivity

class ChooseAssetsActivity : BaseChargeActivity<ActivityChooseAssetsBinding, ChooseAssetsViewModel>() {

    private lateinit var cashAdapter: ChooseAssetsAdapter

    private lateinit var debtAdapter: ChooseAssetsAdapter

    override fun initData() {
        // The id to leave out of the lists, or -1 when the caller sent none; it is set before
        // initAssets so the first load already applies it.
        val excludeId = intent.getLongExtra("exclude_id", -1)
        viewModel.setExclude(excludeId)
        viewModel.initAssets()
    }

    override fun initView() {
        binding.apply {
            llRoot.fitStatusBar()

            // Closes the screen without posting an event, so no asset is chosen.
            imvBack.crClick {
                finish()
            }
            // Opens the add screen; onResume reloads the lists when the user comes back here.
            imvAddAssets.crClick {
                startActivity(AddAssetsActivity::class.java)
            }

            initCash()
            initDebt()
        }
    }

    private fun initCash() {
        binding.apply {
            // Each new cash list is passed to submitList, so the adapter redraws from the latest
            // value the view model sets.
            viewModel.cashAssetsList.observe(this@ChooseAssetsActivity) {
                cashAdapter.submitList(it)
            }
            rvCash.layoutManager = LinearLayoutManager(mContext)
            cashAdapter = ChooseAssetsAdapter()
            // A tap posts a ChooseAssetsEvent with the tapped item and then closes, so listeners
            // get the choice before this screen goes away.
            cashAdapter.crItemClick { item, _, _ ->
                postEvent(ChooseAssetsEvent(item))
                finish()
            }
            rvCash.adapter = cashAdapter
        }
    }

    private fun initDebt() {
        binding.apply {
            viewModel.debtAssetsList.observe(this@ChooseAssetsActivity) {
                debtAdapter.submitList(it)
            }
            rvDebt.layoutManager = LinearLayoutManager(mContext)
            debtAdapter = ChooseAssetsAdapter()
            // Same handling as the cash list, so choosing a debt asset returns the same event
            // type.
            debtAdapter.crItemClick { item, _, _ ->
                postEvent(ChooseAssetsEvent(item))
                finish()
            }
            rvDebt.adapter = debtAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads both lists with the same exclusion, picking up assets added on another screen.
        viewModel.initAssets()
    }

}
