/*
 * Rethrows an exception only after a real suspension. It queues a task on Dispatchers.Default that
 * resumes the caller, through the caller's own dispatcher, with that exception.
 */
package retrofit.ext

import kotlinx.coroutines.Dispatchers

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

// Suspends first and rethrows the exception from a dispatched task.
internal suspend fun suspendAndThrow(exception: Exception): Nothing = suspendCoroutineUninterceptedOrReturn {
    Dispatchers.Default.dispatch(it.context, Runnable {
        it.intercepted().resumeWithException(exception)
    })
    // Returning this marker makes the caller wait until the dispatched task resumes it.
    COROUTINE_SUSPENDED
}
