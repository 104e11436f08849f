/*
 * Binds each gold holding row: its icon, its profit against a current gold price, its buy date
 * with any remark, and its channel, weight, cost and cost per gram. The price per gram is kept in
 * the adapter and set through setGoldPriceInfo. Rows bound before that call use 0.0, so their
 * profit is simply minus the purchase price.
 */
package emmo.charge.app.adapter

import android.text.TextUtils
import emmo.charge.app.CRApplication
import emmo.charge.app.R
import emmo.charge.app.databinding.ItemGoldListBinding
import emmo.charge.app.entity.db.GoldEntity
import emmo.charge.app.expand.crAmount
import emmo.charge.app.expand.loadColorRes
import emmo.charge.app.expand.toSimpleDate
import emmo.charge.app.util.GoldUtils
import emmo.charge.base.BaseBindingAdapter
import emmo.charge.base.BaseBindingVH
import emmo.charge.base.image.loadImage

class GoldMainAdapter : BaseBindingAdapter<GoldEntity, ItemGoldListBinding>() {

    /**
     * Current gold price per gram, used only to work out profit. It stays 0.0 until
     * setGoldPriceInfo is called.
     */
    private var mGoldPrice = 0.0

    override fun onBindViewHolder(
        holder: BaseBindingVH<ItemGoldListBinding>,
        position: Int,
        item: GoldEntity?
    ) {
        val binding = holder.binding
        item?.let {

            // With no icon URL, a built-in icon is chosen from the weight; otherwise the remote
            // image is loaded, cropped and rounded.
            if (TextUtils.isEmpty(it.icon)) {
                binding.imvIcon.setImageResource(GoldUtils.getIconByGoldNum(it.weight))
            } else {
                binding.imvIcon.loadImage(it.icon) {
                    centerCrop()
                    roundCornerDp(5)
                }
            }

            // Example: 10 g at a price of 500 gives a value of 5000. Bought for 4800, the profit
            // is 200, shown red with a "+" prefix.
            val currentValue = it.weight * mGoldPrice

            val profit = currentValue - it.price

            // A profit of exactly zero is coloured red, but it gets no "+" because the sign test
            // below is strictly greater than zero.
            if (profit >= 0) {
                binding.tvProfit.setTextColor(loadColorRes(R.color.color_gold_red))
            } else {
                binding.tvProfit.setTextColor(loadColorRes(R.color.color_gold_green))
            }
            binding.tvProfit.text =
                CRApplication.instance.getString(
                    R.string.profit_2,
                    if (profit > 0.0) "+" + profit.crAmount() else profit.crAmount()
                )


            val buyDate = it.buyDate.toSimpleDate()
            if (TextUtils.isEmpty(it.remark)) {

                binding.tvBottom.text = buyDate
            } else {
                binding.tvBottom.text = "$buyDate ${it.remark}"
            }


            binding.tvChannel.text = it.channel
            binding.tvWeight.text =
                CRApplication.instance.getString(R.string.unit_gram_2, it.weight.crAmount())
            binding.tvPrice.text =
                CRApplication.instance.getString(R.string.unit_yuan, it.price.crAmount())
            binding.tvAverage.text =
                CRApplication.instance.getString(
                    R.string.price_per_gram,
                    (it.price / it.weight).crAmount()
                )
        }
    }


    /**
     * This only stores the price and does not rebind anything, so rows already on screen keep the
     * old profit until they are bound again.
     */
    fun setGoldPriceInfo(mGoldPrice: Double) {
        this.mGoldPrice = mGoldPrice
    }

}
