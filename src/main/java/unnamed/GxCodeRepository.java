/*
 * Runs the light-code requests through Retrofit and keeps products in local history. Every request
 * takes the same path: create the GxcodeApi client, apply transformer, subscribe through
 * createObserver, and pass the parsed result to the caller's onSuccess. The reply code is not
 * used, and no failure call is made on the callback here.
 */
package unnamed;

import com.dorvenix.repository.model.GxCodeInfoEntity;
import com.dorvenix.repository.model.ProductEntity;
import com.dorvenix.repository.model.ScanResultEntity;

public class GxCodeRepository extends BaseRemoteModel implements GxCodeApi {


    public GxCodeRepository(me.goldze.mvvmhabit.base.BaseViewModel baseModel) {
        super(baseModel);
    }

    @Override
    public void getGxCodeInfo(String pssid, String productId, String barcode, ResultCallback<GxCodeInfoEntity> callback) {
        RetrofitClient.getInstance().create(GxcodeApi.class)
                .getGxCodeInfo(pssid, barcode, productId)
                .compose(transformer(true))
                .subscribe(createObserver((result, code) ->
                        callback.onSuccess(result)));
    }

    @Override
    public void getGxCodeInfoGxId(String pssid, String gxId, ResultCallback<GxCodeInfoEntity> callback) {
        // Uses the same endpoint as getGxCodeInfo: gxId goes where productId goes there, and the
        // barcode argument is left blank.
        RetrofitClient.getInstance().create(GxcodeApi.class)
                .getGxCodeInfo(pssid, "", gxId)
                .compose(transformer(true))
                .subscribe(createObserver((result, code) ->
                        callback.onSuccess(result)));
    }

    /**
     * Sends all scan details in one request; unlike the two lookups, it passes false to
     * transformer.
     */
    public void getScanCode(String pssid, String productId, String barCode, String bcgCode, int type, String rgId, String rgType, ResultCallback<ScanResultEntity> callback) {
        RetrofitClient.getInstance().create(GxcodeApi.class)
                .getScanCode(pssid, productId, barCode, bcgCode, type, rgId, rgType)
                .compose(transformer(false))
                .subscribe(createObserver((result, code) ->
                        callback.onSuccess(result)));
    }

    public void save(ProductEntity searchItem) {
        // The match is on historyId, so saving a product stored before updates its row rather than
        // adding a second one; only success is logged, and a false result is ignored.
        boolean save = searchItem.saveOrUpdate("historyId = ? ", searchItem.getHistoryId());
        if (save) {
            LogUtil.i("保存成功");
        }
    }
}
