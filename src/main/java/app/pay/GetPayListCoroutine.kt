/*
 * Fetches the VIP package list, sending the stored access token only when the account is completed
 * and null otherwise.
 */
package app.pay

import app.display.isAccountCompleted
import app.imagepicker.UserStore

class GetPayListCoroutine(private val viewModel: PayViewModel) {
  suspend operator fun invoke() = viewModel.retrofitManager.apiService.vipConfigList(
    if (isAccountCompleted()) UserStore.INSTANCE.getString(UserStore.INSTANCE.accessTokenKey) else null,
    "2026031707",
  )
}
