package app.mine

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.base.ConsumableEvent
import com.belnevel.common.bean.BindCardBean
import com.belnevel.common.bean.CardBean
import com.belnevel.common.bean.CreatePayBean
import com.belnevel.common.bean.CustomerWorkBean
import com.belnevel.common.bean.MessageBean
import com.belnevel.common.bean.PageData
import com.belnevel.common.bean.SignOrderQueryRsp
import com.belnevel.common.bean.SignRecordBean
import com.belnevel.common.bean.SignStatusRsp
import com.belnevel.common.bean.SignUserRsp
import com.belnevel.common.bean.UpdateVesionBean

class MineViewModel : BaseViewModel() {
    val bindCardResult = MutableLiveData<BindCardBean>()

    val signUserResult = MutableLiveData<SignUserRsp?>()

    fun loadCustomerWorks(curPage: Int) {
        viewModelScope.ddsafeLaunch(
            {
                retrofitManager.apiService.getCustomerWorkList(curPage, null, null)
            },
            {
                // Pairs the list with the page it was requested for so observers can tell which
                // page arrived. Missing data becomes an empty list, never null. Set on the main
                // thread, so a response that lands in the same pass as another is not dropped.
                customerWorks.value = curPage to (it.data ?: emptyList())
            }, null, HttpErrorHandler
        )
    }

    /**
     * Fills DictionaryCache with the "point_price" tiers, then posts that key to pointPrice.
     */
    fun loadPointPrice() {
        viewModelScope.ddsafeLaunch(
            { serviceDictData("point_price") }, PointPriceHandler(this), null, HttpErrorHandler
        )
    }

    /**
     * 版本检测：结果写入 updateVersion，无新版本时内容为 null。
     */
    fun checkUpdateVersion(versionCode: Int) {
        viewModelScope.ddsafeLaunch(
            { updateVersion(versionCode) }, ResponseResultHandler(this), null, VersionCheckErrorHandler.INSTANCE
        )
    }

    /**
     * 积分充值下单：payChannel 与所选档位的字典 id，结果经 createPayResult 发出。
     */
    fun createPointRechargePay(payChannel: Int, dictId: Long) {
        viewModelScope.ddsafeLaunch(
            { createPointRechargeOrder(payChannel, dictId) }, CreatePayHandler(this), null, HttpFailureReporter.INSTANCE
        )
    }

    /**
     * First is the requested page number, second is that page's items.
     */
    val customerWorks = MutableLiveData<Pair<Int, List<CustomerWorkBean>>>()

    val cards = MutableLiveData<List<CardBean>?>()

    val cardUnbindResult = MutableLiveData<Unit?>()

    /** 积分单价 */
    val pointPrice = MutableLiveData<String?>()

    /**
     * Wrapped in ConsumableEvent so each payment result is handled once. It is nullable so clear()
     * can reset it.
     */
    val createPayResult = MutableLiveData<ConsumableEvent<CreatePayBean>?>()

    fun clear() {
        // setValue, not postValue, so the reset happens at once and must run on the main thread.
        // Clearing stops a re-attached observer from receiving the previous payment result again.
        createPayResult.value = null
    }

    val signRecords = MutableLiveData<List<SignRecordBean>>()

    val signOrderQuery = MutableLiveData<SignOrderQueryRsp?>()

    val signCancelResult = MutableLiveData<Unit?>()

    val signStatus = MutableLiveData<SignStatusRsp>()

    val operationSuccess = MutableLiveData<Boolean>()

    /** 消息列表 */
    val messages = MutableLiveData<PageData<MessageBean>>()

    val messageId = MutableLiveData<Long?>()

    /**
     * A single stateless instance is shared as the failure callback of every request in this
     * class.
     */
    object HttpErrorHandler : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Log.e("http", p1.toString(), p1)
        }

    }

    /** 更新版本 */
    val updateVersion = MutableLiveData<ConsumableEvent<UpdateVesionBean?>?>()


}
