package app.dialog2

import androidx.lifecycle.t_2
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.bean.GenerationsRsp
import com.belnevel.common.bean.TemplateDetailVO

/**
 * 制作一个VM
 */
open class MakeViewModel : BaseViewModel() {
    val generations = t_2<GenerationsRsp>()
    val prompt = t_2<String>()
    val submitSignal = t_2<Unit>()
    val cancelSignal = t_2<Unit>()
    val waitTime = t_2<String>()
    val position = t_2<String>()

    val modelId = t_2<String>()
    val templateDetail = t_2<TemplateDetailVO>()
    val detailPair = t_2<Pair<Int?, TemplateDetailVO>>()
    val detailState = t_2<TemplateDetailPageResult>()

    /**
     * detailState is posted only when opType is non-null. Its last argument is true for any
     * response, even with null data, and false on error or exception.
     */
    fun loadTemplateDetail(
        current: Int?,
        keyword: Long?,
        typeId: Long?,
        opType: Int?,
        equip: Long?,
    ) {
        ddsafeLaunch(getViewModelScope(), {
            getRetrofitManager().apiService.templateDetail(current, keyword, typeId, opType, equip)
        }, { data ->
            val detail = data.data
            // templateDetail also receives null, while detailPair skips null details.
            templateDetail.postValue(detail)
            if (detail != null) {
                // Pairs the detail with the page it was requested for, so observers can match
                // results to `current`.
                detailPair.postValue(Pair(current, detail))
            }
            opType?.let {
                if (detail != null) {
                    detailState.postValue(
                        TemplateDetailPageResult(current, it, detail, true)
                    )
                } else {
                    detailState.postValue(
                        TemplateDetailPageResult(current, it, null, true)
                    )
                }
            }
        }, { error ->
            opType?.let {
                detailState.postValue(
                    TemplateDetailPageResult(current, it, null, false)
                )
            }
        }, { throwable ->
            opType?.let {
                detailState.postValue(
                    TemplateDetailPageResult(current, it, null, false)
                )
            }
        })
    }
}
