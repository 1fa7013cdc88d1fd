package callbacks;

/**
 * Kotlin's Function1 under the name the Java lambdas import it by: a Callback1 is a Kotlin function of 1 argument(s).
 */
public interface Callback1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
