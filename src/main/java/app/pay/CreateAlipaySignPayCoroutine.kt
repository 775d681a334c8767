package app.pay

import com.belnevel.common.bean.PayConfigBean

class CreateAlipaySignPayCoroutine(
  private val viewModel: PayViewModel,
  private val payConfig: PayConfigBean,
  private val amount: Long,
) {
  /**
   * The amount argument is sent to the API as vipPayRelId, not as a price.
   */
  suspend operator fun invoke() =
    viewModel.retrofitManager.apiService.alipaySignPay(
      type = payConfig.payType,
      payTypeId = payConfig.payTypeId,
      vipPayRelId = amount
    )
}
