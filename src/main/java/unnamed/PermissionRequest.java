/*
 * Checks a set of runtime permissions off the main thread and reports the outcome. permission()
 * fills the list, and start() filters it, finds the denied permissions in a background
 * LoadingTask, then reports on the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PermissionRequest extends PermissionRequestBase {

    /**
     * One static checker shared by every request.
     */
    private static final PermissionChecker2 checker = new StrictPermissionChecker();


    private RequestHost host;

    private List<String> permissions;

    PermissionRequest(RequestHost host) {
        super(host);
        this.host = host;
    }

    @Override
    public RequestBuilder2 permission(String... permissions) {
        // Each call replaces any list set before rather than adding to it.
        this.permissions = new ArrayList<>();
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    @Override
    public RequestBuilder2 permission(String[]... permissions) {
        this.permissions = new ArrayList<>();
        // Flattens the groups in order, so {A,B},{C} becomes [A,B,C].
        for (String[] permission : permissions) {
            this.permissions.addAll(Arrays.asList(permission));
        }
        return this;
    }

    @Override
    public void start() {
        // Filtering happens before the background task, and the task reads the filtered field.
        permissions = PermissionRequestBase.filterPermissions(permissions);
        new LoadingTask<List<String>>(host.getContext()) {
            @Override
            protected List<String> doInBackground(Void... params) {
                return PermissionRequestBase.getDeniedPermissions(checker, host, permissions);
            }

            @Override
            protected void onResult(List<String> result) {
                // An empty denied list reports success with the whole requested list. Otherwise
                // only the denied names are reported as failures.
                if (result.isEmpty()) {
                    callbackSucceed(permissions);
                } else {
                    callbackFailed(result);
                }
            }
        }.execute();
    }
}
