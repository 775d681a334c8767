package app.main

/**
 * 检测升级版本
 */
suspend fun DiscoverViewModel.updateVersion(appVersion: Int) =
    retrofitManager.apiService.versionUpdate(appVersion)
