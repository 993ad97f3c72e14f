/*
 * Base continuation that carries a coroutine context and caches an intercepted form of itself. The
 * context comes from the completion unless one is given explicitly. releaseIntercepted hands the
 * cached continuation back to the context's interceptor and then marks the cache as completed.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import checks.Preconditions;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    public final CoroutineContext _context;
    public transient Continuation<Object> intercepted;
    @Override
    public final CoroutineContext getContext() {
        CoroutineContext context = this._context;
        Preconditions.checkNotNull(context);
        return context;
    }
    public ContinuationImpl(Continuation<Object> completion) {
        super(completion);
        // A null completion leaves the context null, and getContext then fails its non-null check.
        this._context = completion!=null ? completion.getContext() : null;
    }
    public ContinuationImpl(Continuation<Object> completion, CoroutineContext ctx) {
        super(completion);
        this._context = ctx;
    }

    @Override
    public final void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        // Skipped if nothing was intercepted or if interception returned this object itself, since
        // there is then nothing separate to release.
        if (intercepted != null && intercepted != this) {
            CoroutineContext context = this._context;
            Preconditions.checkNotNull(context);
            // The context must hold an interceptor, because a distinct intercepted continuation
            // can only come from one.
            CoroutineContext.Element interceptorElement = context.get(ContinuationInterceptor.Key);
            Preconditions.checkNotNull(interceptorElement);
            ((ContinuationInterceptor) interceptorElement).releaseInterceptedContinuation(intercepted);
        }
        // Set even when nothing was released, marking this continuation as finished with
        // interception.
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
