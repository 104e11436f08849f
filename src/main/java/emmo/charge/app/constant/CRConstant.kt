/*
 * Holds the app's fixed tables: backup column names per entity, English titles for the built-in
 * Chinese type names, icon and cover resource names, book colours, account icons and the export
 * date-range labels. The resource-name lists are generated by index; for example, TYPE_ICON runs
 * from item_icon_0 to item_icon_47, and bookCovers runs from img_bg1 to img_bg12. DATE_RANGE is a
 * getter, so its labels are read from resources again on each access.
 */
package emmo.charge.app.constant

import emmo.charge.app.R
import emmo.charge.app.expand.loadStringRes

object CRConstant {

    /**
     * 备份表的列名，顺序即CSV的列顺序
     */
    object Backup {
        /**
         * Rows name their links by UUID fields rather than database ids; BILL_KEYS, for example,
         * carries toAssetUUID, itemUUID, assetUUID and bookUUID among its 15 columns.
         */
        val ASSETS_KEYS = listOf("subType", "amount", "iconName", "isDelete", "updateDate", "sortIndex", "name", "note", "type", "uuid", "isEnterTotal", "createDate")
        val BILL_KEYS = listOf("amount", "medias", "iconName", "isDelete", "updateDate", "date", "name", "note", "type", "uuid", "toAssetUUID", "itemUUID", "assetUUID", "createDate", "bookUUID")
        val BOOK_KEYS = listOf("bgImageName", "isDelete", "updateDate", "sortIndex", "name", "uuid", "cover", "isOwn", "colorString")
        val BUDGET_KEYS = listOf("subType", "amount", "isDelete", "updateDate", "sortIndex", "type", "uuid", "itemUUID", "createDate")
        val GOLD_KEYS = listOf("remark", "weight", "isDelete", "updateDate", "icon", "uuid", "price", "buyDate", "channel", "createDate")
        val TYPE_ITEM_KEYS = listOf("imageName", "isDelete", "updateDate", "type", "uuid", "index", "state", "title")
        /**
         * Note words carry only three columns and attach to a type item through itemUUID.
         */
        val WORD_KEYS = listOf("updateDate", "text", "itemUUID")
    }

    /**
     * 默认类型的中文标题 -> 英文
     */
    val ITEM_TYPE_EN = mapOf(
        "餐饮" to "Food",
        "零食" to "Snacks",
        "交通" to "Transport",
        "购物" to "Shopping",
        "日用" to "Daily",
        "住房" to "Housing",
        "通讯" to "Phone",
        "娱乐" to "Entertainment",
        "医疗" to "Medical",
        "教育" to "Education",
        "服饰" to "Clothing",
        "旅行" to "Travel",
        "礼物" to "Gifts",
        "宠物" to "Pets",
        "其他" to "Other",
        "工资" to "Salary",
        "奖金" to "Bonus",
        "兼职" to "Part-time",
        "理财" to "Investment",
        "红包" to "Red packet",
        "其他收入" to "Other income"
    )

    /** 线条类型图标 */
    val TYPE_ICON = List(48) { "item_icon_$it" }

    /** 扁平类型图标 */
    val FLAT_ICON = List(50) { "flat_$it" }

    /**
     * Each set holds six emoji separated by single spaces. The spaces mark where each icon ends,
     * since some icons, such as ✂️, span more than one char.
     */
    const val TEXT_ICON_FOOD = "🍎 🍔 🍜 🍰 ☕ 🍺"
    const val TEXT_ICON_CLOTHES = "👕 👗 👟 👜 🧢 👓"
    const val TEXT_ICON_TOOLS = "🔧 💡 📱 💻 🧹 ✂️"
    const val TEXT_ICON_SPORT = "⚽ 🏀 🎾 🏊 🚴 🎮"
    const val TEXT_ICON_TRAVEL = "✈️ 🚗 🚌 🚲 🏨 🗺️"
    const val TEXT_ICON_NATURE = "🌸 🌲 🐶 🐱 🌞 🌧️"

    /** 内置账本封面 */
    val bookCovers = List(12) { "img_bg${it + 1}" }

    /** 账本颜色 */
    val bookColors = listOf("#F5A623", "#4A90E2", "#7ED321", "#D0021B", "#9013FE", "#50E3C2", "#8B572A", "#417505")

    /** 账户类型图标，key为 wallet_类型-子类型 */
    val assetsIconMap = mapOf(
        "wallet_0-0" to R.mipmap.ic_assets,
        "wallet_0-1" to R.mipmap.ic_wechat_assets,
        "wallet_0-2" to R.mipmap.ic_alipay_assets,
        "wallet_0-3" to R.mipmap.ic_qq_assets,
        "wallet_0-4" to R.mipmap.ic_debit_card_assets,
        "wallet_0-5" to R.mipmap.ic_other_assets,
        "wallet_1-0" to R.mipmap.ic_huabei_debt,
        "wallet_1-1" to R.mipmap.ic_jd_debt,
        "wallet_1-2" to R.mipmap.ic_credit_card_debt,
        "wallet_1-3" to R.mipmap.ic_other_debt
    )

    /** 导出的时间范围，与 DateRangeEntity.getRange 的名称一致 */
    val DATE_RANGE: List<String>
        get() = listOf(
            R.string.all, R.string.today, R.string.this_week, R.string.this_month,
            R.string.last_month, R.string.last_three_month, R.string.this_year, R.string.last_year
        ).map { loadStringRes(it) }
}
