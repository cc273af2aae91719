package unnamed;

/**
 * A simple interface for a queue containing elements of type {@code T} with
 * a {@link #clear()} method included.
 *
 * @param <T> the element type
 */
public interface SimpleQueue<T> {

    boolean offer(T value);

    /**
     * poll may throw a checked exception, so callers must handle or propagate it.
     */
    T poll() throws Exception;

    boolean isEmpty();

    void clear();
}
