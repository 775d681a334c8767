package app.mine

/**
 * 签约申请：起止日期转换为 Long 后调用 signApply 接口。
 */
suspend fun MineViewModel.signApply(applicantId: String, beginDate: String, name: String, idCard: String, endDate: String) =
    retrofitManager.apiService.signApply(applicantId, beginDate.toLongOrNull(), name, idCard, endDate.toLongOrNull())
