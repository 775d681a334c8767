package app.main

/**
 * 获取弹窗列表信息
 */
suspend fun DiscoverViewModel.getDiscoverPopList() =
    retrofitManager.apiService.discoverPopList()
