package app.network

/**
 * The JSON body of BaofooApi.confirmSignRequest: the order number and the SMS code, under the keys
 * that bindComfirm sends.
 */
data class ConfirmSignBody(val orderNum: String, val smsCode: String)
