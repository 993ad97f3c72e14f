package coroutines.internal;

import continuations.Continuation;
import continuations.CoroutineContext;
import continuations.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends BaseContinuation {
    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
    public RestrictedContinuation(Continuation<Object> completion) {
        super(completion);
        // A non-null completion must use EmptyCoroutineContext to match getContext. The check is
        // by identity, so only that singleton passes. A null completion is not checked.
        if (completion!=null) {
            if (!(completion.getContext() == EmptyCoroutineContext.INSTANCE)) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
            }
        }
    }
}
