/*
 * Suspends to fetch one message's detail by its possibly null id.
 */
package app.mine

suspend fun MineViewModel.fetchMessageDetail(messageId: Long?) = retrofitManager.apiService.messageDetail(messageId)
