/*
 * Bridges a view model's start-activity and start-container events to a dialog fragment, so pages
 * launch from the dialog's context. The observers use the dialog as lifecycle owner and are
 * removed when it is destroyed.
 */
package com.dorvenix.gxzg.ui.dialog.buy;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dorvenix.gxzg.base.ContainerActivity;

import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Runs the page requests (start an activity, open a page in the container) of a dialog's view
 * model, which the dialog base does not relay by itself.
 */
public final class DialogPageRelay {

    private DialogPageRelay() {
    }

    public static void relay(Fragment dialog, BaseViewModel viewModel) {
        viewModel.getUC().getStartActivityEvent().observe(dialog, params -> {
            // The CLASS entry is cast to Class, so the event must carry one. The optional BUNDLE
            // is merged flat into the intent's extras by putBundle.
            Intent intent = new Intent(dialog.requireContext(), (Class<?>) params.get(BaseViewModel.ParameterField.CLASS));
            putBundle(intent, params);
            dialog.startActivity(intent);
        });
        viewModel.getUC().getStartContainerActivityEvent().observe(dialog, params -> {
            Intent intent = new Intent(dialog.requireContext(), ContainerActivity.class);
            // The container activity receives the fragment's canonical name, with the arguments as
            // one nested bundle under ContainerActivity.BUNDLE rather than merged flat.
            intent.putExtra(ContainerActivity.NAME_FRAGMENT, (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME));
            Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
            if (bundle != null) {
                intent.putExtra(ContainerActivity.BUNDLE, bundle);
            }
            dialog.startActivity(intent);
        });
    }

    private static void putBundle(Intent intent, Map<String, Object> params) {
        Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
    }
}
