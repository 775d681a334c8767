package app.sequence

import java.util.NoSuchElementException

/**
 * 生成器序列的实现类。
 *
 * 该类实现了 [Sequence<T>] 接口，并根据传入的初始值设定器和序列生成器构造一个惰性序列。
 * 它通过维护内部状态逐步生成序列中的每一个元素。
 *
 * @param initialValue 用于获取序列第一个元素的值生产者函数。
 * @param getNextValue 从前一个元素推导出下一个元素的函数，用于持续生成后续元素。
 */
internal class GeneratorSequence<T : Any>(
  private val initialValue: () -> T?,
  private val getNextValue: (T) -> T?
) : Sequence<T> {

  /**
   * 创建一个用于遍历该序列的迭代器。
   *
   * 迭代过程根据当前状态决定是否请求下一个元素，
   * 并使用 `initialValue` 和 `getNextValue` 来进行元素的生成控制。
   */
  override fun iterator(): Iterator<T> = object : Iterator<T> {
    private var state = -2 // -2表示未开始, -1: 计算下一个元素, 0: 已完成, 1: 已准备好
    private var value: T? = null

    /**
     * 根据当前状态计算下一个元素。
     *
     * 如果是第一次调用，则使用初始值函数；否则通过下一步函数基于上一个元素进行推算。
     */
    private fun computeNext() {
      // value!! holds here because state becomes -1 only in next(), after a non-null value was
      // returned.
      value = if (state == -2) initialValue() else getNextValue(value!!)
      state = if (value == null) 0 else 1 // 如果值为null则设置为完成状态，否则设为准备好的状态
    }

    /**
     * 判断是否存在下一个元素。
     *
     * 根据当前状态可能会触发一次元素计算过程。
     */
    override fun hasNext(): Boolean {
      // After the first null, state stays 0, so neither function is called again.
      if (state < 0) {
        computeNext()
      }
      return state == 1
    }

    /**
     * 获取下一个元素。
     *
     * 如果尚未准备好下一个元素，则会触发计算；若没有更多元素则抛出异常。
     */
    override fun next(): T {
      if (state < 0) {
        computeNext()
      }
      if (state == 0) {
        throw NoSuchElementException()
      }
      val result = value as T
      // This makes the next hasNext or next call getNextValue on this element.
      state = -1 // 下次调用前需要重新计算
      return result
    }
  }
}
