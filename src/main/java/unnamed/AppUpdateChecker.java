/*
 * Decides on a background thread whether to prompt for an app update, and carries the update
 * through. run first compares the version info cached in UserSession with the installed version
 * name. When the cached one is newer, it posts a forced, once-only or interval-limited dialog to
 * the UI thread. It then fetches fresh info and caches it only when its modify time is later, so
 * fresh info takes effect on the next run. Confirming opens an installed market app if there is
 * one, or else downloads the APK with a progress dialog and launches the installer.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dorvenix.repository.model.UpdateEntity;

import java.io.File;

import com.dorvenix.gxzg.R;

public class AppUpdateChecker extends Thread {

    private Activity activity;
    private UpdateChecker updateChecker;


    public AppUpdateChecker(Activity activity, UpdateChecker updateChecker) {
        this.activity = activity;
        this.updateChecker = updateChecker;
    }

    /**
     * Blocking variant: back and outside taps can't dismiss it, cancel is relabelled to quit the
     * app and ends the process, and confirm leaves the dialog open, so the user can only update or
     * exit.
     */
    private void compulsiveUpdate(final UpdateEntity entity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // 获取自定义布局
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        //版本
        TextView version = inflate.findViewById(R.id.update_version_text);
        version.setText(activity.getString(R.string.txt_new_version_v, entity.getNewVersion()));
        //更新内容
        TextView content = inflate.findViewById(R.id.content);
        //设置滚动TextView的对象
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        content.setText(entity.getContent());
        //取消
        TextView cancel = inflate.findViewById(R.id.update_cancel);
        //更新
        TextView confirm = inflate.findViewById(R.id.update_confirm);

        builder.setView(inflate);
        final AlertDialog dialog = builder.create();

        cancel.setText(activity.getString(R.string.txt_sign_out));
        dialog.setCancelable(false);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
                System.exit(0);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasMarket()) {
                    toMarket(entity.getDownloadUrl());
                } else {
                    progressDialog(entity.getDownloadUrl());
                }
            }
        });
        dialog.show();
    }

    private void init() {
        //获取本地已存在的新版本信息
        if (UserSession.getVersionInfo() == null) {
            return;
        }
        final UpdateEntity entity = UserSession.getVersionInfo();
        try {
            // The string test skips parsing when the versions match exactly; compareVersions then
            // rejects cached info that is not newer, e.g. cached "2.9.10" against installed
            // "2.10.5" gives -1 and returns. A non-numeric part makes Integer.parseInt throw
            // NumberFormatException, which the catch below swallows, so no dialog appears.
            if (!entity.getNewVersion().equals(VersionUtils.getVerName(activity))) {
                if (compareVersions(entity.getNewVersion(), VersionUtils.getVerName(activity)) <= 0) {
                    return;
                }

                int isNeedPush = entity.getIsNeedPush();
                // A forced upgrade takes priority over any push setting; dialogs go through
                // runOnUiThread because this code runs on the checker thread.
                if (entity.getIsNeedToUpgrade() == 1) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            compulsiveUpdate(entity);
                        }
                    });
                } else if (isNeedPush == 1) {
                    //显示一次
                    if (!UserSession.hasShowVersion()) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUpdateDialog(entity);
                            }
                        });
                        // The flag is set on this thread right after posting, before the dialog
                        // actually appears; while it stays true the push dialog is not shown
                        // again.
                        UserSession.setShowVersion(true);
                    }
                } else if (isNeedPush == 2) {
                    //间隔显示
                    long time = entity.getPushInter() * 1000;
                    if (System.currentTimeMillis() > UserSession.getLastShowTime() + time) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showUpdateDialog(entity);
                            }
                        });
                        UserSession.setLastShowTime(System.currentTimeMillis());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel only dismisses the dialog; the download thread keeps running, onProgress stops
     * touching the hidden text, and onSuccess still dismisses and starts the installer.
     */
    private void progressDialog(final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_download_progress, null);
        final TextView progress = inflate.findViewById(R.id.download_progress_text);
        progress.setText("正在下载更新...(0%)");
        TextView cancel = inflate.findViewById(R.id.download_cancel);
        builder.setView(inflate);

        final AlertDialog dialog = builder.create();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        ApkDownloadThread downloadThread = new ApkDownloadThread(url, activity) {
            @Override
            public void onProgress(int cur, int total) {
                if (dialog.isShowing()) {
                    // The 100L makes the product long, so large counts don't overflow int; e.g.
                    // cur 5,000,000 of total 20,000,000 shows 25%.
                    progress.setText("正在下载更新..." + "(" + (cur * 100L / total) + "%)");
                }
            }

            @Override
            public void onSuccess() {
                ToastUtils.showLong("下载成功");
                dialog.dismiss();
                toInstallApk();
            }

            @Override
            public void onFail(Exception e) {
                dialog.dismiss();
                ToastUtils.showLong("下载失败");
            }
        };
        downloadThread.start();
    }

    private void toInstallApk() {
        // Looks for the APK at a fixed path in external storage's Download folder and returns
        // without any message if it is not there.
        File apkFile = new File(Environment.getExternalStorageDirectory().getPath() + "/Download/gxzg.apk");
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            Uri contentUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", apkFile); //7.0使用此方法
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }

    private void toMarket(String downloadUrl) {
        Uri marketUri = Uri.parse("market://details?id=com.dorvenix.gxzg");
        Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
        // If no activity handles the market scheme, startActivity throws ActivityNotFoundException
        // and the catch falls back to the direct download with the same URL.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            progressDialog(downloadUrl);
        }
    }

    /**
     * The fetched entity replaces the cached one only when its modify time is later than the
     * stored one; init has already run by then, so a new version is prompted on the next run.
     */
    private void toUpdate() {
        updateChecker.check(2, "2.10.5", entity -> {
            if (entity.getModifyTime() > UserSession.getModTime()) {
                UserSession.saveVersionInfo(entity);
            }
        });
    }

    /**
     * Compares dotted versions part by part as numbers, so 2.10.5 is newer than 2.9.10; a missing
     * part counts as 0.
     */
    private static int compareVersions(String a, String b) {
        // The first differing part decides; trailing zero parts don't matter, so "2.1" and "2.1.0"
        // compare as 0. Non-numeric parts throw NumberFormatException to the caller.
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * True as soon as any package in MARKET_PACKAGES is available on the device; false when none
     * is, or when the list is empty.
     */
    public boolean hasMarket() {
        for (String pkg : MarketConstants.MARKET_PACKAGES) {
            if (VersionUtils.isAvailable(activity, pkg)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void run() {
        try {
            // init must come before toUpdate, since it works from the info cached by an earlier
            // run; any exception is printed and the thread ends.
            init();
            toUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Manual check: ignores the forced and push settings and shows the dismissible dialog whenever
     * the cached version is newer, or the txt_empty_update toast otherwise; with no cached info it
     * returns silently. It builds the dialog on the calling thread, unlike init. The argument is
     * used only to read the installed version name, while the dialogs use the constructor's
     * activity.
     */
    public void showUpdateDialog(Activity activity) {
        //获取本地已存在的新版本信息
        if (UserSession.getVersionInfo() == null) {
            return;
        }
        final UpdateEntity entity = UserSession.getVersionInfo();
        try {
            if (compareVersions(entity.getNewVersion(), VersionUtils.getVerName(activity)) > 0) {
                showUpdateDialog(entity);
            } else {
                ToastUtils.showLong(R.string.txt_empty_update);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the forced dialog, cancel just dismisses; confirm dismisses only before a direct
     * download, so with a market app the dialog stays open behind it.
     */
    private void showUpdateDialog(final UpdateEntity entity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // 获取自定义布局
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        //版本
        TextView version = inflate.findViewById(R.id.update_version_text);
        version.setText(activity.getString(R.string.txt_new_version_v, entity.getNewVersion()));
        //更新内容
        TextView content = inflate.findViewById(R.id.content);
        //设置滚动TextView的对象
        content.setMovementMethod(ScrollingMovementMethod.getInstance());
        content.setText(entity.getContent());
        //取消
        TextView cancel = inflate.findViewById(R.id.update_cancel);
        //更新
        TextView confirm = inflate.findViewById(R.id.update_confirm);

        builder.setView(inflate);
        final AlertDialog dialog = builder.create();


        confirm.setOnClickListener(v -> {
            if (hasMarket()) {
                toMarket(entity.getDownloadUrl());
            } else {
                dialog.dismiss();
                progressDialog(entity.getDownloadUrl());
            }
        });
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }


}
