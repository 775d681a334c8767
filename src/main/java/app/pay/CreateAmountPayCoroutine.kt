package app.pay

class CreateAmountPayCoroutine(
  private val viewModel: PayViewModel,
  private val payChannel: Int,
  private val payType: Int? = null,
  private val payTypeId: Long? = null,
  private val vipConfId: Long? = null,
) {
  /**
   * Only payChannel is required. Null payType, payTypeId and vipConfId are passed through to the
   * request as they are; no dictId is sent for a VIP order.
   */
  suspend operator fun invoke() =
    viewModel.retrofitManager.apiService.createOrderAmount(payChannel, null, payType, payTypeId, vipConfId)
}
