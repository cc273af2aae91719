/*
 * Holds the attestation state behind the web attestation fragment and turns it into dialogs and
 * page launches. loadData takes the company id and dimension name from the fragment arguments, and
 * onCreate creates the repository. checkReleaseDeclare, which the fragment calls once a URL yields
 * an entity id and uni, asks the repository for the state, stores it and flips refreshTrigger.
 * attestationCommand then shows a dialog matched to that state. Its confirm button either opens
 * the web enter page, the login page or the statement page, the last one through a login check.
 */
package com.dorvenix.gxzg.module.webview;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.flutter.FlutterNavigator;
import com.dorvenix.gxzg.module.statement.PubStatementFragment;
import com.dorvenix.gxzg.ui.dialog.AuthDialog;
import com.dorvenix.repository.model.StatementBasicEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.DialogUtils;
import unnamed.LiveValue;
import unnamed.ReleaseDeclareApi;
import unnamed.ReleaseDeclareApiImpl;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class WebViewAttestationModel extends BaseViewModel {

    private String companyId;
    private String companyDimensionName;
    private ReleaseDeclareApi dataRepository;

    public WebViewAttestationModel(Application application) {
        super(application);
    }

    public ObservableBoolean maskVisible = new ObservableBoolean(false);
    /**
     * Starts at 0, and both initAction and attestationCommand ignore 0 and -5. Other values arrive
     * only from checkReleaseDeclare.
     */
    public ObservableInt attestationState = new ObservableInt(0);
    public LiveValue<String> startUrl = new LiveValue<>();
    public LiveValue<String> entityId = new LiveValue<>();
    public LiveValue<String> uni = new LiveValue<>();
    public ObservableBoolean refreshTrigger = new ObservableBoolean(false);
    /**
     * Setting true only notifies once, as later sets to true are not changes.
     */
    public BindingCommand showMaskCommand = new BindingCommand(() -> maskVisible.set(true));

    public BindingCommand feedBackCommand = new BindingCommand<>(this::feedBack);
    public final BindingCommand attestationCommand = new BindingCommand<>(() -> {
        // No dialog is shown for states 0 and -5. Any other state gets a dialog, but states not
        // listed below get none of its texts set here.
        if ((0 != attestationState.get()) & (-5 != attestationState.get())) {
            AuthDialog authDialog = new AuthDialog();
            switch (attestationState.get()) {
                // State -4 shows a plain tip with the auth part hidden. The positive listener has
                // no -4 case, so confirming starts nothing.
                case -4:
                    authDialog.setContent(getString(R.string.dg_company_state_company_pc));
                    authDialog.setConfirm(getString(R.string.txt_confirm));
                    authDialog.setTitle(getString(R.string.txt_tips));
                    authDialog.setAuthVisibility(View.GONE);
                    break;
                case -3:
                    authDialog.setContent(getString(R.string.dg_company_state_content));
                    authDialog.setConfirm(getString(R.string.txt_empty_company_address_to_clam));
                    authDialog.setTip(getString(R.string.dg_company_state_company_not_auth));
                    break;
                case -2:
                    authDialog.setContent(getString(R.string.dg_company_state_content));
                    authDialog.setConfirm(getString(R.string.txt_sms_login));
                    authDialog.setTip(getString(R.string.dg_company_state_empty_login));
                    break;
                case -1:
                    authDialog.setContent(getString(R.string.dg_company_state_content));
                    authDialog.setConfirm(getString(R.string.txt_empty_company_address_to_clam));
                    authDialog.setTip(getString(R.string.dg_company_state_company_not_auth));
                    break;
                case 1:
                    authDialog.setContent(getString(R.string.dg_company_state_content));
                    authDialog.setConfirm(getString(R.string.dg_company_state_issue));
                    break;
            }
            // The state is read again when confirm is pressed, so a refresh while the dialog is
            // open changes what confirm does. States -3 and -1 share one action.
            authDialog.setOnPositiveListener(view -> {
                switch (attestationState.get()) {
                    case -3:
                    case -1:
                        doAuth();
                        break;
                    case -2:
                        // Inside this lambda, this refers to the view model, which the listener
                        // receives.
                        FlutterNavigator.openLoginPage(getContextForPageRouter(), new AttestationLoginListener(this));
                        break;
                    case 1:
                        doStart();
                        break;
                }
            });
            DialogUtils.showDialog(getLifecycleProvider(), authDialog);
        }
    });


    private void doAuth() {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", WebViewFragment.officialUrl("webapp/enter"));
        startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
    }

    /**
     * Opening the statement page needs a logged-in user. Without one, the login page opens, and
     * the page follows only if that login succeeds.
     */
    private void doStart() {
        if (UserSession.getIsLogin()) {
            startPubState();
        } else {
            ToastUtils.showLong(R.string.toast_please_login);
            FlutterNavigator.openLoginPage(getContextForPageRouter(), new FlutterNavigator.LoginCallback() {
                @Override
                public void loginCompleted(boolean success, boolean isRegister) {
                    if (success) {
                        startPubState();
                    }
                }
            });
        }
    }

    private void startPubState() {
        // Without an entity id from the page URL nothing opens, so the statement entity always
        // carries an id.
        if(TextUtils.isEmpty(entityId.getValue())){
            return;
        }
        StatementBasicEntity entity = new StatementBasicEntity();
        entity.id = entityId.getValue();
        entity.companyId = companyId;
        entity.uni = uni.getValue();
        entity.moduleName = companyDimensionName;
        entity.comeFrom = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_COME_FROM", entity);
        startContainerActivity(PubStatementFragment.class.getName(), bundle);
    }

    public void checkReleaseDeclare(){
        // Nothing is queried until loadData has supplied a company id. A logged-out user is sent
        // as an empty uuid.
        if(!TextUtils.isEmpty(companyId)) {
            String uuid = "";
            if (UserSession.getIsLogin()) {
                uuid = UserSession.getUser().getPssid();
            }
            dataRepository.checkReleaseDeclare(uuid, companyDimensionName, companyId, uni.getValue(), entityId.getValue(), entity -> {
                attestationState.set(entity.getState());
                // The value is flipped rather than set so that every result notifies the fragment,
                // even when the state is unchanged.
                refreshTrigger.set(!refreshTrigger.get());
            });
        }
    }

    /**
     * Opens the web fragment with only KEY_TYPE 1 and no URL.
     */
    public void feedBack(){
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_TYPE", 1);
        startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Missing arguments leave companyId null, which keeps checkReleaseDeclare from querying.
        Bundle bundle = getFragment().getArguments();
        if(bundle != null){
            companyId = bundle.getString("KEY_COMPANY_ADDRESS");
            companyDimensionName = bundle.getString("KEY_COMPANY_ADDRESS_DIMENSION_NAME");
            bundle.getInt("KEY_COMPANY_ADDRESS_DIMENSION_POSITION", 0);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // checkReleaseDeclare relies on this repository being created before it runs.
        dataRepository = new ReleaseDeclareApiImpl(this);
    }
}
