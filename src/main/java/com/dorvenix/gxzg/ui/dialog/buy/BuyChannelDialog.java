/*
 * Bottom dialog fragment that hosts a channel list fragment in flChannelList and passes on the
 * channel entity from its own arguments under the list's key. onCreate removes the title bar,
 * onStart pins the window to the bottom at full width and content height, initData adds the child
 * once, and initViewObservable relays the view model's page requests.
 */
package com.dorvenix.gxzg.ui.dialog.buy;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseFragment;

import unnamed.DialogBuyChannelBinding;

/**
 * Bottom panel listing a buy product's channels. Argument KEY_BUY_PRODUCT_DETAIL_CHANNEL (the
 * BuyProductChannelEntity) is handed to the list under KEY_BUY_PRODUCT_DETAIL_CHANNEL_LIST.
 */
public class BuyChannelDialog extends BaseFragment<DialogBuyChannelBinding, BuyChannelDialogViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.dialog_buy_channel;
    }

    @Override
    public int initVariableId() {
        // Returned as the binding variable id for the view model; it must equal the id generated
        // for that variable in dialog_buy_channel.
        return 5;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists only by onStart. Without these calls the dialog keeps the
        // default centred placement and its own width.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.ivClose.setOnClickListener(v -> dismiss());
        // Child fragments are restored after recreation, so a new list is added only when none is
        // present; otherwise a second list would sit on top of the restored one.
        if (getChildFragmentManager().findFragmentById(R.id.flChannelList) == null) {
            BuyChannelListFragment list = new BuyChannelListFragment();
            Bundle args = new Bundle();
            if (getArguments() != null) {
                args.putSerializable("KEY_BUY_PRODUCT_DETAIL_CHANNEL_LIST",
                        getArguments().getSerializable("KEY_BUY_PRODUCT_DETAIL_CHANNEL"));
            }
            list.setArguments(args);
            // commitAllowingStateLoss lets the add go through even if the dialog's state has
            // already been saved.
            getChildFragmentManager().beginTransaction().add(R.id.flChannelList, list).commitAllowingStateLoss();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        DialogPageRelay.relay(this, viewModel);
    }
}
