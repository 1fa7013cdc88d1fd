package callbacks;

/**
 * Kotlin's Function2 under the name the Java lambdas import it by: a Callback2 is a Kotlin function of 2 argument(s).
 */
public interface Callback2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
