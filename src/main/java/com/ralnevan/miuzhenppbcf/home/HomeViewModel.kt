package com.ralnevan.miuzhenppbcf.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.bean.DiscoverBannerBean
import com.belnevel.common.bean.HotConfigBean
import com.belnevel.common.bean.TemplateWithMaterialsBean

class HomeViewModel : BaseViewModel() {
    val discoverBanners = MutableLiveData<List<DiscoverBannerBean>>()
    val hotConfigs = MutableLiveData<Pair<Int, List<HotConfigBean>>>()
    val templates = MutableLiveData<List<TemplateWithMaterialsBean>>()
    val uiState = MutableLiveData<HomeState>()

    fun loadDiscoverBanners() {
        viewModelScope.ddsafeLaunch({retrofitManager.apiService.discoverBannerList()}, { response ->
            val banners = (response.data ?: emptyList<DiscoverBannerBean>()).filter { it.imageUrl().isNotBlank() }
            discoverBanners.postValue(banners)
            // Loading is set on success and on both failure paths alike. Set, not posted (callbacks
            // run on the main thread): two posts before a frame merge into one, and HomeFragment
            // counts one state per request.
            uiState.value = HomeState.Loading.INSTANCE
        }, {
            uiState.value = HomeState.Loading.INSTANCE
        }, {
            uiState.value = HomeState.Loading.INSTANCE
        })
    }

    fun loadHotConfigs(page: Int) {
        viewModelScope.ddsafeLaunch({retrofitManager.apiService.hotConfigList(page)}, { response ->
            val pageData = response.data?.list ?: emptyList()
            // The page number travels with its items, so observers know which page the list
            // belongs to.
            hotConfigs.postValue(page to pageData)
            // The last flag is true only here. Both failure paths report the page as empty with
            // that flag false.
            uiState.value = HomeState.Hot(page, pageData.isEmpty(), true)
        }, {
            uiState.value = HomeState.Hot(page, true, false)
        }, {
            uiState.value = HomeState.Hot(page, true, false)
        })
    }

}
