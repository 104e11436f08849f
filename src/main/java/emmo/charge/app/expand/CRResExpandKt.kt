/*
 * Reads string, string-array, colour and dimension resources by id through the CRApplication
 * instance, so callers need no Context; the functions ending in Of expose the same calls to Java.
 */
package emmo.charge.app.expand

import androidx.core.content.ContextCompat
import emmo.charge.app.CRApplication
import emmo.charge.app.constant.CRConstant

/**
 * 加载字符串资源
 */
fun Int.loadStringRes(): String {
    return CRApplication.instance.getString(this)
}

/**
 * 加载字符串数组资源
 */
fun Int.loadArrayRes(): Array<String> {
    return CRApplication.instance.resources.getStringArray(this)
}

/**
 * 加载颜色资源
 */
fun Int.loadColorRes(): Int {
    return ContextCompat.getColor(CRApplication.instance, this)
}

/**
 * 加载尺寸资源
 */
fun Int.loadDimenRes(): Float {
    return CRApplication.instance.resources.getDimension(this)
}

@JvmName("loadStringResOf")
fun loadStringRes(id: Int) = id.loadStringRes()

@JvmName("loadArrayResOf")
fun loadArrayRes(id: Int) = id.loadArrayRes()

@JvmName("loadColorResOf")
fun loadColorRes(id: Int) = id.loadColorRes()

@JvmName("loadDimenResOf")
fun loadDimenRes(id: Int) = id.loadDimenRes()

/**
 * 从assets中获取资源图
 */
fun String.assetsRes(): Int {
    // A name with no entry in assetsIconMap throws, because the lookup is forced with !!; a found
    // value is converted with toInt.
    return CRConstant.assetsIconMap[this]!!.toInt()
}
