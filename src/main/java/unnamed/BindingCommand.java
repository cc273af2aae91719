/*
 * Each constructor sets exactly one of the two actions and leaves the other null.
 */
package unnamed;

/**
 * A command a layout binds to a view event: execute() runs the action, execute(T) the consumer.
 */
public class BindingCommand<T> {
    private BindingAction execute;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /**
     * Falls back to the no-argument action, so an action-only command still reacts to events that
     * carry a value. A consumer-only command does nothing on execute().
     */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        } else {
            execute();
        }
    }
}
