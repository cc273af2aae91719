/*
 * Callback-style contract for saving an anti-counterfeit code lookup record, delivering the result
 * entity through a ResultCallback.
 */
package unnamed;

import com.dorvenix.repository.model.AddGxCodeRecordEntity;

public interface GxCodeRecordCallback {

    /**
     * 保存防伪信息查询记录
     * @param pssid 登录用户id
     * @param gxId 防伪码id
     */
    void addGxCodeRecord(String pssid, String gxId, ResultCallback<AddGxCodeRecordEntity> callback);

}
