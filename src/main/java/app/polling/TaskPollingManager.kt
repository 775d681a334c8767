/*
 * Polls the server once a second for the status of queued work ids, using one shared coroutine.
 * addWork queues an id and starts the loop when no job is active. Each pass fetches every pending
 * id, posts a WorkStatus event for each finished work, and removes that work's id. The loop ends
 * when no ids remain and sets pollingJob to null. The object's monitor guards both pendingIds and
 * pollingJob.
 */
package app.polling

import android.util.Log
import com.belnevel.common.bean.CustomerWorkBean
import com.jeremyliao.liveeventbus.LiveEventBus
import app.network.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 任务状态轮询管理器
 */
object TaskPollingManager {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  private var pollingJob: Job? = null
  private val pendingIds = mutableSetOf<Long>()
  private val retrofitManager = ApiClient.instance

  fun addWork(id: Long) {
    synchronized(this) {
      // A duplicate id makes add return false, so no start is attempted.
      if (pendingIds.add(id)) {
        ensurePolling()
      }
    }
  }

  private fun ensurePolling() {
    synchronized(this) {
      if (pendingIds.isEmpty() || (pollingJob?.isActive == true)) return
      pollingJob = scope.launch {
        while (true) {
          if (coroutineContext[Job]?.isActive == false) break
          val currentIds = synchronized(this@TaskPollingManager) { pendingIds.toList() }
          if (currentIds.isEmpty()) break
          // A failed request or a nonzero code yields an empty list, so the ids stay pending and
          // are polled again after the delay.
          val works = pollCustomerWorks(currentIds)
          works.forEach { work ->
            work.id?.let { id ->
              if (work.isPollingFinished()) {
                LiveEventBus.get("task_ws_event", WorkStatus::class.java)
                  .post(WorkStatus.Work(work))
                synchronized(this@TaskPollingManager) { pendingIds.remove(id) }
              }
            }
          }
          if (synchronized(this@TaskPollingManager) { pendingIds.isEmpty() }) {
            break
          }
          delay(1000)
        }
        synchronized(this@TaskPollingManager) {
          pollingJob = null
        }
      }
    }
  }

  suspend fun pollCustomerWorks(ids: List<Long>): List<CustomerWorkBean> {
    return try {
      val response = retrofitManager.apiService.getCustomerWorkList(null, null, ids)
      if (response.code == "0") {
        response.data ?: emptyList()
      } else {
        Log.e(
          "TaskPolling",
          "任务状态轮询业务失败: code=${response.code}, message=${response.message}"
        )
        emptyList()
      }
    } catch (e: Throwable) {
      Log.e("TaskPolling", "任务状态轮询失败: ${e.message}", e)
      emptyList()
    }
  }
}
