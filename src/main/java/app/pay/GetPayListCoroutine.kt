package app.pay

import com.ralnevan.app.display.isAccountCompleted
import app.imagepicker.UserStore

class GetPayListCoroutine(private val viewModel: PayViewModel) {
  suspend operator fun invoke() = viewModel.retrofitManager.apiService.vipConfigList(
    token = if (isAccountCompleted()) UserStore.getString(UserStore.accessTokenKey) else null,
    "2026031707",
  )
}
