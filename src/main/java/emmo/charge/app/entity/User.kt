package emmo.charge.app.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * 用户信息实体类
 */
data class User(
    var userId: String = "",
    var nickname: String = "",
    var avatarUrl: String = "",
    var mobile: String = "",
    var personalSignature: String = "",
    // Kotlin names the accessors isVip()/setVip(); fastjson needs the JSON name to keep the flag.
    @get:JSONField(name = "isVip") @set:JSONField(name = "isVip") var isVip: Int = 0,
    var loginStatus: Int = 0,
    var gmtCreate: String = "",
    var createTime: Long = 0,
    var backupsUrl: String = "",
    var backupsMd5: String = ""
)
