/*
 * Serializes dictType into a one-key JSON string and passes it to serviceDictData.
 */
package app.mine

import com.google.gson.Gson

/**
 * 字典数据：按 dictType 查询，参数以 JSON 字符串提交。
 */
suspend fun MineViewModel.serviceDictData(dictType: String) = run {
    val bodyJson = Gson().toJson(hashMapOf("dictType" to dictType))
    retrofitManager.apiService.serviceDictData(bodyJson)
}
