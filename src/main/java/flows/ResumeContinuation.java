/*
 * A continuation for ConfigLoader.load that, when resumed, stores the result, sets the top bit of
 * label and calls load again with itself. The low bits of label keep whatever state load recorded.
 */
package flows;

import app.coroutines.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public final ConfigLoader loader;
    public int label;

    public ResumeContinuation(ConfigLoader configLoader, ContinuationImpl completion) {
        super(completion);
        this.loader = configLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(this);
    }
}
