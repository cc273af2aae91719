/*
 * Backs the ended-product page: it reads the product from the fragment's arguments, publishes it,
 * and runs the channel, share and collect commands. Collecting goes through focusOperation, or
 * through a login recall when the user is not logged in. Both reach initFav, which calls the focus
 * repository, posts a FavEvent, and sets focusState so the fragment redraws. After a successful
 * add, getFav refreshes the product's focus id and a dialog lets the user file the item into a
 * group. onCreate must run before loadData, and loadData before any command, because the commands
 * use the repositories and the product.
 */
package com.dorvenix.gxzg.module.buy.product.detail.endbuy;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.BuyProductListEntity;
import com.dorvenix.gxzg.model.FavComColEvaEntity;
import com.dorvenix.gxzg.model.FavEvent;
import com.dorvenix.gxzg.model.FocusOperationEntity;
import com.dorvenix.gxzg.module.mine.fav.addfav.AddFavFragment;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;
import com.dorvenix.gxzg.ui.dialog.ActionSheetDialog;
import com.dorvenix.gxzg.ui.dialog.ShareDialog;
import com.dorvenix.gxzg.ui.dialog.buy.BuyChannelDialog;
import com.dorvenix.gxzg.ui.dialog.fav.FavDialog;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppInitializer;
import unnamed.BindingCommand;
import unnamed.BuyProductRepository;
import unnamed.BuyProductRepositoryImpl;
import unnamed.FocusRepository;
import unnamed.FocusRepositoryImpl;
import unnamed.DialogUtils;
import unnamed.LoginInterceptor;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class EndBuyViewModel extends BaseViewModel {

    private String productId;
    /**
     * Read from the fragment's arguments in loadData. Every command and callback below uses it, so
     * none of them may run before loadData.
     */
    BuyProductListEntity product;
    FavDialog favDialog;
    private int tabIndex = 4;

    FocusRepository focusModel;
    private BuyProductRepository productModel;

    public final ObservableField<FavComColEvaEntity> favInfo = new ObservableField<>();
    public final ObservableField<FocusOperationEntity> focusState = new ObservableField<>();
    /**
     * Holds the fragment's collect text view. focusOperation reads its text to tell whether the
     * product is currently collected.
     */
    public final ObservableField<TextView> buttonView = new ObservableField<>();

    public final SingleLiveEvent<BuyProductListEntity> productLiveData = new SingleLiveEvent<>();

    public BindingCommand noopCommand = new BindingCommand(() -> {

    });

    // 通道
    public BindingCommand channelCommand = new BindingCommand(() -> {
        // Requests the purchase channels by product id and type, with the type sent as a string,
        // and shows the result in a dialog under KEY_BUY_PRODUCT_DETAIL_CHANNEL.
        productModel.buyProductChannel(product.getId(), "" + product.getType(), data -> {
            BuyChannelDialog dialog = new BuyChannelDialog();
            Bundle args = new Bundle();
            args.putSerializable("KEY_BUY_PRODUCT_DETAIL_CHANNEL", data);
            dialog.setArguments(args);
            DialogUtils.showDialog(getLifecycleProvider(), dialog);
        });


    });

    public BindingCommand focusCommand = new BindingCommand(() -> {

            // When not logged in, the SMS login screen opens and a recall is registered. On a
            // successful login the recall adds the product with type 1 and then refreshes its
            // focus id. onDestroy clears this recall.
            if (!UserSession.getIsLogin()) {
                ToastUtils.showLong(R.string.toast_please_login);
                startContainerActivity(SmsLoginFragment.class.getCanonicalName());
                LoginInterceptor.instance().setReCall(result -> {
                    initFav(UserSession.getUser().getPssid(), 1, productId);
                    getFav();
                });
            } else {
                focusOperation();
            }


    });

    // 分享
    public BindingCommand shareCommand = new BindingCommand(() -> {
        ShareDialog shareDialog = new ShareDialog();
        Bundle data = new Bundle();
        // The share dialog receives both the product type and the whole product.
        data.putInt("KEY_SHARE_TYPE", product.getType());
        data.putSerializable("KEY_BUY_PRODUCT_INFO", product);
        shareDialog.setArguments(data);
        DialogUtils.showDialog(getLifecycleProvider(), shareDialog);

    });

    public EndBuyViewModel(@NonNull Application application) {
        super(application);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The repositories are built here, so loadData and every command rely on onCreate having
        // run first.
        focusModel = new FocusRepositoryImpl(this);
        productModel = new BuyProductRepositoryImpl(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        assert getFragment().getArguments() != null;
        product = (BuyProductListEntity) getFragment().getArguments().getSerializable("KEY_BUY_PRODUCT_INFO");
        productId = product.getId();
        // Emitting the product lets the fragment draw the button from the initial focus id.
        productLiveData.setValue(product);

    }

    private void getFav() {
        // Refetches the product header, copies its focus id into the product and re-emits it so
        // the fragment redraws. focusOperation later reads this id when removing.
        productModel.buyProductHeaderDetail(product.getId(), "" + product.getType(), entity -> {
            product.setFocusId(entity.getFocusId());
            productLiveData.setValue(product);
        });
    }

    // 收藏
    private void focusOperation() {
        String pssid = UserSession.getUser().getPssid();

        // The button label serves as state. If it shows the collected text, the user confirms
        // removal with type 2 and the stored focus id. Otherwise type 1 adds, and the product id
        // goes in the focusId slot.
        if (getString(R.string.txt_share_already_collection)
                .equals(Objects.requireNonNull(buttonView.get()).getText().toString())) {
            showDelConfirm(pssid, 2, productLiveData.getValue().getFocusId());
        } else {
            initFav(pssid, 1, productId);
        }
    }

    /**
     * Sends an add (focusType 1) or a remove (any other type), together with the product's Chinese
     * name and type. For example, an add posts a FavEvent carrying the new focus id, while a
     * remove shows a cancel toast and posts one with an empty id.
     */
    private void initFav(String pssid, int focusType, String focusId) {
        focusModel.buyFocus(pssid, focusType, focusId,
                product.getProductNameCn(), "" + product.getType(),
                (entity, code) -> {
                    if (focusType != 1) {
                        ToastUtils.showLong(R.string.txt_already_cancel);
                        FavEvent favEvent = new FavEvent();
                        favEvent.focusId = "";
                        EventBus.getDefault().post(favEvent);

                    } else {
                        FavEvent favEvent = new FavEvent();
                        favEvent.focusId = entity.getFocusId();
                        EventBus.getDefault().post(favEvent);
                    }

                    // This is set before the error check, so the fragment redraws from this entity
                    // even when code 102008 follows.
                    focusState.set(entity);

                    if (code == 102008) {
                        ToastUtils.showLong(R.string.toast_product_fav_error);
                        return;
                    }

                    // After a successful add, the focus id is refreshed and a grouping dialog
                    // opens. Picking a group files the focus record under it, updates the
                    // product's focus id, posts the event again and closes the dialog.
                    if (entity.isIsFocus()) {
                        getFav();
                        favDialog = new FavDialog();
                        favDialog.setType(34, entity.getFocusId());
                        DialogUtils.showDialog(getLifecycleProvider(), favDialog);
                        favDialog.setOnCompleteListener(new FavDialog.OnCompleteListener() {
                            @Override
                            public void onComplete(String groupId, String focusId) {
                                focusModel.foucsClassfiy(pssid, groupId, focusId, customerEntity -> {
                                    FavEvent favEvent = new FavEvent();
                                    favEvent.focusId = entity.getFocusId();
                                    product.setFocusId(entity.getFocusId());
                                    EventBus.getDefault().post(favEvent);
                                    favDialog.dismiss();
                                });

                            }

                            @Override
                            public void onAddClick() {
                                Bundle data = new Bundle();
                                // Opens the add-group screen with focus type 3. The grouping
                                // dialog is not dismissed here.
                                data.putInt("KEY_FAV_FOCUS_TYPE", 3);
                                startContainerActivity(AddFavFragment.class.getName(), data);
                            }
                        });


                    }


                });
    }


    private void showDelConfirm(String pssid, int focusType, String focusId) {

        ActionSheetDialog actionSheetDialog = new ActionSheetDialog();
        actionSheetDialog.setActionSheetTitle(getString(R.string.txt_dg_fav_del));
        // The confirm button is drawn in red. Confirming reruns initFav with the removal type and
        // the id captured here.
        final int color = ContextCompat.getColor(AppInitializer.getContext(), R.color.red);
        actionSheetDialog.setOtherButtonColor(color);
        actionSheetDialog.setOtherButtonTitles(getString(R.string.txt_fav_confirm));
        actionSheetDialog.setActionSheetListener(new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onOtherButtonClick(ActionSheetDialog dialog, int position) {
                initFav(pssid, focusType, focusId);
            }

            @Override
            public void onDismiss() {

            }
        });

        // This dialog goes through the fragment's child fragment manager, while the other dialogs
        // use the lifecycle provider.
        DialogUtils.showDialog(getFragment().getChildFragmentManager(), actionSheetDialog);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the login recall so that a later login does not call back into this destroyed view
        // model.
        LoginInterceptor.instance().setReCall(null);
    }
}
