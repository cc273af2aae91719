package com.dorvenix.v1.core;

import android.app.Application;

/**
 * The application base of the app.
 */
public class MyApplication extends Application {
}
