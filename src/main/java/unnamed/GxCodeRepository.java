package unnamed;

import com.dorvenix.repository.model.GxCodeInfoEntity;
import com.dorvenix.repository.model.ProductEntity;
import com.dorvenix.repository.model.ScanResultEntity;

public class GxCodeRepository extends BaseRemoteModel implements GxCodeApi {


    public GxCodeRepository(me.goldze.mvvmhabit.base.BaseViewModel baseModel) {
        super(baseModel);
    }

    @Override
    public void getGxCodeInfo(String cate, String deviceId, String barcode, ResultCallback<GxCodeInfoEntity> callback) {
        RetrofitClient.getInstance().create(GxcodeApi.class)
                .getGxCodeInfo(cate, barcode, deviceId)
                .compose(transformer(true))
                .subscribe(createObserver((result, code) ->
                        callback.onSuccess(result)));
    }

    @Override
    public void getGxCodeInfoGxId(String cate, String gxId, ResultCallback<GxCodeInfoEntity> callback) {
        RetrofitClient.getInstance().create(GxcodeApi.class)
                .getGxCodeInfo(cate, "", gxId)
                .compose(transformer(true))
                .subscribe(createObserver((result, code) ->
                        callback.onSuccess(result)));
    }

    public void getScanCode(String cate, String deviceId, String barcode, String gxId, int domain, String code, String codeCountryCode, ResultCallback<ScanResultEntity> callback) {
        RetrofitClient.getInstance().create(GxcodeApi.class)
                .getScanCode(cate, deviceId, barcode, gxId, domain, code, codeCountryCode)
                .compose(transformer(false))
                .subscribe(createObserver((result, code1) ->
                        callback.onSuccess(result)));
    }

    public void save(ProductEntity searchItem) {
        boolean save = searchItem.saveOrUpdate("historyId = ? ", searchItem.getHistoryId());
        if (save) {
            LogUtil.i("保存成功");
        }
    }
}
