package app.mine

/**
 * 获取卡列表。
 */
suspend fun MineViewModel.getCardList() =
    retrofitManager.apiService.getCardList()
