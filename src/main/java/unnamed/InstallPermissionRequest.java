/*
 * Asks for the permission to install packages. It either finishes at once when the permission is
 * already held, or shows a rationale whose executor path sends a bridge request and checks the
 * permission again when that request calls back.
 */
package unnamed;

import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.bridge.BridgeRequest;
import com.yanzhenjie.permission.bridge.RequestManager;

/**
 * <p>Apps ask permission to install other apps.</p>
 */
class InstallPermissionRequest extends InstallRequestBase implements RequestExecutor, BridgeRequest.Callback {

    private RequestHost host;

    InstallPermissionRequest(RequestHost host) {
        super(host);
        this.host = host;
    }

    @Override
    public void cancel() {
        // Cancelling the rationale reports failure without sending any request.
        callbackFailed();
    }

    @Override
    public void execute() {
        BridgeRequest request = new BridgeRequest(host);
        // request type for the install-packages permission
        request.setType(3);
        request.setCallback(this);
        // The result arrives later through onCallback, because this object is the request's
        // callback.
        RequestManager.get().add(request);
    }

    @Override
    public void onCallback() {
        if (host.canRequestPackageInstalls()) {
            // Success is reported before the install is started.
            callbackSucceed();
            install();
        } else {
            callbackFailed();
        }
    }

    @Override
    public void start() {
        if (host.canRequestPackageInstalls()) {
            callbackSucceed();
            install();
        } else {
            // Passes this object as the RequestExecutor, so the rationale can continue with
            // execute() or stop with cancel().
            showRationale(this);
        }
    }
}
