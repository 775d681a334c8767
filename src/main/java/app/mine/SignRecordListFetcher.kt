/*
 * Suspends to fetch the sign records list from the API.
 */
package app.mine

suspend fun MineViewModel.fetchSignRecordList() = retrofitManager.apiService.getSignRecordList()
