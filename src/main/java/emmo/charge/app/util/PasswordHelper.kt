/*
 * Saves a list of strings as one JSON array string under the "password" key in the default MMKV
 * store and reads it back, returning an empty list when nothing has been saved.
 */
package emmo.charge.app.util

import com.alibaba.fastjson.JSONArray
import com.tencent.mmkv.MMKV

object PasswordHelper {
    fun savePassword(list: List<String>) {
        val jsonArray = JSONArray(list)
        MMKV.defaultMMKV().putString("password", jsonArray.toJSONString())
    }

    fun getPassword(): List<String> {
        val password = MMKV.defaultMMKV().getString("password", "") ?: return emptyList()
        if (password.isEmpty()) {
            return emptyList()
        }
        return JSONArray.parse(password) as List<String>
    }

}
