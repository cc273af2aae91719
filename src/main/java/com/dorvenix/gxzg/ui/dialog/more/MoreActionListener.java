/*
 * Callbacks for the five menu entries, each invoked by MoreDialogViewModel.
 */
package com.dorvenix.gxzg.ui.dialog.more;

public interface MoreActionListener {
    void onFeedBack();

    void onSearch();

    void onHomepage();

    void onScan();

    void onErrorCorrection();
}
