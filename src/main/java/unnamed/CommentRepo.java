/*
 * Callback-based contract for comments: release reports plain success, and releaseList hands back
 * one page of ReleaseListEntity items.
 */
package unnamed;

import com.dorvenix.gxzg.model.ReleaseListEntity;

/**
 * Comments on a product, company or web site: publish one and list them page by page.
 */
public interface CommentRepo {
    void release(String pssid, String objectId, String objectType, String barCode, String businessName,
                 String content, String img, SimpleCallback callback);

    /**
     * The page size is fixed by the implementation, not chosen by the caller.
     */
    void releaseList(String pssid, String objectId, String objectType, String barCode, String businessName,
                     int page, ListCallback<ReleaseListEntity> callback);
}
