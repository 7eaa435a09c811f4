// Stand-in for the Kotlin runtime's lambda base class (library piece), written from its callers.
package lambdas;

import kotlin.jvm.functions.Function0;

public abstract class LambdaFunction<R> implements Function0<R> {
}
