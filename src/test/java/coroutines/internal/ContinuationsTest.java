/*
 * Tests ContinuationImpl, RestrictedContinuation and SuspendLambda from this package through small
 * subclasses whose invokeSuspend just returns its input. Interceptor records each continuation
 * handed back to releaseInterceptedContinuation. The helper completion builds a do-nothing
 * continuation with a given context, from which the tested classes take their own context. The
 * tests cover releasing an intercepted continuation, the empty-context rule of
 * RestrictedContinuation, and how a SuspendLambda reports its arity and renders itself.
 */
package coroutines.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.functions.Function2;

import org.junit.Test;

public class ContinuationsTest {
    /**
     * Interceptor that returns each continuation unchanged and records every release, so tests can
     * count the releases that reached it.
     */
    static final class Interceptor extends AbstractCoroutineContextElement implements ContinuationInterceptor {
        final List<Continuation<?>> released = new ArrayList<>();

        Interceptor() {
            // Registering under ContinuationInterceptor.Key makes a context holding this element
            // yield it as its interceptor.
            super(ContinuationInterceptor.Key);
        }

        @Override
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
            return (Continuation<T>) continuation;
        }

        @Override
        public void releaseInterceptedContinuation(Continuation<?> continuation) {
            released.add(continuation);
        }
    }

    /**
     * Completion that ignores its results; only the context it carries matters.
     */
    static Continuation<Object> completion(CoroutineContext context) {
        return new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return context;
            }

            @Override
            public void resumeWith(Object result) {
            }
        };
    }

    static class Step extends ContinuationImpl {
        Step(Continuation<Object> completion) {
            super(completion);
        }

        @Override
        protected Object invokeSuspend(Object result) {
            return result;
        }
    }

    @Test
    public void continuationImplTakesItsContextAndReleasesTheInterceptedOne() {
        Interceptor interceptor = new Interceptor();
        // The step takes the completion's context, which here is the Interceptor alone.
        Step step = new Step(completion(interceptor));
        assertSame(interceptor, step.getContext());

        Continuation<Object> other = completion(interceptor);
        // With intercepted set to another continuation, releaseIntercepted hands that continuation
        // to the interceptor once and leaves CompletedContinuation.INSTANCE in its place.
        step.intercepted = other;
        step.releaseIntercepted();
        assertEquals(1, interceptor.released.size());
        assertSame(other, interceptor.released.get(0));
        assertSame(CompletedContinuation.INSTANCE, step.intercepted);

        // When intercepted is the step itself, release passes nothing to the interceptor, so the
        // count stays at 1.
        step.intercepted = step;
        step.releaseIntercepted();
        assertEquals(1, interceptor.released.size());
        // With a null completion there is no context to take, so getContext throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new Step(null).getContext());
    }

    @Test
    public void restrictedContinuationAcceptsOnlyTheEmptyContext() {
        RestrictedContinuation ok = new RestrictedContinuation(completion(EmptyCoroutineContext.INSTANCE)) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        };
        assertSame(EmptyCoroutineContext.INSTANCE, ok.getContext());
        // A completion whose context holds an interceptor is rejected at construction with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new RestrictedContinuation(completion(new Interceptor())) {
            @Override
            protected Object invokeSuspend(Object result) {
                return result;
            }
        });
    }

    static final class Lambda extends SuspendLambda implements Function2<Object, Object, Object> {
        Lambda(Continuation<Object> completion) {
            super(completion);
        }

        @Override
        public Object invoke(Object a, Object b) {
            return a;
        }

        @Override
        protected Object invokeSuspend(Object result) {
            return result;
        }
    }

    @Test
    public void suspendLambdaHasArityTwoAndRendersByItsBinding() {
        // Without a completion, toString renders the Function2 type with its three Object
        // parameters. With a completion, it renders as a continuation.
        Lambda unbound = new Lambda(null);
        assertEquals(2, unbound.getArity());
        assertEquals("Function2<java.lang.Object, java.lang.Object, java.lang.Object>", unbound.toString());
        assertTrue(new Lambda(completion(EmptyCoroutineContext.INSTANCE)).toString().startsWith("Continuation at "));
    }
}
