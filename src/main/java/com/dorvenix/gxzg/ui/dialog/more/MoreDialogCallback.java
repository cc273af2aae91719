/*
 * Abstract partial MoreActionListener. The homepage entry starts the main activity from the
 * application context with a null second argument, and the error-correction entry does nothing;
 * subclasses supply the remaining actions.
 */
package com.dorvenix.gxzg.ui.dialog.more;

import com.dorvenix.gxzg.flutter.FlutterNavigator;

import unnamed.AppInitializer;

/**
 * A MoreActionListener for hosts that offer scan, search and feedback: the homepage entry opens
 * the main screen, the error-correction entry does nothing.
 */
public abstract class MoreDialogCallback implements MoreActionListener {

    @Override
    public void onHomepage() {
        FlutterNavigator.startMainActivity(AppInitializer.getContext(), null);
    }

    @Override
    public void onErrorCorrection() {
    }
}
