package com.dorvenix.gxzg.module.mine.history;

/**
 * Callback type of the deprecated ScanHistoryListFragment.setActionCallBack; it has no calls.
 */
public interface HistoryActionCallBack {
}
