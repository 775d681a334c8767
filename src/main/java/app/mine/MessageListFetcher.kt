/*
 * Suspends to fetch one page of messages from the API.
 */
package app.mine

suspend fun MineViewModel.fetchMessageList(page: Int, size: Int) = retrofitManager.apiService.messageList(page, size)
