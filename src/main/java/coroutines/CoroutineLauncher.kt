package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts SuspendJobs from Java: launch(scope, null, job, 3) runs job.run() in the scope. An instance is
 * the repository handed to the view models through ViewModelFactory.
 */
class CoroutineLauncher {
    companion object {
        @JvmStatic
        fun launch(scope: CoroutineScope, context: CoroutineContext?, job: SuspendJob, flags: Int): Job =
            scope.launch(context ?: EmptyCoroutineContext) { job.run() }
    }
}
