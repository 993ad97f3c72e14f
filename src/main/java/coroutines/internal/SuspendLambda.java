/*
 * Base for suspend lambdas built on ContinuationImpl. It reports an arity of 2 for every subclass.
 */
package coroutines.internal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase<Object> {
    public final int arity;
    @Override
    public final int getArity() {
        return this.arity;
    }
    public SuspendLambda(Continuation completion) {
        super(completion);
        this.arity = 2;
    }

    @Override
    public final String toString() {
        String renderLambdaToString;
        // Without a completion, Reflection renders this object as a lambda; otherwise the
        // continuation's own toString is used.
        if (getCompletion() == null) {
            renderLambdaToString = Reflection.renderLambdaToString(this);
        } else {
             renderLambdaToString = super.toString();
        }
        return renderLambdaToString;
    }
}
