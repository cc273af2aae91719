/*
 * Starts the release-declare check on the attestation model once a login completes, and ignores
 * registration and failed logins.
 */
package com.dorvenix.gxzg.module.webview;

import com.dorvenix.gxzg.flutter.FlutterNavigator;

class AttestationLoginListener implements FlutterNavigator.LoginCallback {
    final WebViewAttestationModel model;

    AttestationLoginListener(WebViewAttestationModel model) {
        this.model = model;
    }

    @Override
    public void loginCompleted(boolean login, boolean register) {
        if (login) {
            model.checkReleaseDeclare();
        }
    }
}
