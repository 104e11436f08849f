/*
 * Gathers string key constants in one object, so every caller uses the same spelling for each key.
 * Callers use the string value, not the constant name.
 */
package emmo.charge.app.constant

object Keys {
    const val IS_AGREE_PRIVACY = "is_agree_privacy"

    /**
     * The value mixes cases. Because the string itself is the key, changing its case would make it
     * a different key.
     */
    const val SELECTED_CURRENCY = "selected_CURRENCY"
    const val LOGIN_USER_TOKEN = "login_user_token"
    const val LOGIN_USER_DATA = "login_user_data"
    const val NEED_SHOW_EVA = "need_show_eva"
    const val COLUMN_TYPE = "column_type"
    const val OPEN_TOUCH_FEEDBACK = "open_touch_feedback"
    const val OPEN_FINISH_SOUND = "open_finish_sound"
    const val OPEN_TOP_BUDGET = "open_top_budget"
    const val OPEN_TOP_REMAIN = "open_top_remain"
    const val SELECT_THEME_JSON = "select_theme_json"
    const val VIP_ONLINE_STATE = "vip_online_state"
    const val LAST_CHECK_VIP_TIME = "last_check_vip_time"
    const val IS_VIP_PROHIBITED = "is_vip_prohibited"
    /**
     * The constant name says USE but the value says user. Use the value exactly as written,
     * because renaming the constant does not change the key.
     */
    const val SETTING_USE_AVATAR = "setting_user_avatar"
    const val GOLD_DATA = "gold_data"
    const val GOLD_PRICE = "gold_price"
    const val GOLD_PRICE_LAST = "gold_price_last"
    const val SELECT_GOLD_ORDER_TYPE = "select_gold_order_type"
    const val GOLD_SETTING_SHOW_IN_MAIN_PAGE = "gold_setting_show_in_main_page"
    const val SELECT_GOLD_ORDER_PRE = "select_gold_order_pre"
    const val FIRST_DAY_OF_MONTH = "first_day_of_month"
    const val EDIT_GOLD_DATA = "edit_gold_data"
    const val GOLD_PRODUCT_TYPE = "gold_product_type"
    const val REMINDER_OPEN = "reminder_open"
    const val REMINDER_HOUR = "reminder_hour"
    const val REMINDER_MIN = "reminder_min"
    const val REMINDER_MESSAGE = "reminder_message"
    const val IS_SHOW_REMINDER_HINT = "is_show_reminder_hint"
    const val PASSWORD = "password"
    const val IS_OPEN_AUTO_BACKUP = "is_open_auto_backup"
    const val LAST_BACKUP_TIME = "last_backup_time"
    const val AUTO_LAST_ASSETS = "auto_last_assets"
    const val AUTO_LAST_BOOK = "auto_last_book"
    const val BACKUP_MD5 = "backup_md5"
    const val BOOK_TITLE_TYPE = "book_title_type"
    const val APP_WIDGET_ACTION = "app_widget_action"
    const val MAIN_USER_SCROLL = "main_user_scroll"
}
