/*
 * Serializes the device model and a position field to JSON and sends them to the activation API.
 */
package app.main

import android.os.Build
import com.google.gson.Gson

suspend fun DiscoverViewModel.activateAccess() = run {
    val params = HashMap<String, String>()
    params["mobileModel"]=Build.MODEL
    params["position"]=""
    retrofitManager.apiService.activateAccess(Gson().toJson(params))
}
