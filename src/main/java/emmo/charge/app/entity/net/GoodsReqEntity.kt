/*
 * All three integer fields have default values, so GoodsReqEntity() needs no arguments.
 */
package emmo.charge.app.entity.net

data class GoodsReqEntity (
    val appType: Int = 1,
    val goodsType: Int = 1,
    val systemType: Int = 2
)
