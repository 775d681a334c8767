package app.pay

class CreateAmountPayCoroutine(
  private val viewModel: PayViewModel,
  private val payType: Int,
  private val type: Int? = null,
  private val payConfigId: Long? = null,
  private val payTypeId: Long? = null,
) {
  /**
   * Only payType is required. Null type, payConfigId and payTypeId are passed through to the
   * request as they are.
   */
  suspend operator fun invoke() =
    viewModel.retrofitManager.apiService.createOrderAmount(payType, type = type, payConfigId = payConfigId, payTypeId = payTypeId)
}
