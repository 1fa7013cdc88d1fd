package callbacks;

/**
 * Kotlin's Function0 under the name the Java lambdas import it by: a Callback0 is a Kotlin function of 0 argument(s).
 */
public interface Callback0 extends kotlin.jvm.functions.Function0<Object> {
}
