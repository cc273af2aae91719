/*
 * Drives the share bar for one company or product. It stores the object's identity from setData,
 * fetches comment and favourite counts, and runs the release, favourite and share actions bound
 * from the layout. Network calls go through an EndShareRepository built in onCreate, and their
 * results land in observable fields that the fragment watches. Actions that need a signed-in user
 * open the SMS login screen and park a callback on the LoginInterceptor singleton, which onDestroy
 * clears. Favouriting posts a FavEvent on EventBus and may then open a group picker dialog.
 */
package com.dorvenix.gxzg.module.search.companyaddress.endshare;

import android.app.Application;
import androidx.databinding.ObservableField;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.FavComColEvaEntity;
import com.dorvenix.gxzg.model.FavEvent;
import com.dorvenix.gxzg.model.FocusOperationEntity;
import com.dorvenix.gxzg.module.comment.release.ReleaseCommentFragment;
import com.dorvenix.gxzg.module.comment.releaselist.ReleaseListFragment;
import com.dorvenix.gxzg.module.mine.fav.addfav.AddFavFragment;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;
import com.dorvenix.gxzg.ui.dialog.ActionSheetDialog;
import com.dorvenix.gxzg.ui.dialog.ShareDialog;
import com.dorvenix.gxzg.ui.dialog.fav.FavDialog;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.AppInitializer;
import unnamed.BindingCommand;
import unnamed.EndShareRepository;
import unnamed.EndShareRepositoryImpl;
import unnamed.DialogUtils;
import unnamed.LoginInterceptor;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class EndShareViewModel extends BaseViewModel {
    /**
     * Created in onCreate, so setData and the commands rely on onCreate having run first.
     */
    EndShareRepository repository;
    private int objectType;
    private String objectId;
    private String businessName;
    private String companyName;
    private String companyAddress;
    private String companyPhone;
    private String barCode;
    private String companyEmail;
    /**
     * Filled by getComColEva, and read for the focus id when a favourite is removed.
     */
    public final ObservableField<FavComColEvaEntity> comColEvaEntity = new ObservableField<>();
    public final ObservableField<FocusOperationEntity> focusEntity = new ObservableField<>();
    /**
     * The fragment's favourite label. Its text decides whether a tap adds or removes a favourite.
     */
    public final ObservableField<TextView> favTextView = new ObservableField<>();
    private int shareType;
    public EndShareViewModel.ObservableView shareState;
    public BindingCommand releaseCommand;
    public BindingCommand loginReleaseCommand;
    public BindingCommand favCommand;
    public BindingCommand shareCommand;
    /**
     * Type sent with favourite requests, derived from objectType in setData.
     */
    int focusType;
    FavDialog favDialog;

    public EndShareViewModel(@NonNull Application application) {
        super(application);

        // Opens the comment list for this object with no login check. Its bundle matches goRelease
        // except for the comment-type int.
        releaseCommand = new BindingCommand<>(() -> {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_RELEASE_COMMENT_OBJECT_ID", objectId);
            bundle.putString("KEY_RELEASE_COMMENT_OBJECT_TYPE", objectType + "");
            bundle.putString("KEY_BAR_CODE", barCode);
            bundle.putString("KEY_RELEASE_COMMENT_BUSINESS_NAME", businessName);
            startContainerActivity(ReleaseListFragment.class.getCanonicalName(), bundle);
        });
        loginReleaseCommand = new BindingCommand<>(() -> {
            if (!UserSession.getIsLogin()) {
                ToastUtils.showLong(R.string.toast_please_login);
                startContainerActivity(SmsLoginFragment.class.getCanonicalName());
                // The callback replaces any earlier one on the shared interceptor and, when run,
                // goes straight to the release page.
                LoginInterceptor.instance().setReCall(reCall -> {
                    goRelease();
                });
            } else {
                goRelease();
            }
        });
        favCommand = new BindingCommand<>(() -> {
            if (!UserSession.getIsLogin()) {
                ToastUtils.showLong(R.string.toast_please_login);
                startContainerActivity(SmsLoginFragment.class.getCanonicalName());
                // After login this sends an add request (opt 1) for objectId rather than going
                // through focusOperation.
                LoginInterceptor.instance().setReCall(reCall -> {
                    initFav(UserSession.getUser().getPssid(), 1, objectId);
                });
            } else {
                focusOperation();
            }
        });
        shareCommand = new BindingCommand<>(() -> {
            ShareDialog shareDialog = new ShareDialog();
            DialogUtils.showDialog(getLifecycleProvider(), shareDialog);
            shareDialog.shareData(objectType, objectId, businessName, companyName, companyAddress, companyPhone, barCode, companyEmail, shareType);
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        repository = new EndShareRepositoryImpl(this);
        shareState = new ObservableView();
    }

    private void goRelease() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_RELEASE_COMMENT_OBJECT_ID", objectId);
        bundle.putString("KEY_RELEASE_COMMENT_OBJECT_TYPE", objectType + "");
        bundle.putString("KEY_BAR_CODE", barCode);
        bundle.putString("KEY_RELEASE_COMMENT_BUSINESS_NAME", businessName);
        // This int is the one extra key over the releaseCommand bundle, and the target here is
        // ReleaseCommentFragment rather than ReleaseListFragment.
        bundle.putInt("KEY_RELEASE_COMMENT_TYPE", 1);
        startContainerActivity(ReleaseCommentFragment.class.getCanonicalName(), bundle);
    }

    public void setData(int objectType, String objectId, String businessName, String companyName, String companyAddress, String companyPhone, String barCode, String companyEmail, int shareType) {
        this.objectId = objectId;
        this.objectType = objectType;
        // focusType copies objectType and then remaps 2 to 3. For example, objectType 1 gives
        // focusType 1, objectType 2 gives 3, and any other value passes through.
        this.focusType = this.objectType;
        this.businessName = businessName;
        this.companyName = companyName;
        this.companyAddress = companyAddress;
        this.companyPhone = companyPhone;
        this.barCode = barCode;
        this.companyEmail = companyEmail;
        this.shareType = shareType;
        if (focusType == 2) {
            this.focusType = 3;
        }
        // Counts are fetched at once through repository, so setData must follow onCreate.
        getComColEva();
    }

    public void getComColEva() {
        // The user id is read even when signed out, so getUser must return an object here.
        String userId = UserSession.getUser().getPssid();
        // Type 1 uses the company call with the id only; every other type uses the product call,
        // which also takes business name and bar code.
        if (objectType == 1) {
            repository.favComColEva(userId, objectId, entity -> comColEvaEntity.set(entity));
        } else {
            repository.favProColEva(userId, objectId, businessName, barCode, entity -> comColEvaEntity.set(entity));
        }

    }

    private void focusOperation() {
        String userId = UserSession.getUser().getPssid();
        // Decides add or remove by comparing the button text with the string the fragment shows
        // when favourited. A remove first asks for confirmation and uses the focus id from the
        // last counts fetch.
        if (getString(R.string.txt_share_already_collection).equals(Objects.requireNonNull(favTextView.get()).getText().toString())) {
            //取消
            showDelConfirm(userId, 2, Objects.requireNonNull(comColEvaEntity.get()).getFocusId());
        } else {
            //收藏
            initFav(userId, 1, objectId);
        }
    }

    private void initFav(String userId, int opt, String focusId) {
        // opt 1 adds and any other value removes. A removal posts a FavEvent with an empty focus
        // id, while an add posts the returned focus id.
        repository.focusOperationCode(userId, focusType, opt, focusId, businessName, barCode, (entity, resultCode) -> {
            if (opt != 1) {
                ToastUtils.showLong(R.string.txt_already_cancel);
                FavEvent event = new FavEvent();
                event.focusId = "";
                EventBus.getDefault().post(event);
            } else {
                FavEvent event = new FavEvent();
                event.focusId = entity.getFocusId();
                EventBus.getDefault().post(event);
            }
            // Set before the result-code check, so the button redraws even when the code is
            // 102008.
            focusEntity.set(entity);
            // For code 102008 the toast uses the company message when focusType is 1 and the
            // product message otherwise, and no dialog opens.
            if (resultCode == 102008) {
                ToastUtils.showLong(focusType == 1 ? R.string.toast_company_fav_error : R.string.toast_product_fav_error);
                return;
            }
            // When the returned entity reports focused, counts are refetched and the group picker
            // opens keyed by focusType and the new focus id.
            if (entity.isIsFocus()) {
                getComColEva();
                favDialog = new FavDialog();
                favDialog.setType(focusType, entity.getFocusId());
                DialogUtils.showDialog(getLifecycleProvider(), favDialog);

                favDialog.setOnCompleteListener(new FavDialog.OnCompleteListener() {
                    @Override
                    public void onComplete(String groupId, String focusId) {
                        // Assigns the favourite to the chosen group, then posts another FavEvent
                        // and closes the dialog from inside the callback.
                        repository.foucsClassfiy(userId, groupId, focusId, classifyEntity -> {
                            FavEvent event = new FavEvent();
                            event.focusId = entity.getFocusId();
                            EventBus.getDefault().post(event);
                            ToastUtils.showLong(R.string.txt_fav_group_success);
                            favDialog.dismiss();
                        });
                    }

                    @Override
                    public void onAddClick() {
                        Bundle bundle = new Bundle();
                        // Passes the same focusType on to the add-group screen.
                        bundle.putInt("KEY_FAV_FOCUS_TYPE", focusType);
                        startContainerActivity(AddFavFragment.class.getName(), bundle);
                    }
                });
            }
        });
    }

    private void showDelConfirm(String userId, int opt, String focusId) {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog();
        actionSheetDialog.setActionSheetTitle(getString(R.string.txt_dg_fav_del));
        actionSheetDialog.setOtherButtonColor(ContextCompat.getColor(AppInitializer.getContext(), R.color.red));
        actionSheetDialog.setOtherButtonTitles(getString(R.string.txt_fav_confirm));
        actionSheetDialog.setActionSheetListener(new ActionSheetDialog.ActionSheetListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onOtherButtonClick(ActionSheetDialog dialog, int index) {
                // Confirming runs initFav with the opt and focus id captured when the sheet was
                // built; dismissing does nothing.
                initFav(userId, opt, focusId);
            }
        });
        // Shown on the fragment's child fragment manager, unlike the other dialogs here, which use
        // getLifecycleProvider.
        DialogUtils.showDialog(getFragment().getChildFragmentManager(), actionSheetDialog);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the login callback so a later login does not run goRelease or initFav on this
        // destroyed view model.
        LoginInterceptor.instance().setReCall(null);
    }

    /**
     * Holds the share bar view, which the fragment sets in initData through the package-private
     * field.
     */
    public class ObservableView {
        ObservableField<View> view = new ObservableField<>();
    }
}
