/*
 * Defines suspendable jobs that, when invoked, add the pair of their host and case number to the
 * target's applied collection; SecondaryEffectJob only narrows the host to SecondaryEffectHost.
 */
package effects

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import targets.EffectTarget

open class EffectHost

class SecondaryEffectHost : EffectHost()

/** Effect number [caseId] of [host], applied to [target]. */
open class EffectJob(private val host: EffectHost, private val target: EffectTarget, continuation: Continuation<*>?, private val caseId: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.applied += host to caseId
    }
}

class SecondaryEffectJob(host: SecondaryEffectHost, target: EffectTarget, continuation: Continuation<*>?, caseId: Int) :
    EffectJob(host, target, continuation, caseId)
