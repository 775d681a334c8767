package com.belnevel.common.bean

/**
 * Every field is nullable with a null default, so a record can be built from any subset of values
 * and readers must null-check each one. Times stay as unparsed strings.
 */
data class SignRecordBean(
        val agreementNo: String? = null,    // 签约编码
        val bankCard: String? = null,   // 银行卡号
        val bankCode: String? = null,   // 银行代码
        val bankName: String? = null,   // 银行名称
        val cancelTime: String? = null, // 解约时间
        val cancelType: Int? = null,    // 解约类型
        val createTime: String? = null, // 创建时间
        val customerId: Long? = null,   // 用户表ID
        val id: Long? = null,   // 主键
        val merNo: String? = null,  // 扣费商户号
        val mobile: String? = null, // 银行绑定的电话
        val nextPayTime: String? = null,    // 系统扣费day
        val nextPeriodTime: String? = null, // 系统下一次扣费时间
        val orderId: Long? = null,  // 支付方订单ID
        val payAccountId: Long? = null, // 扣费账号
        val payChannel: String? = null, // 支付渠道
        val payCount: Int? = null,
        val payMerId: Long? = null, // 扣费商户号
        val payType: Int? = null,   // 支付方式
        val realName: String? = null,   // 持卡人姓名
        val signStatus: Int? = null, // 签名状态
        val signTime: String? = null,   // 签约时间
        val updateTime: String? = null, // 修改时间
        val userCard: String? = null,   // 用户身份证号
        val vipConf: String? = null,    // vip配置
        val vipConfId: Long? = null // vip配置对应id
)
