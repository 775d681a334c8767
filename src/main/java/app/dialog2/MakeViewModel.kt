package app.dialog2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.bean.GenerationsRsp
import com.belnevel.common.bean.TemplateDetailVO
import kotlinx.coroutines.launch
import java.io.File

/**
 * 制作一个VM
 */
open class MakeViewModel : BaseViewModel() {
    @JvmField val generations = MutableLiveData<GenerationsRsp>()
    @JvmField val prompt = MutableLiveData<String>()
    @JvmField val submitSignal = MutableLiveData<Unit>()
    @JvmField val cancelSignal = MutableLiveData<Unit>()
    @JvmField val waitTime = MutableLiveData<String>()
    @JvmField val position = MutableLiveData<String>()

    @JvmField val modelId = MutableLiveData<String>()
    @JvmField val templateDetail = MutableLiveData<TemplateDetailVO>()
    @JvmField val detailPair = MutableLiveData<Pair<Int?, TemplateDetailVO>>()
    @JvmField val detailState = MutableLiveData<TemplateDetailPageResult>()

    /**
     * detailState is posted only when pageNum is non-null. Its last argument is true for any
     * response, even with null data, and false on error or exception.
     */
    fun loadTemplateDetail(
        sex: Int?,
        templateId: Long?,
        templateType: Long?,
        pageNum: Int?,
        selectedMaterialConfigId: Long?,
    ) {
        getViewModelScope().ddsafeLaunch({
            retrofitManager.apiService.templateDetail(sex, templateId, templateType, pageNum, selectedMaterialConfigId)
        }, { data ->
            val detail = data.data
            // templateDetail also receives null, while detailPair skips null details.
            templateDetail.postValue(detail)
            if (detail != null) {
                // Pairs the detail with the sex it was requested for, so observers can match
                // results to `sex`.
                detailPair.postValue(Pair(sex, detail))
            }
            pageNum?.let {
                if (detail != null) {
                    detailState.postValue(
                        TemplateDetailPageResult(sex, it, detail, true)
                    )
                } else {
                    detailState.postValue(
                        TemplateDetailPageResult(sex, it, null, true)
                    )
                }
            }
        }, { error ->
            pageNum?.let {
                detailState.postValue(
                    TemplateDetailPageResult(sex, it, null, false)
                )
            }
        }, { throwable ->
            pageNum?.let {
                detailState.postValue(
                    TemplateDetailPageResult(sex, it, null, false)
                )
            }
        })
    }

    /**
     * Uploads the picked image; the returned address goes to position, a failure to modelId.
     */
    fun startImageUpload(file: File) {
        getViewModelScope().ddsafeLaunch(
            { MakeImageUpload(file, this).upload() },
            UploadUrlHandler(this),
            null,
            UploadFailureHandler(this)
        )
    }

    /**
     * Submits the make request; the task goes to generations, point and other codes to
     * submitSignal, cancelSignal or prompt, a failure to prompt.
     */
    fun startMakeTask(imageKey: String, materialConfigId: Long, templateId: Long?, useType: Int) {
        getViewModelScope().ddsafeLaunch(
            { MakeTaskSubmit(this, imageKey, materialConfigId, templateId, useType).submit() },
            GenerationsHandler(this),
            MakeStatusHandler(this),
            MakeFailureHandler(this)
        )
    }

    fun loadWaitTime(taskId: Long) {
        viewModelScope.launch { MakeWaitTimeFetch(this@MakeViewModel, taskId).fetch() }
    }
}
