/*
 * Suspension frame for Nc.h_2.d: invokeSuspend stores the incoming result in lastResult, ORs
 * Int.MIN_VALUE into label and calls Nc.h_2.d again with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.selection

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation(completion: Continuation<Any?>?) :
  ContinuationImpl(completion) {
  public var result: K0.I_2? = null

  public var owner: p4.o_2? = null

  public var reference: kotlin.jvm.internal.v_2? = null

  public var lastResult: Any? = null

  public var label = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.lastResult = result
    this.label = this.label or Int.MIN_VALUE
    return Nc.h_2.d(null, null, null, null, this)
  }
}
