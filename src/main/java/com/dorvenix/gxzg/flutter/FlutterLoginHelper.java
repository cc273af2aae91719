/*
 * Engine start-up hook for the application; the call only writes one info log line and touches
 * nothing else, so it may run at any point.
 */
package com.dorvenix.gxzg.flutter;

import android.app.Application;

import unnamed.LogUtil;

/**
 * Start-up of the Flutter engine. The engine is a host program this build does not have: the
 * native screens serve every route (FlutterNavigator), so there is no engine to warm up here.
 */
public class FlutterLoginHelper {
    public static void initFlutterEngine(Application application) {
        LogUtil.i("flutter engine not present; native routes in use");
    }
}
