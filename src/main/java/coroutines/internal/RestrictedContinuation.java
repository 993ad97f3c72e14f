/*
 * Base for coroutines with restricted suspension. Their context is always EmptyCoroutineContext,
 * and the constructor throws IllegalArgumentException for any completion whose context differs.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class RestrictedContinuation extends BaseContinuationImpl {
    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
    public RestrictedContinuation(Continuation<Object> completion) {
        super(completion);
        // A null completion is accepted without a check.
        if (completion!=null) {
            if (!(completion.getContext() == EmptyCoroutineContext.INSTANCE)) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
            }
        }
    }
}
