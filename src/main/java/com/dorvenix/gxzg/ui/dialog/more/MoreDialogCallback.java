package com.dorvenix.gxzg.ui.dialog.more;

/**
 * A MoreActionListener for hosts that offer only scan, search and feedback: the homepage and
 * error-correction entries do nothing.
 */
public abstract class MoreDialogCallback implements MoreActionListener {

    @Override
    public void onHomepage() {
    }

    @Override
    public void onErrorCorrection() {
    }
}
