package com.belnevel.common.bean

/**
 * The shape every api call answers: code and message from DuoDuoBaseModel, and the payload, which
 * may be null on any code.
 */
class DuoDuoGSBaseResponse<T> : DuoDuoBaseModel() {
    var data: T? = null
}
