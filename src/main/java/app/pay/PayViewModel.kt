/*
 * Keeps pay-screen state in LiveData: the VIP list, the sorted pay-method list and the
 * created-order result as a ConsumableEvent. loadPayConfigList fetches pay methods for an id,
 * sorts them with VipPayTypeComparator, maps each into a PayConfigBean and posts the list.
 * onPayFinished resets the order result to null.
 */
package app.pay

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.base.ConsumableEvent
import com.belnevel.common.bean.CreatePayBean
import com.belnevel.common.bean.DdVipListBean
import com.belnevel.common.bean.PayConfigBean
import com.belnevel.common.bean.VipPayTypeRsp

class PayViewModel : BaseViewModel() {

  @JvmField
  val vipList = MutableLiveData<List<DdVipListBean>>()
  val payConfigList = MutableLiveData<List<PayConfigBean>>()

  @JvmField
  val createPayResult = MutableLiveData<ConsumableEvent<CreatePayBean>>()
  fun getCreatePayResult(): MutableLiveData<ConsumableEvent<CreatePayBean>> {
    return createPayResult
  }
  fun clearPayResult() {
    // Observers then receive null rather than an event, so they must handle it; setValue also
    // needs the main thread.
    createPayResult.value = null
  }

  // Every SDK pay outcome (success, cancel, error) clears the order it was started for.
  fun onPayFinished() {
    clearPayResult()
  }

  //获取会员支付方式列表
  fun loadPayConfigList(id: Int){
    // A null data list posts an empty list; the error lambda only logs and posts nothing.
    viewModelScope.ddsafeLaunch({
      retrofitManager.apiService.vipPayTypeList(id.toLong())
    }, { bean ->
      payConfigList.postValue((bean.data ?: emptyList()).sortedWith(VipPayTypeComparator())
        .map {
          // Each missing field falls back in order. For example, id tries payConfId, then
          // payTypeId, then 0.
          PayConfigBean(
            channel = (it.payType ?: 0).toString(),
            id = (it.payConfId ?: it.payTypeId)?.toInt() ?: 0,
            method = it.method ?: 0,
            name = it.name ?: "",
            type = it.type ?:it.payType?:0,
            payType = it.payType ?: it.type ?:0,
            payTypeId = it.payTypeId ?:0,
            vipPayRelId = it.vipPayRelId ?: it.payTypeId?:0
          )
        }.toMutableList())
    })
    { throwable ->
      Log.e("http", throwable.message, throwable)
    }
  }

  class VipPayTypeComparator : Comparator<VipPayTypeRsp> {
    override fun compare(o1: VipPayTypeRsp?, o2: VipPayTypeRsp?): Int {
      val a = calculateScore(o1?.method, o1?.payType)
      val b = calculateScore(o2?.method, o2?.payType)
      // Comparing b to a puts higher scores first; for example, method 2 with payType 3 scores 203
      // and sorts before a payType-only entry, which scores 90.
      return b.compareTo(a)

    }

    /**
     * A nonzero method scores method*100 plus any nonzero payType; otherwise a nonzero payType
     * alone scores 90, and anything else scores 0.
     */
    private fun calculateScore(method: Int?, payType: Int?): Int {
      return when {
        method != null && method != 0 -> {
          if (payType != null && payType != 0) method * 100 + payType
          else method * 100 // method有值, payType为0
        }
        payType != null && payType != 0 -> {
          return 90
        }
        else -> {
          return 0
        }
      }
    }
  }

}
