/*
 * Sends the more-actions dialog's scan, homepage, feedback and search choices to the web view
 * fragment's view model; error correction does nothing.
 */
package com.dorvenix.gxzg.module.webview;

import com.dorvenix.gxzg.ui.dialog.more.MoreActionListener;

class WebViewMoreListener implements MoreActionListener {
    final WebViewFragment fragment;

    WebViewMoreListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScan() {
        fragment.viewModel.scan();
    }

    @Override
    public void onErrorCorrection() {

    }

    @Override
    public void onHomepage() {
        fragment.viewModel.homepage();
    }

    @Override
    public void onFeedBack() {
        fragment.viewModel.feedBack();
    }

    @Override
    public void onSearch() {
        fragment.viewModel.search();
    }
}
