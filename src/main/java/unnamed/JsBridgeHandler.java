package unnamed;

/**
 * error and success are forwarded to the OperationResult that each subclass supplies.
 */
public abstract class JsBridgeHandler extends JsBridgeBase {
    @Override
    public void error(String really_code, String originMessage, Object data) {
        getOperationResult().error(really_code, originMessage, data);
    }

    @Override
    public void success(Object data) {
        getOperationResult().success(data);
    }

    @Override
    public abstract String getMethod();

    @Override
    public abstract <T> T getArgument(String function_argument);

    protected abstract OperationResult getOperationResult();

}
