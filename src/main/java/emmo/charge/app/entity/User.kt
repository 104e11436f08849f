package emmo.charge.app.entity

/**
 * 用户信息实体类
 */
data class User(
    var userId: String = "",
    var nickname: String = "",
    var avatarUrl: String = "",
    var mobile: String = "",
    var personalSignature: String = "",
    var isVip: Int = 0,
    var loginStatus: Int = 0,
    var gmtCreate: String = "",
    var createTime: Long = 0,
    var backupsUrl: String = "",
    var backupsMd5: String = ""
)
