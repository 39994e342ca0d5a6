/*
 * Input node contract: invoke handles an event result with a continuation, suspend-style.
 */
package app.callbacks2;

import app.coroutines.BaseContinuation;

import app.events.EventData;

import app.input.InputNode;
import app.input.InputScope;

public interface ResultCallback extends InputNode {
    Object invoke(InputScope scope, EventData result, BaseContinuation continuation);
}
