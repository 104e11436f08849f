package emmo.charge.app.entity.event

import emmo.charge.app.entity.net.LoginResEntity

/**
 * 登录成功
 */
class LoginEvent(
    val loginResEntity: LoginResEntity
)
