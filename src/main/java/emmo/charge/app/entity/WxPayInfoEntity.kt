/*
 * Holds WeChat Pay request fields; fastjson maps the JSON key package, a Kotlin keyword, to
 * mPackage.
 */
package emmo.charge.app.entity

import com.alibaba.fastjson.annotation.JSONField

data class WxPayInfoEntity(
    var appid: String,
    var partnerid: String,
    var prepayid: String,
    @JSONField(name = "package") var mPackage: String,
    var noncestr: String,
    var timestamp: String,
    var sign: String
)
