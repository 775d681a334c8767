/*
 * Fetches the estimated wait for a make task and posts it to the view model's waitTime, logging
 * network and business errors instead of throwing them.
 */
package app.dialog2

import android.util.Log

class MakeWaitTimeFetch(
    private val viewModel: MakeViewModel,
    private val taskId: Long?,
) {
    suspend fun fetch() {
        val result = runCatching {
            viewModel.retrofitManager.apiService.getMakeTime(taskId)
        }
        result.exceptionOrNull()?.let {
            Log.e("http", "get make time failed: ${it.message}", it)
        }
        result.getOrNull()?.let { response ->
            if (response.code == "0") {
                response.data?.let {
                    val time = it.trim()
                    // Blank or whitespace-only text is dropped, so waitTime keeps its previous
                    // value.
                    if (!time.isBlank()) {
                        viewModel.waitTime.postValue(time)
                    }
                }
            } else {
                Log.e("http", "get make time business failed: code=${response.code}, message=${response.message}")
            }
        }
    }
}
