package app.mine

import app.display.getToken

/**
 * 注销账号：携带 token 调用 cancelLogin 接口。
 */
suspend fun MineViewModel.cancelAccount() =
    retrofitManager.apiService.cancelLogin(getToken(), "2026031707")
