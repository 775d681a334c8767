package app.mine

/**
 * 积分充值下单：按支付渠道与档位的字典 id 下单，其余参数使用接口默认值。
 */
suspend fun MineViewModel.createPointRechargeOrder(payChannel: Int, dictId: Long) =
    retrofitManager.apiService.createOrderAmount(payChannel, dictId, null, null, null)
