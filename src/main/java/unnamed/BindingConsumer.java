/*
 * One-argument callback that BindingCommand runs from execute(T) with the bound value.
 */
package unnamed;

/**
 * A command's action that takes the bound value (e.g. the text of an edit box).
 */
public interface BindingConsumer<T> {
    void call(T t);
}
