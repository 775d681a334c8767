package app.main

/**
 * 获取弹窗列表信息
 */
suspend fun MainViewModel.getDiscoverPopList() =
    retrofitManager.apiService.discoverPopList()
