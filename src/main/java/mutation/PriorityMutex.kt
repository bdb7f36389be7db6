package mutation

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

enum class MutationPriority { LOW, DEFAULT, HIGH }

/** A mutation of some [priority], run by [job]. */
class Mutation(val priority: MutationPriority, val job: Job)

/** Runs one mutation at a time; the [currentMutation] is the latest one let in. */
class PriorityMutex {
    val mutex = Mutex()
    val currentMutation = AtomicReference<Mutation?>(null)

    companion object {
        /** Makes [mutation] current and cancels the one it replaces, unless that one has a higher priority: then [mutation] is cancelled. */
        @JvmStatic
        fun tryMutateOrCancel(priorityMutex: PriorityMutex, mutation: Mutation) {
            while (true) {
                val current = priorityMutex.currentMutation.get()
                if (current != null && current.priority > mutation.priority) {
                    throw CancellationException("A mutation of priority ${current.priority} is running")
                }
                if (priorityMutex.currentMutation.compareAndSet(current, mutation)) {
                    current?.job?.cancel()
                    return
                }
            }
        }
    }
}
