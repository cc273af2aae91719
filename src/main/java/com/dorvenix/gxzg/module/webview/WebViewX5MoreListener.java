/*
 * Sends the more-actions dialog's choices for the X5 fragment to its view model. The homepage
 * choice is handled by the fragment itself, and error correction does nothing.
 */
package com.dorvenix.gxzg.module.webview;

import com.dorvenix.gxzg.ui.dialog.more.MoreActionListener;

class WebViewX5MoreListener implements MoreActionListener {
    final WebViewX5Fragment fragment;

    WebViewX5MoreListener(WebViewX5Fragment fragment) {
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
        fragment.homepage();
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
