/*
 * Loads point records from the API, optionally filtered by change type, and publishes them through
 * LiveData for observers.
 */
package com.ralnevan.miuzhenppbcf.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.bean.PointRecordBean

class StarCoinsViewModel : BaseViewModel() {

    val pointRecordLiveData = MutableLiveData<List<PointRecordBean>>()

    fun getPointRecords(changeType: Int?) {
        // On success, a null data field is posted as an empty list. A failure is only logged and
        // leaves the previous LiveData value untouched.
        viewModelScope.ddsafeLaunch(
            block = {
                retrofitManager.apiService.getPointRecordList(
                    changeType = changeType
                )
            }, onSuccess = {
                pointRecordLiveData.postValue(it.data ?: emptyList())
            }, onFailure = { throwable ->
                Log.e("http", throwable.toString())
            })
    }

}
