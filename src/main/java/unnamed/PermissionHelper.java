/*
 * request first checks every permission itself and calls onGrant at once when all are held.
 * Otherwise it adds a headless RequestFragment that carries the permissions and the callback. That
 * fragment asks the system in onCreate, reports the outcome in onRequestPermissionsResult and then
 * removes itself.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Asks for runtime permissions on behalf of a page (an activity or a fragment) and reports the
 * outcome: onGrant when every permission is held, onDenied otherwise.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGrant();

        void onDenied();
    }

    public static void request(Object lifecycleProvider, PermissionCallback callback, String... permissions) {
        FragmentActivity activity;
        FragmentManager manager;
        // A fragment provider uses its child manager, so the request fragment lives and dies with
        // that fragment.
        if (lifecycleProvider instanceof FragmentActivity) {
            activity = (FragmentActivity) lifecycleProvider;
            manager = activity.getSupportFragmentManager();
        } else if (lifecycleProvider instanceof Fragment) {
            activity = ((Fragment) lifecycleProvider).requireActivity();
            manager = ((Fragment) lifecycleProvider).getChildFragmentManager();
        } else {
            // Any other provider, including null, returns without calling either callback method.
            return;
        }
        boolean granted = true;
        // The loop does not stop early; one missing permission is enough to go on to the system
        // request.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            callback.onGrant();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the add go through even after the host has saved its state.
        manager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss();
    }

    /**
     * Headless fragment that makes the system request and receives its result.
     */
    public static class RequestFragment extends Fragment {
        static final String TAG = "PermissionHelper";
        private static final int REQUEST_CODE = 1024;
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // These fields are not saved, so a fragment the system recreates has no permissions
            // and removes itself without asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, names, grantResults);
            // Results for another request code, or with no callback, are ignored, and the fragment
            // stays attached.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            // An empty result array counts as denied; with several permissions, a single refusal
            // leads to onDenied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                callback.onGrant();
            } else {
                callback.onDenied();
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
