/*
 * Forwards each success or error reply to the OperationResult a subclass supplies; subclasses also
 * supply the method name and the arguments looked up by key.
 */
package unnamed;

public abstract class JsBridgeHandler extends JsBridgeBase {
    @Override
    public void error(String errorCode, String errorMessage, Object data) {
        getOperationResult().error(errorCode, errorMessage, data);
    }

    @Override
    public void success(Object data) {
        getOperationResult().success(data);
    }

    @Override
    public abstract String getMethod();

    @Override
    public abstract <T> T getArgument(String key);

    protected abstract OperationResult getOperationResult();

}
