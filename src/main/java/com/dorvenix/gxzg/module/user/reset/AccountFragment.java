/*
 * Runs the first step of account reset: the user enters a phone number. When the view model raises
 * dialogVisible, a slider dialog is shown, and dragging the slider to the end calls getSms. The
 * screen also subscribes to LoginEvent, so a successful login elsewhere closes it. EventBus
 * registration and removal are paired through the base class hooks.
 */
package com.dorvenix.gxzg.module.user.reset;

import android.app.AlertDialog;
import androidx.databinding.Observable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseBindingFragment;
import com.dorvenix.gxzg.model.LoginEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusUtils;
import unnamed.FragmentResetAccountBinding;

public class AccountFragment extends BaseBindingFragment<FragmentResetAccountBinding, AccountViewModel> {

    @Override
    public void initData() {
        super.initData();
        // The action is labelled as login and simply closes this screen, which leads back to
        // whatever opened it.
        getToolBar().setTitle("").setActionText(R.string.txt_pwd_login_login).setOnActionClickListener((v) -> {
            viewModel.closeCommand.execute();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The callback fires on every change of the flag. Only a change to true builds and shows a
        // dialog; changes to false are ignored.
        viewModel.visibility.dialogVisible.addOnPropertyChangedCallback(
                new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (viewModel.visibility.dialogVisible.get()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            // The layout is inflated with no parent because the dialog attaches it
                            // through setView.
                            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_seekbar,
                                    null);
                            final SeekBar sb = contentView.findViewById(R.id.seekBar);
                            // setSplitTrack only exists from API 21 up, so older devices skip it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                sb.setSplitTrack(false);
                            }
                            builder.setView(contentView);
                            final AlertDialog dialog = builder.create();
                            // Back or an outside tap closes the dialog too; the next tap on next
                            // opens it again.
                            dialog.setOnDismissListener(d -> viewModel.visibility.dialogVisible.set(false));
                            // Only the release of the thumb is acted on. Progress changes and the
                            // start of a touch do nothing.
                            sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                @Override public void onProgressChanged(SeekBar seekBar, int progress,
                                                                        boolean fromUser) {

                                }

                                @Override
                                public void onStartTrackingTouch(SeekBar seekBar) {

                                }

                                @Override
                                public void onStopTrackingTouch(SeekBar seekBar) {
                                    // Only a full slide counts. For example, releasing at 80 with
                                    // a max of 100 snaps the slider back to 0 and keeps the dialog
                                    // open.
                                    if (seekBar.getProgress() != seekBar.getMax()) {
                                        seekBar.setProgress(0);
                                    } else {
                                        dialog.dismiss();
                                        // The flag is cleared before getSms. This lets the next
                                        // valid tap on next flip it back to true, which notifies
                                        // this callback again.
                                        viewModel.visibility.dialogVisible.set(false);
                                        // 下一步
                                        viewModel.getSms();
                                    }
                                }
                            });
                            dialog.show();
                        }
                    }
                }
        );
    }

    @Override
    protected void registerEventBus() {
        super.registerEventBus();
        // Pairs with unregister in removeEventBus, so onLogin only gets events while the fragment
        // is registered.
        EventBusUtils.register(this);
    }

    @Override
    protected void removeEventBus() {
        super.removeEventBus();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // Events with a non-zero code, and events that arrive before the view model exists, are
        // ignored.
        if (event.code != 0 || viewModel == null) {
            return;
        }
        onFinish();
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_reset_account;
    }

    @Override
    public int initVariableId() {
        return 11;
    }
}
