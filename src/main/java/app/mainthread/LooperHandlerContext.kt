package app.mainthread

import android.os.Handler
import android.os.Looper

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher

/** A coroutine dispatcher that runs its blocks through a [Handler]. */
abstract class HandlerContextBase : CoroutineDispatcher()

/**
 * Dispatches onto [handler]'s looper. With [invokeImmediately] a block already on that looper runs
 * at once instead of being posted.
 */
class LooperHandlerContext(
  val handler: Handler,
  val name: String?,
  val invokeImmediately: Boolean,
) : HandlerContextBase() {
  override fun isDispatchNeeded(context: CoroutineContext): Boolean =
    !invokeImmediately || Looper.myLooper() != handler.looper

  override fun dispatch(context: CoroutineContext, block: Runnable) {
    handler.post(block)
  }

  override fun toString(): String = name ?: handler.toString()
}
