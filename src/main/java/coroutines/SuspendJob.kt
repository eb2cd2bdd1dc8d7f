package coroutines

/** A server job that Java code starts through CoroutineLauncher. */
interface SuspendJob {
    /**
     * This runs inside the launched coroutine, so cancelling the scope cancels it at its next
     * suspension point.
     */
    suspend fun run()
}
