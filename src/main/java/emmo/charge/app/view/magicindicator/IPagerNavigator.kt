package emmo.charge.app.view.magicindicator

/**
 * What a MagicIndicator shows: a view that follows the pages of a pager.
 */
interface IPagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)
}
