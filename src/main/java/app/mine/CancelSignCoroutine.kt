package app.mine

/**
 * 取消签约。
 */
suspend fun MineViewModel.cancelSign(contractId: Long?) =
    retrofitManager.apiService.cancelSign(contractId)
