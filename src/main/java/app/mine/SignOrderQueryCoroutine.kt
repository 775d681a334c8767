package app.mine

/**
 * 查询签约订单。
 */
suspend fun MineViewModel.signOrderQuery(orderId: String) =
    retrofitManager.apiService.signOrderQuery(orderId)
