/*
 * Holds a reassignable goods list that starts as an empty ArrayList when none is supplied.
 */
package emmo.charge.app.entity.net

import emmo.charge.app.entity.event.GoodsEntity

data class GoodsResEntity (
    var goodsList: List<GoodsEntity> = arrayListOf()
)
