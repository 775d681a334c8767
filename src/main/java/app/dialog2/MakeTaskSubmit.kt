package app.dialog2

/**
 * 提交任务
 */
class MakeTaskSubmit(
    private val viewModel: MakeViewModel,
    private val prompt: String,
    private val templateId: Long,
    private val materialId: Long?,
    private val gender: Int,
) {
    /**
     * Exceptions are not caught here; materialId may be null.
     */
    suspend fun submit() = viewModel.getRetrofitManager().apiService.makeV1(
        prompt,
        templateId,
        materialId,
        gender
    )
}
