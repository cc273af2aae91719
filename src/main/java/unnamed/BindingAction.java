/*
 * No-argument callback that BindingCommand runs from execute().
 */
package unnamed;

/**
 * A command's action without an argument.
 */
public interface BindingAction {
    void call();
}
