/*
 * Connects a ViewPager to a MagicIndicator with one page-change listener that passes each of the
 * pager's three callbacks through unchanged.
 */
package emmo.charge.app.view.magicindicator

import androidx.viewpager.widget.ViewPager

object ViewPagerHelper {

    /** Forwards the pager's page events to the indicator. */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager) {
        // Each bind call adds another listener; nothing here removes it.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
