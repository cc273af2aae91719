/*
 * Shows dialog fragments and adds or swaps fragments in a container. The Object overload picks the
 * fragment manager that belongs to the page. It then defers to the manager overload, which guards
 * against null input and repeated showing.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shows dialogs and places fragments. Transactions are committed asynchronously, so a caller may
 * still configure a dialog right after showing it; it is set up when the transaction runs.
 */
public class DialogUtils {

    public static void showDialog(FragmentManager manager, DialogFragment dialog) {
        // Returns silently when there is no manager or dialog, or when the dialog is already
        // added, so the same fragment is never added twice.
        if (manager == null || dialog == null || dialog.isAdded()) {
            return;
        }
        // The simple class name is the fragment tag, so two dialogs of one class share a tag.
        dialog.show(manager, dialog.getClass().getSimpleName());
    }

    /**
     * Shows the dialog on the page's own manager: an activity's support manager, or a fragment's
     * child manager.
     */
    public static void showDialog(Object lifecycleProvider, DialogFragment dialog) {
        // Any other provider, including null, shows nothing.
        if (lifecycleProvider instanceof FragmentActivity) {
            showDialog(((FragmentActivity) lifecycleProvider).getSupportFragmentManager(), dialog);
        } else if (lifecycleProvider instanceof Fragment) {
            showDialog(((Fragment) lifecycleProvider).getChildFragmentManager(), dialog);
        }
    }

    public static void addFragmentToActivity(FragmentManager manager, Fragment fragment, int frameId) {
        // commitAllowingStateLoss lets this run after the host has saved its state; the change is
        // then missing from that saved state.
        manager.beginTransaction().add(frameId, fragment).commitAllowingStateLoss();
    }

    public static void replaceFragmentToActivity(FragmentManager manager, Fragment fragment, int frameId) {
        manager.beginTransaction().replace(frameId, fragment).commitAllowingStateLoss();
    }
}
