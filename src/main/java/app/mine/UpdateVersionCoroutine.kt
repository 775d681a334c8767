package app.mine

/**
 * 版本检测。
 */
suspend fun MineViewModel.updateVersion(appType: Int) =
    retrofitManager.apiService.versionUpdate(appType)
