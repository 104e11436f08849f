package emmo.charge.app.entity.event

/**
 * 商品信息
 */
data class GoodsEntity(
    var goodsId: String = "",
    var goodsType: String = "",
    var appType: String = "",
    var systemType: String = "",
    var goodsName: String = "",
    var price: String = "",
    var goodsUrl: String = "",
    var gmtCreate: String = "",
    var createTime: String = ""
)
