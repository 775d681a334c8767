package app.mine

/**
 * 积分充值下单，其余参数使用接口默认值。
 */
suspend fun MineViewModel.createPointRechargePay(type: Int, amount: Long) =
    retrofitManager.api.createPointRechargePay(type, amount)
