package app.dialog2

/**
 * 提交任务
 */
class MakeTaskSubmit(
    private val viewModel: MakeViewModel,
    private val imageName: String,
    private val materialId: Long,
    private val templateId: Long?,
    private val useType: Int,
) {
    /**
     * Exceptions are not caught here; templateId may be null.
     */
    suspend fun submit() = viewModel.retrofitManager.apiService.makeV1(
        imageName,
        materialId,
        templateId,
        useType
    )
}
