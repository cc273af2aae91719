/*
 * Implements the declaration repository by calling CompanyDeclareApi through the shared Retrofit
 * client and passing each successful result to a callback supplied by the caller. Every call
 * composes a ResponseTransformer and subscribes an ApiDisposableObserver, both built from
 * ownerRef.get(), a field inherited from BaseRemoteModel. The boolean passed to the transformer is
 * false only for the list query. Only onSuccess is overridden, so the callbacks given here are
 * called only on success, and failures go to the observer's inherited handling.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Joiner;
import com.dorvenix.repository.model.BaseListEntity;
import com.dorvenix.repository.model.CompanyStateListEntity;
import com.dorvenix.repository.model.StatementEntity;

import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

public class CompanyDeclareRepositoryImpl extends BaseRemoteModel implements CompanyDeclareRepository {

    /**
     * The view model goes to BaseRemoteModel; the ownerRef that every request below reads comes
     * from that base class.
     */
    public CompanyDeclareRepositoryImpl(me.goldze.mvvmhabit.base.BaseViewModel model) {
        super(model);
    }

    @Override
    public void companyState(String pssid, String companyId, int page, ListCallback<CompanyStateListEntity> callback) {
        // Page size is fixed at 10.
        RetrofitClient.getInstance().create(CompanyDeclareApi.class).companyState(
                pssid, companyId, page, 10
        ).compose(new me.goldze.mvvmhabit.http.ResponseTransformer<>(ownerRef.get(), false))
                .subscribe(new me.goldze.mvvmhabit.http.ApiDisposableObserver<BaseListEntity<CompanyStateListEntity>>(ownerRef.get()) {
            @Override
            public void onSuccess(BaseListEntity<CompanyStateListEntity> t, int statusCode) {
                callback.onSuccess(t);
            }
        });
    }

    @Override
    public void delState(String pssid, String statementId, SimpleCallback callback) {
        RetrofitClient.getInstance().create(CompanyDeclareApi.class).delState(
                pssid, statementId
        ).compose(new me.goldze.mvvmhabit.http.ResponseTransformer<>(ownerRef.get(), true))
                .subscribe(new me.goldze.mvvmhabit.http.ApiDisposableObserver<JSON>(ownerRef.get()) {
            @Override
            public void onSuccess(JSON t, int statusCode) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void getBasic(String declareId, String moduleName, String pssid, String id, String companyId, String uni, ResultCallback<StatementEntity> callback) {
        // The pssid argument is not sent.
        RetrofitClient.getInstance().create(CompanyDeclareApi.class).getDetailInfo(
                moduleName, id, companyId, uni, declareId
        ).compose(new me.goldze.mvvmhabit.http.ResponseTransformer<>(ownerRef.get(), true))
                .subscribe(new me.goldze.mvvmhabit.http.ApiDisposableObserver<StatementEntity>(ownerRef.get()) {
            @Override
            public void onSuccess(StatementEntity t, int statusCode) {
                callback.onSuccess(t);
            }
        });
    }

    @Override
    public void pub(String pssid, String moduleName, String companyId, String uni, String id, String projectName, String title, String content, List<String> pic, SimpleCallback callback) {
        RetrofitClient.getInstance().create(CompanyDeclareApi.class).pub(
                pssid,
                moduleName,
                companyId,
                uni,
                id,
                projectName,
                title,
                pic == null ? "" : Joiner.on(";").join(pic),
                content
        ).compose(new me.goldze.mvvmhabit.http.ResponseTransformer<>(ownerRef.get(), true))
                .subscribe(new me.goldze.mvvmhabit.http.ApiDisposableObserver<JSON>(ownerRef.get()) {
            @Override
            public void onSuccess(JSON t, int statusCode) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void update(String pssid, String id, String title, String content, List<String> pic, SimpleCallback callback) {
        RetrofitClient.getInstance().create(CompanyDeclareApi.class).update(
                pssid, id, title, content, pic == null || pic.isEmpty() ? "" : Joiner.on(";").join(pic)
        ).compose(new me.goldze.mvvmhabit.http.ResponseTransformer<>(ownerRef.get(), true))
                .subscribe(new me.goldze.mvvmhabit.http.ApiDisposableObserver<JSON>(ownerRef.get()) {
            @Override
            public void onSuccess(JSON t, int statusCode) {
                callback.onSuccess();
            }
        });
    }

    private io.reactivex.Observable<BaseResponse<StatementEntity>> createOb(int statementState, int source, int curPage, String key) {
        return null;
    }

    private String getModuleName(int type) {
        return "";
    }
}
