/*
 * Callback taking two floats that launches a SequentialDelayJob in the captured coroutine scope
 * and returns Unit at once, without waiting for the job.
 */
package app.editor.timeline;

import coroutines.CoroutineScopes;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class HostActionHandler implements Function2 {
  public final int kind;
  public final CoroutineScope host;

  public HostActionHandler(final CoroutineScope host, final int kind) {
      this.kind = kind;
      this.host = host;
  }

  @Override
  public final Object invoke(final Object first, final Object second) {
      // Both arguments must be non-null Floats, or unboxing fails before anything is launched.
      float firstValue = (Float)first;
      float secondValue = (Float)second;
      int value = kind;
      // The job receives the second value before the first; kind 0 passes 1 as the job's last
      // argument, and any other kind passes 0.
      switch (value) {
         case 0 :
            CoroutineScopes.launch(host, null, null, new SequentialDelayJob(secondValue, firstValue, null, 1), 3);
            break;
         default :
            CoroutineScopes.launch(host, null, null, new SequentialDelayJob(secondValue, firstValue, null, 0), 3);
            break;
      }
      return Unit.INSTANCE;
   }
}
