package app.pay

import com.belnevel.common.bean.PayConfigBean

class CreateAlipaySignPayCoroutine(
  private val viewModel: PayViewModel,
  private val payConfig: PayConfigBean,
  private val vipConfId: Long,
) {
  /**
   * vipConfId is the id of the VIP package the signing order is created for.
   */
  suspend operator fun invoke() =
    viewModel.retrofitManager.apiService.alipaySignPay(
      payConfig.payType,
      payConfig.payTypeId,
      vipConfId
    )
}
