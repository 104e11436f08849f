/*
 * Shows a list of currencies split into letter sections and saves the tapped currency as the app
 * currency. A side bar of letters scrolls the list to the matching section. The view model's
 * multiList holds both section headers and currency rows. Its selectedCurrency gives the adapter
 * position of the current choice, which is highlighted and scrolled into view.
 */
package emmo.charge.app.activity

import androidx.recyclerview.widget.LinearLayoutManager
import emmo.charge.app.adapter.CurrencyAdapter
import emmo.charge.app.base.BaseChargeActivity
import emmo.charge.app.databinding.ActivityCurrencyBinding
import emmo.charge.app.expand.crClick
import emmo.charge.app.expand.crItemClick
import emmo.charge.app.util.CRCurrency
import emmo.charge.app.util.CRUtil
import emmo.charge.app.view.SimpleSideBar
import emmo.charge.app.viewmodel.CurrencyViewModel
import emmo.charge.base.expand.fitNavigationBar
import emmo.charge.base.expand.fitStatusBar

class CurrencyActivity : BaseChargeActivity<ActivityCurrencyBinding, CurrencyViewModel>() {

    lateinit var adapter: CurrencyAdapter

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Nothing to prepare here; the view model's LiveData supplies all data once observed in
     * initView.
     */
    override fun initData() {

    }

    override fun initView() {
        binding.apply {
            llRoot.fitStatusBar()
            sideBar.fitNavigationBar()

            imvBack.crClick {
                finish()
            }

            sideBar.setOnLetterTouchedChangeListener(object : SimpleSideBar.OnLetterTouchedChangeListener {
                // Reads the current list without waiting; if multiList has no value yet, the touch
                // is ignored.
                override fun onTouchedLetterChange(letterTouched: String) {
                    viewModel.multiList.value?.let { list ->
                        CRUtil.vibratorAndSound(mContext)
                        //找到与字母匹配的分组位置
                        var itemIndex = -1
                        // Looks only at section rows whose letter equals the touched one. The loop
                        // does not stop early, so the last match is kept. With [A header, AUD, B
                        // header, BRL] and "B", the index ends at 2.
                        for (i in 0 until list.size) {
                            val multiData = list[i]
                            if (multiData.isSection && multiData.section?.letter == letterTouched) {
                                itemIndex = i
                            }
                        }

                        // Stays -1 when no section has that letter, and then the list does not
                        // move.
                        if (itemIndex >= 0) {
                            // Offset 0 puts the section header at the top of the list.
                            layoutManager.scrollToPositionWithOffset(itemIndex, 0)
                        }
                    }
                }

            })

            layoutManager = LinearLayoutManager(mContext)
            rvCurrency.layoutManager = layoutManager
            // Turns off the default item animations, so notifyItemChanged for the selection
            // redraws the row without an animation.
            rvCurrency.itemAnimator = null
            adapter = CurrencyAdapter()
            rvCurrency.adapter = adapter

            adapter.crItemClick { item, _, _ ->
                if (!item.isSection) {
                    // Saves the currency code through CRCurrency and closes, so the calling screen
                    // reads the new currency from there.
                    CRCurrency.setCurrency(item.currency!!.currencyCode)
                    finish()
                }
            }

            // The value is an adapter position. It marks that row as selected, redraws it, and
            // scrolls it to the top.
            viewModel.selectedCurrency.observe(this@CurrencyActivity) {
                adapter.selectPosition = it
                adapter.notifyItemChanged(it)
                layoutManager.scrollToPositionWithOffset(it, 0)
            }

            // The list feeds both the adapter and the side bar lookup, which reads
            // multiList.value.
            viewModel.multiList.observe(this@CurrencyActivity) {
                adapter.submitList(it)
            }
        }
    }

}
