/*
 * Backs the screen that publishes a new company statement or edits an existing one, chosen by the
 * comeFrom value of the StatementBasicEntity passed as the "KEY_COME_FROM" argument. onCreate
 * builds the repository, and loadData fetches the statement's basic data, fills the text, the
 * image adapter and the image quota, and installs the upload callback. pub() either uploads new
 * local images first and submits from that callback, or submits at once, through repository.pub
 * when comeFrom is 1 and repository.update otherwise. A successful submit posts CompanyStateEvent
 * and closes the screen, and setAdapter must run before the basic-data callback fills the adapter.
 */
package com.dorvenix.gxzg.module.statement;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.luck.picture.lib.entity.LocalMedia;
import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.module.webview.WebViewAttestationFragment;
import com.dorvenix.gxzg.module.comment.release.adapter.CommentPicAdapter;
import com.dorvenix.gxzg.ucloud.UploadHelper;
import com.dorvenix.repository.model.CompanyStateEvent;
import com.dorvenix.repository.model.StatementBasicEntity;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.BindingCommand;
import unnamed.CompanyDeclareRepository;
import unnamed.CompanyDeclareRepositoryImpl;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class PubStatementViewModel extends BaseViewModel {
    public final ObservableField<String> content = new ObservableField<>("");
    /**
     * Characters left out of 120, recomputed from the text length on each change and after
     * loading; 30 characters give 90.
     */
    public final ObservableInt remainingCount = new ObservableInt(120);
    /**
     * Starts at 1 and is overwritten with the loaded statement's isShow only when comeFrom is 0.
     */
    public final SingleLiveEvent<Integer> showState = new SingleLiveEvent<>(1);
    public final BindingCommand<String> textChangedCommand = new BindingCommand<>(this::updateRemainingCount);
    /**
     * Opens the statement's detail URL in the web attestation container with web state 1, and
     * refuses with a toast once loadData has cleared canSubmit.
     */
    public final BindingCommand attestationCommand = new BindingCommand<>(() -> {
        if (!this.canSubmit.get()) {
            ToastUtils.showLong(R.string.company_state_error);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_WEB_STATE", 1);
        bundle.putString("KEY_URL", this.statement.mDetailUrl);
        startContainerActivity(WebViewAttestationFragment.class.getCanonicalName(), bundle);
    });
    public final BindingCommand callCommand = new BindingCommand<>(() -> {
        // ACTION_DIAL only fills in the dialer; NEW_TASK is set before the fragment starts it.
        Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
        phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getFragment().startActivity(phone);
    });
    /**
     * Cleared only in loadData when editing and the server sends no info; attestation, pub(urls)
     * and update all check it, and the two submits then do nothing.
     */
    public final ObservableBoolean canSubmit = new ObservableBoolean(true);
    private CompanyDeclareRepository repository;
    private StatementBasicEntity statement;
    private UploadHelper uploader = new UploadHelper();
    private CommentPicAdapter adapter;
    /**
     * How many more images may be picked: 9 minus the remote images already on the statement,
     * given back one at a time by deleteImage. With 3 remote images it drops to 6, and deleting
     * one raises it to 7.
     */
    private int maxSelNum = 9;
    /**
     * Cached from the argument entity because the callbacks read it after statement has been
     * replaced; 1 means publish, any other value means update.
     */
    private int comeFrom;

    public ObservableField<StatementBasicEntity> statementField = new ObservableField<>();
    public final ObservableInt comeFromState = new ObservableInt(-1);

    public PubStatementViewModel(Application application) {
        super(application);
    }

    private void updateRemainingCount(String s) {
        remainingCount.set(120 - s.length());
    }

    /**
     * Only images carrying the "internet" mime marker set by getImage count as remote: the first
     * pic URL equal to the path is removed and one slot goes back to maxSelNum. The loop breaks
     * right after the removal, so the changed list is not iterated further.
     */
    public void deleteImage(LocalMedia media) {
        if (media.getMimeType().equals("internet") && statement.pic != null) {
            for (String s : statement.pic) {
                if (s.equals(media.getPath())) {
                    statement.pic.remove(s);
                    maxSelNum++;
                    break;
                }
            }
        }
    }

    /**
     * Remote images come first, each pic URL wrapped as a LocalMedia with the "internet" mime
     * marker and the URL as path, followed by the given local media; null or empty inputs add
     * nothing.
     */
    public List<LocalMedia> getImage(List<LocalMedia> localMedia) {
        List<LocalMedia> list = new ArrayList<>();
        if (statement != null && statement.pic != null && !statement.pic.isEmpty()) {
            for (int i = 0; i < statement.pic.size(); i++) {
                LocalMedia remote = new LocalMedia();
                remote.setMimeType("internet");
                remote.setPath(statement.pic.get(i));
                list.add(remote);
            }
        }
        if (localMedia != null && !localMedia.isEmpty()) {
            list.addAll(localMedia);
        }

        return list;
    }

    public int getMaxSelNum() {
        return maxSelNum;
    }

    private void hide() {
        // Hides the loading view 200 ms later on a Handler bound to the calling thread's Looper.
        new Handler().postDelayed(this::hideLoading, 200);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Without a logged-in user nothing is read or fetched, and the upload callback is never
        // installed.
        if (!UserSession.getIsLogin()) {
            return;
        }
        statement = (StatementBasicEntity) getFragment().getArguments().getSerializable("KEY_COME_FROM");
        comeFromState.set(statement.comeFrom);
        comeFrom = statement.comeFrom;

        repository.getBasic(statement.sid, statement.moduleName, UserSession.getUser().getPssid(), statement.id, statement.companyId, statement.uni, consentCompanyState -> {
            hide();
            // For a new statement the server's info fields overwrite the argument's, and the
            // argument entity becomes the declare, so statement stays the same object; without
            // info it stops after a toast and nothing is filled.
            if (comeFrom == 1) {
                if (consentCompanyState.info == null) {
                    ToastUtils.showLong(R.string.company_state_null);
                    return;
                }
                statement.moduleName = consentCompanyState.info.moduleName;
                statement.projectName = consentCompanyState.info.projectName;
                statement.title = consentCompanyState.info.title;
                statement.mDetailUrl = consentCompanyState.info.mDetailUrl;
                statement.id = consentCompanyState.info.id;
                consentCompanyState.declare = statement;
            } else {
                // When editing, missing info still fills the form but blocks every submit through
                // canSubmit.
                if (consentCompanyState.info == null) {
                    canSubmit.set(false);
                }
            }
            statementField.set(consentCompanyState.declare);
            // From here on statement is the server's declare, so later submits use its id, title
            // and pic list.
            statement = statementField.get();
            content.set(consentCompanyState.declare.content);
            if (consentCompanyState.declare.content != null) {
                remainingCount.set(120 - consentCompanyState.declare.content.length());
            }
            if (comeFrom == 0) {
                showState.postValue(consentCompanyState.declare.isShow);
            }
            // Null lists only the remote images; this needs setAdapter to have run.
            adapter.setList(getImage(null));
            adapter.notifyDataSetChanged();

            if (statement.pic != null) {
                maxSelNum -= statement.pic.size();
            }
        });

        uploader.initUCloud(getFragment().getContext());
        uploader.setUpload(new UploadHelper.UploadCallback() {

            @Override
            public void onSuccess(List<String> urls) {
                // A new statement sends only the freshly uploaded URLs; an edit appends them to
                // the existing pic list, creating it if null, and sends the whole list, so 2 kept
                // plus 1 uploaded sends 3.
                if (comeFrom == 1) {
                    pub(urls);
                } else {
                    List<String> pic = statement.pic;
                    if (pic == null) {
                        pic = new ArrayList<>();
                        statement.pic = pic;
                    }
                    pic.addAll(urls);
                    update(pic);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(msg);
            }

            public void onNetError() {
                ToastUtils.showLong(R.string.no_network);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here, so loadData and the submit methods depend on onCreate having run.
        repository = new CompanyDeclareRepositoryImpl(this);
    }

    private void onSuccess() {
        ToastUtils.showLong(R.string.commit_success);
        // The list screen listens for this event to reload its first page.
        EventBus.getDefault().post(new CompanyStateEvent());
        finish();
    }

    private void pub(List<String> urls) {
        if (canSubmit.get()) {
            repository.pub(UserSession.getUser().getPssid(), statement.moduleName, statement.companyId, statement.uni, statement.id, statement.projectName, statement.title, content.get(), urls, this::onSuccess);
        }
    }

    public void pub() {
        // Nothing to send when the text is empty and the adapter holds no image, remote or local.
        if (TextUtils.isEmpty(content.get()) && adapter.getList().size() == 0) {
            ToastUtils.showLong(R.string.not_camera);
        } else {
            // Local files are uploaded first and the submit continues in the upload callback;
            // otherwise a new statement is sent without URLs and an edit with its current pic
            // list.
            if (adapter.getList().size() > 0 && adapter.getFileList().size() > 0) {
                uploader.putFile(adapter.getFileList());
            } else {
                if (comeFrom == 1) {
                    pub(null);
                } else {
                    update(statement.pic);
                }
            }
        }
    }

    public void setAdapter(CommentPicAdapter adapter) {
        this.adapter = adapter;
    }

    private void update(List<String> urls) {
        // Sends only the id, title, current text and full URL list; other fields stay as loaded.
        if (canSubmit.get()) {
            repository.update(UserSession.getUser().getPssid(), statement.id, statement.title, content.get(), urls, this::onSuccess);
        }
    }
}
