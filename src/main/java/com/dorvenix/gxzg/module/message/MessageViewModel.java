/*
 * Loads the current user's messages page by page and provides the navigation targets used by
 * MessageFragment. The repositories are created in onCreate, so loadData and the go methods depend
 * on that having run.
 */
package com.dorvenix.gxzg.module.message;

import android.app.Application;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorvenix.gxzg.base.BaseRecyclerViewModel;
import com.dorvenix.gxzg.model.MessageEntity;
import com.dorvenix.gxzg.module.comment.release.ReleaseCommentFragment;
import com.dorvenix.gxzg.module.search.companyaddress.CompanyAddressFragment;

import unnamed.BarCodeTypeUtils;
import unnamed.MessageRepository;
import unnamed.MessageRepositoryImpl;
import unnamed.PriceHelper;
import unnamed.ProductRepository;
import unnamed.ProductRepositoryImpl;
import unnamed.UserSession;

public class MessageViewModel extends BaseRecyclerViewModel<MessageEntity> {

    /**
     * Page number for the next request; a refresh resets it to 1.
     */
    private int pageIndex = 1;

    private MessageRepository messageRepo;
    private ProductRepository companyRepo;

    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here rather than in the constructor, so calls made before onCreate would find
        // them null.
        messageRepo = new MessageRepositoryImpl(this);
        companyRepo = new ProductRepositoryImpl(this);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // The page moves before the request and is not rolled back on failure. For example, a
        // refresh asks for page 1, and two load-mores then ask for pages 2 and 3.
        if (!isLoadMore) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Uses the session user's pssid; the reply's count goes to the base class along with the
        // list and the load-more flag.
        messageRepo.getMessageList(UserSession.getUser().getPssid(), pageIndex,
                entity -> handleLoadResult(entity.list, isLoadMore, entity.count)
        );
    }

    /**
     * 跳转企业地址
     */
    public void goCompanyAddress(int companyId, String hashValue) {
        Bundle bundle = new Bundle();
        // The company id is passed as a String, not an int.
        bundle.putString("KEY_COMPANY_ADDRESS", String.valueOf(companyId));
        bundle.putString("KEY_HASH_VALUE", hashValue);
        startContainerActivity(CompanyAddressFragment.class.getName(), bundle);
    }

    /**
     * 跳转经销商详情
     */
    public void goDealer(int id) {
        // Navigates only when the lifecycle provider is a Fragment; otherwise the call does
        // nothing.
        Object provider = getLifecycleProvider();
        if (provider instanceof Fragment) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_ID", String.valueOf(id));
            // Opens the detail by id, with empty barcode and barcode type.
            PriceHelper.getInstance().goDetail(this, String.valueOf(id), "", "");
        }
    }

    /**
     * 按条码跳转详情
     */
    public void goScan(MessageEntity message) {
        // Opens the detail by barcode, with an empty id and the type derived from the same
        // barcode.
        PriceHelper.getInstance().goDetail(this, "", message.getBarCode(), BarCodeTypeUtils.getBarCodeType(message.getBarCode()));
    }

    /**
     * 跳转去点评
     *
     * @param data 评论item数据
     */
    public void goRelease(MessageEntity data) {
        // Passes the comment target's id, type and barcode, the user name as the business name,
        // and -1 as KEY_TYPE to ReleaseCommentFragment.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_RELEASE_COMMENT_OBJECT_ID", data.getObjectId());
        bundle.putString("KEY_RELEASE_COMMENT_OBJECT_TYPE", data.getObjectType());
        bundle.putString("KEY_BAR_CODE", data.getBarCode());
        bundle.putString("KEY_RELEASE_COMMENT_BUSINESS_NAME", data.getUserName());
        bundle.putInt("KEY_TYPE", -1);
        startContainerActivity(ReleaseCommentFragment.class.getCanonicalName(), bundle);
    }

}
