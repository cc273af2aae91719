/*
 * Publishes a comment, with optional pictures, on an object described by the hosting
 * ReleaseCommentFragment's arguments. loadData reads the object's id, type, bar code, business
 * name, view type and comment type from those arguments and registers the UploadHelper callback.
 * releaseCommand then checks the text and either uploads the chosen pictures first, with the
 * callback posting the comment and image list, or posts the comment at once. On success
 * onReleaseSuccess shows a toast, posts a ReleaseCommentEvent on EventBus, may open the comment
 * list, and closes the page. The fragment must set mediaState.adapter before releaseCommand runs.
 */
package com.dorvenix.gxzg.module.comment;

import android.app.Application;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.model.ReleaseCommentEvent;
import com.dorvenix.gxzg.module.comment.release.ReleaseCommentFragment;
import com.dorvenix.gxzg.module.comment.release.adapter.CommentPicAdapter;
import com.dorvenix.gxzg.module.comment.releaselist.ReleaseListFragment;
import com.dorvenix.gxzg.ucloud.UploadHelper;

import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;

import unnamed.BindingCommand;
import unnamed.CommentRepo;
import unnamed.CommentRepoImpl;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class ReleaseCommentViewModel extends BaseViewModel {

    /**
     * Comment text; releaseCommand needs at least five characters in it.
     */
    public ObservableField<String> content = new ObservableField<>();

    /**
     * From KEY_TYPE (default 0); loadData copies it into mediaState.viewType, where the fragment
     * shows the picture grid only for 1.
     */
    private int type;
    /**
     * From KEY_RELEASE_COMMENT_TYPE (default 0); when it is 1, onReleaseSuccess opens
     * ReleaseListFragment after publishing.
     */
    private int commentType;
    /**
     * These four identify the object being commented on; loadData fills them from the fragment's
     * arguments, each release call sends them, and onReleaseSuccess forwards them to the list
     * page.
     */
    String objectId;
    String objectType;
    String businessName;
    String barCode;

    public ReleaseCommentState mediaState;

    /**
     * Built in onCreate with this view model passed in.
     */
    CommentRepo commentRepo;

    private ReleaseCommentFragment fragment;

    /**
     * Its callback is registered in loadData, so a picture upload started before loadData has run
     * has no callback to post the comment.
     */
    private UploadHelper uploader = new UploadHelper();

    public ReleaseCommentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        commentRepo = new CommentRepoImpl(this);
        mediaState = new ReleaseCommentState();
    }

    /**
     * Holds the picture adapter handed in by the fragment and the view type. The fragment shows
     * the picture grid (as its layout does) unless viewType is set to another value than 1.
     */
    public class ReleaseCommentState {
        public ObservableField<CommentPicAdapter> adapter = new ObservableField<>();
        public ObservableInt viewType = new ObservableInt(0);

    }

    public BindingCommand releaseCommand = new BindingCommand(() -> {
        // Null text and text under five characters get the same toast: "good" (4 characters) is
        // rejected, "great!" (6) goes on.
        if (content.get() == null || Objects.requireNonNull(content.get()).length() < 5){
            ToastUtils.showLong(R.string.toast_release_content_photo);
            return;
        }
        // With pictures, only the upload starts here and the comment is posted from the
        // UploadCallback once URLs come back; without pictures the comment goes out now with an
        // empty image string. requireNonNull throws if the fragment never set the adapter.
        if (Objects.requireNonNull(mediaState.adapter.get()).getFileList().size() > 0){
            uploader.putFile(Objects.requireNonNull(mediaState.adapter.get()).getFileList());
        }else {
            // requireNonNull throws if no user is held by UserSession.
            commentRepo.release(Objects.requireNonNull(UserSession.getUser()).getPssid(), objectId, objectType, barCode, businessName, content.get(), "", this::onReleaseSuccess);
        }
    });

    public BindingCommand finishCommand = new BindingCommand(this::finish);

    //发布成功
    final void onReleaseSuccess(){
        ToastUtils.showLong(R.string.toast_release_success);
        ReleaseCommentEvent e = new ReleaseCommentEvent();
        EventBus.getDefault().post(e);
        // When commentType is 1, the comment list is opened for the same object, using the same
        // four argument keys that loadData reads.
        if (commentType == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_RELEASE_COMMENT_OBJECT_ID", objectId);
            bundle.putString("KEY_RELEASE_COMMENT_OBJECT_TYPE", "" + objectType);
            bundle.putString("KEY_BAR_CODE", barCode);
            bundle.putString("KEY_RELEASE_COMMENT_BUSINESS_NAME", businessName);
            startContainerActivity(ReleaseListFragment.class.getCanonicalName(), bundle);

        }
        // The release page closes in both cases.
        finish();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The cast assumes this view model's lifecycle provider is a ReleaseCommentFragment and
        // throws ClassCastException otherwise.
        fragment = (ReleaseCommentFragment) getLifecycleProvider();
        objectId = fragment.getArguments().getString("KEY_RELEASE_COMMENT_OBJECT_ID");
        // A missing or empty id is sent as "0".
        if (objectId == null || TextUtils.isEmpty(objectId)) {
            objectId = "0";
        }
        objectType = fragment.getArguments().getString("KEY_RELEASE_COMMENT_OBJECT_TYPE");
        barCode = fragment.getArguments().getString("KEY_BAR_CODE");
        businessName = fragment.getArguments().getString("KEY_RELEASE_COMMENT_BUSINESS_NAME");
        type = fragment.getArguments().getInt("KEY_TYPE", 0);
        commentType = fragment.getArguments().getInt("KEY_RELEASE_COMMENT_TYPE", 0);
        // Pushes the view type to the fragment, whose callback shows the grid only when it is 1.
        mediaState.viewType.set(type);

        //图片上传完成后再发布评论
        uploader.initUCloud(fragment.getActivity());
        // The comment is posted only from onSuccess, after every picture has been handed back as a
        // URL.
        uploader.setUpload(new UploadHelper.UploadCallback() {
            @Override
            public void onNetError() {
                ToastUtils.showLong(R.string.no_network);
            }

            @Override
            public void onSuccess(List<String> data) {
                // Example: ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg", then "a.jpg;b.jpg"; replaceAll
                // swaps one character for one, so substring(0, tmp.length()) keeps the whole
                // string.
                String tmp = listToString(data);
                String img = tmp.replaceAll(",", ";");
                img = img.substring(0, tmp.length());

                //发布
                commentRepo.release(UserSession.getUser().getPssid(), objectId, objectType, barCode, businessName, content.get(), img, ReleaseCommentViewModel.this::onReleaseSuccess);
            }

            @Override
            public void onFailure(String msg) {
                // Upload failures go to showError with code 0 and the uploader's message.
                showError(0, msg);
            }
        });
    }

    /**
     * Joins the items with commas and no trailing comma: ["x","y","z"] gives "x,y,z", ["x"] gives
     * "x".
     */
    static String listToString(List<String> list){
        String str = "";
        //list转object[]
        if(list != null && list.size() > 0) {
            Object[] obj = list.toArray(new String[list.size()]);
            for(int i = 0; i < obj.length; i++){
                if(i < obj.length - 1) {
                    str += obj[i] + ",";
                }else{
                    str += obj[i];
                }
            }
            return str;
        }else{
            return "List is null!!!";
        }
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
