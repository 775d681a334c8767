package app.pay

import androidx.lifecycle.MutableLiveData
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.base.ConsumableEvent
import com.belnevel.common.bean.CreatePayBean
import com.belnevel.common.bean.DdVipListBean
import com.belnevel.common.bean.PayConfigBean
import com.belnevel.common.bean.VipPayTypeRsp

class PayViewModel : BaseViewModel() {

  val vipList = MutableLiveData<List<DdVipListBean>>()
  val payConfigList = MutableLiveData<List<PayConfigBean>>()

  private val createPayResult = MutableLiveData<ConsumableEvent<CreatePayBean>>()
  fun getCreatePayResult(): MutableLiveData<ConsumableEvent<CreatePayBean>> {
    return createPayResult
  }
  fun clearPayResult() {
    // Observers then receive null, so they must accept a null value.
    createPayResult.value = null
  }

  //获取会员支付方式列表
  fun payConfigList(id: Long){
    viewModelScope.ddsafeLaunch({
      retrofitManager.apiService.vipPayTypeList(id)
    }, { bean ->
      payConfigList.postValue((bean.data ?: emptyList()).sortedWith(VipPayTypeComparator())
        .map {
          // Each missing field falls back in order. For example, payType tries payConfId, then
          // payTypeId, then 0.
          PayConfigBean(
            type = (it.payType ?: 0).toString(),
            payType = (it.payConfId ?: it.payTypeId)?.toInt() ?: 0,
            platform = it.method ?: 0,
            platformName = it.name ?: "",
            mothed = it.type ?:it.payType?:0,
            payTypeId = it.payType ?: it.type ?:0,
            contractIds = it.payTypeId ?:0,
            vipPayRelId = it.vipPayRelId ?: it.payTypeId?:0
          )
        }.toMutableList())
    })
    { throwable ->
      http(throwable)
    }
  }

  class VipPayTypeComparator : Comparator<VipPayTypeRsp> {
    override fun compare(o1: VipPayTypeRsp?, o2: VipPayTypeRsp?): Int {
      val a = calculateScore(o1?.method, o1?.payType)
      val b = calculateScore(o2?.method, o2?.payType)
      // Comparing b to a sorts the highest score first.
      return b.compareTo(a)

    }

    /**
     * Examples: method 2 with payType 3 scores 203, method 1 alone scores 100, payType alone
     * scores 90, and neither scores 0.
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
