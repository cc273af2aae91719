package unnamed;

/**
 * A functional interface that takes five values and returns another value, possibly
 * throwing an exception.
 *
 * @param <T1> the first value type
 * @param <T2> the second value type
 * @param <T3> the third value type
 * @param <T4> the fourth value type
 * @param <T5> the fifth value type
 * @param <R> the result type
 */
public interface Function5<T1, T2, T3, T4, T5, R> {
  /**
   * Implementations may throw any checked exception, which callers must handle or propagate.
   */
  R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5) throws Exception;
}
