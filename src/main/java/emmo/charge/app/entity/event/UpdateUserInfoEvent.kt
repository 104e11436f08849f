package emmo.charge.app.entity.event

/**
 * 更新用户信息
 */
class UpdateUserInfoEvent
