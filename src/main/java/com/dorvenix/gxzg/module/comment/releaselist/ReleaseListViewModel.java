/*
 * Loads the published comments for one object in pages and exposes their total through count. It
 * routes the release action through a login check before opening ReleaseCommentFragment. The
 * object's id, type, bar code and business name are read once from the fragment's arguments on the
 * first loadData and reused for every later page and for goRelease.
 */
package com.dorvenix.gxzg.module.comment.releaselist;

import android.app.Application;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorvenix.gxzg.R;
import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.ReleaseListEntity;
import com.dorvenix.gxzg.module.comment.release.ReleaseCommentFragment;
import com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressFragment;
import com.dorvenix.gxzg.module.user.sms.SmsLoginFragment;

import unnamed.CommentRepo;
import unnamed.CommentRepoImpl;
import unnamed.LoginInterceptor;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class ReleaseListViewModel extends BaseRecyclerViewModel<ReleaseListEntity> {

    /**
     * Created in onCreate, as is repo, so both exist before loadData or goRelease uses them.
     */
    public ReleaseListState state;
    private CommentRepo repo;
    /**
     * Page to request; a refresh resets it to 1 and each load-more advances it by one before the
     * request.
     */
    private int page = 1;
    private ReleaseListFragment fragment;
    private String objectId;
    private String objectType;
    private String barCode;
    private String businessName;

    /**
     * Total comments shown in the fragment's header; it is set only by refresh loads, not by
     * load-more.
     */
    public final ObservableInt count = new ObservableInt(0);

    public ReleaseListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        state = new ReleaseListState();
        repo = new CommentRepoImpl(this);
    }

    public class ReleaseListState{
        public ObservableBoolean releaseEnabled = new ObservableBoolean(false);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // Arguments are read only on the first call; until then the four fields are null, and
        // goRelease would pass nulls on.
        if (fragment == null){
            fragment = (ReleaseListFragment) getLifecycleProvider();
            objectId = fragment.getArguments().getString("KEY_RELEASE_COMMENT_OBJECT_ID");
            // A missing id is turned into "0".
            if (objectId == null || objectId.equals("0")) {
                objectId = "0";
            }
            objectType = fragment.getArguments().getString("KEY_RELEASE_COMMENT_OBJECT_TYPE");
            barCode = fragment.getArguments().getString("KEY_BAR_CODE");
            businessName = fragment.getArguments().getString("KEY_RELEASE_COMMENT_BUSINESS_NAME");
        }

        if (!isLoadMore){
            page = 1;
        }else page++;

        // Guests query with an empty pssid.
        String pssid = UserSession.getIsLogin() ? UserSession.getUser().getPssid() : "";
        //发布评论列表
        repo.releaseList(pssid, objectId, objectType, barCode, businessName, page, (entity) -> {
            handleLoadResult(entity.list, isLoadMore, entity.count);
            if (!isLoadMore){
                // Runs after handleLoadResult so allItems already holds the new page. Example: the
                // server reports count 0 while items are listed, so the header shows 1 instead of
                // 0.
                if (entity.count <= 0 && !allItems.isEmpty()){
                    entity.count = 1;
                }

                count.set(entity.count);
            }
        });
    }

    /**
     * Passes the numeric id as a string under KEY_COMPANY_ADDRESS.
     */
    public void goCompanyAddress(int id) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_COMPANY_ADDRESS", String.valueOf(id));
        startContainerActivity(CompanyAddressFragment.class.getName(), bundle);
    }

    public void goDealer(int id) {
        if (getLifecycleProvider() instanceof Fragment) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_ID", String.valueOf(id));

        }
    }

    //点击发布评论
    public void goRelease(){
        // Reset to false first, since the fragment scrolls only when the value becomes true.
        state.releaseEnabled.set(false);
        // Guests get a toast and the SMS login page, and LoginInterceptor is handed a callback
        // that opens the release page with the same four arguments; logged-in users go straight to
        // the release page.
        if (!UserSession.getIsLogin()){
            ToastUtils.showLong(R.string.toast_please_login);
            startContainerActivity(SmsLoginFragment.class.getCanonicalName());
            LoginInterceptor.instance().setReCall((result -> {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_RELEASE_COMMENT_OBJECT_ID", objectId);
                bundle.putString("KEY_RELEASE_COMMENT_OBJECT_TYPE", objectType);
                bundle.putString("KEY_BAR_CODE", barCode);
                bundle.putString("KEY_RELEASE_COMMENT_BUSINESS_NAME", businessName);
                startContainerActivity(ReleaseCommentFragment.class.getCanonicalName(), bundle);
            }));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_RELEASE_COMMENT_OBJECT_ID", objectId);
            bundle.putString("KEY_RELEASE_COMMENT_OBJECT_TYPE", objectType);
            bundle.putString("KEY_BAR_CODE", barCode);
            bundle.putString("KEY_RELEASE_COMMENT_BUSINESS_NAME", businessName);
            startContainerActivity(ReleaseCommentFragment.class.getCanonicalName(), bundle);
        }
    }
}
