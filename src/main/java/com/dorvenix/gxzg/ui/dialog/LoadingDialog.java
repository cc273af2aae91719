/*
 * A plain DialogFragment that inflates the loading layout without attaching it to the container,
 * leaving placement to the fragment machinery; it holds no state and offers no way to close itself
 * from its own content.
 */
package com.dorvenix.gxzg.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dorvenix.gxzg.R;

/**
 * The "loading" dialog pages show while a request runs.
 */
public class LoadingDialog extends DialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }
}
