package app.mine

/**
 * 检查签约状态。
 */
suspend fun MineViewModel.checkSigningStatus() =
    retrofitManager.apiService.checkSigning()
