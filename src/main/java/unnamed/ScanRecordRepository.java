/*
 * Keeps scan history and Gxm history both in local LitePal tables and on the server through
 * ScanHistoryApi. The paged list methods read locally when the account id is empty and otherwise
 * fetch a page of 10; their boolean overloads read on the io scheduler and deliver on the main
 * thread, bound to the owner's lifecycle. The push methods join local record ids with commas and
 * send them in one request. Save and delete methods upsert or remove local rows by matching
 * columns, or delete on the server when a user id is given.
 */
package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Joiner;
import com.dorvenix.repository.model.AddGxCodeRecordEntity;
import com.dorvenix.repository.model.BaseListEntity;
import com.dorvenix.repository.model.GxmHistoryEntity;
import com.dorvenix.repository.model.ScanHistoryEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import org.litepal.LitePal;

public class ScanRecordRepository extends BaseRemoteModel implements GxCodeRecordCallback {

    /**
     * The view model goes to BaseRemoteModel, from which this class inherits ownerRef, transformer
     * and createObserver.
     */
    public ScanRecordRepository(me.goldze.mvvmhabit.base.BaseViewModel viewModel) {
        super(viewModel);
    }

    /**
     * The third argument is always the literal 2, and transformer is given true here where the
     * list and push calls give false.
     */
    @Override
    public void addGxCodeRecord(String pssid, String gxId, ResultCallback<AddGxCodeRecordEntity> callback) {
        // Only the data reaches the callback; the reply code is dropped.
        RetrofitClient.getInstance().create(ScanHistoryApi.class)
                .addGxCodeRecord(pssid, gxId, 2)
                .compose(transformer(true))
                .subscribe(createObserver((data, code) -> callback.onSuccess(data)));
    }

    public void del(String userId, String id, SimpleCallback callback) {
    }

    /**
     * 获取扫码历史记录
     */
    public void getList(String accountId, int pageIndex, ListCallback<ScanHistoryEntity> callback) {
        // TextUtils.isEmpty treats null and an empty string alike, so either reads local data;
        // pageIndex is then ignored and the local query's limit of 10 applies.
        if (TextUtils.isEmpty(accountId)) {
            getList(true, (data) -> {
                BaseListEntity<ScanHistoryEntity> listEntity = new BaseListEntity<>();
                // count is the size of the local page, at most 10, not the number of rows stored.
                listEntity.count = data.size();
                listEntity.list = data;
                callback.onSuccess(listEntity);
            });
        } else {
            // Remote page of 10 rows per pageIndex; the response transformer and observer are both
            // built from the owner currently held in ownerRef.
            RetrofitClient.getInstance().create(ScanHistoryApi.class)
                    .getScanList(accountId, pageIndex, 10)
                    .compose(new me.goldze.mvvmhabit.http.ResponseTransformer<>(ownerRef.get(), false))
                    .subscribe(new me.goldze.mvvmhabit.http.ApiDisposableObserver<BaseListEntity<ScanHistoryEntity>>(ownerRef.get()) {
                        @Override
                        public void onSuccess(BaseListEntity<ScanHistoryEntity>
                                                      data, int statusCode) {
                            callback.onSuccess(data);
                        }
                    });
        }
    }

    /**
     * 推送本地扫码记录
     */
    public void push(String userId, ListCallback<ScanHistoryEntity> callback) {
        // Created once before the async read so the nested lambdas all send through the same api
        // instance.
        final ScanHistoryApi api = RetrofitClient.getInstance().create(ScanHistoryApi.class);
        // Reads every stored scan row, not only the newest 10 that getList shows, and continues in
        // the listen callback.
        LitePal.findAllAsync(ScanHistoryEntity.class)
                .listen((scans) -> {
                    LogUtil.d(JSON.toJSONString(scans));
                    // Rows with a null or empty id are dropped before the ids are gathered into
                    // one list, so a table whose rows all lack ids takes the no-request branch
                    // below.
                    Observable.fromIterable(scans)
                            .filter((scan) -> !TextUtils.isEmpty(scan.getId()))
                            .map(ScanHistoryEntity::getId)
                            .toList()
                            .subscribe((ids, throwable) -> {
                                if (ids.size() > 0) {
                                    // Example: ids "a1" and "b2" become the single parameter
                                    // "a1,b2".
                                    String newId = Joiner.on(",").join(ids);
                                    LogUtil.d(newId);
                                    // this inside these lambdas is the repository itself, which
                                    // PushScanObserver receives along with the owner and the
                                    // callback.
                                    api.pushScan(userId, newId)
                                            .compose(new me.goldze.mvvmhabit.http.ResponseTransformer<>(ownerRef.get(), false))
                                            .subscribe(new PushScanObserver(this, ownerRef.get(), callback));
                                } else {
                                    // Nothing to push: the callback gets null without any request,
                                    // so callers must accept a null list.
                                    callback.onSuccess(null);
                                }
                            });
                });
    }

    public void pushGxm(String userId, ResultCallback callback) {
        final ScanHistoryApi api = RetrofitClient.getInstance().create(ScanHistoryApi.class);
        // false takes the plain LitePal path of getGxScanList, so at most the 10 newest rows by
        // dataloadtime are pushed, unlike push, which sends all rows with an id.
        getGxScanList(false, new ResultCallback<List<GxmHistoryEntity>>() {
            @Override
            public void onSuccess(List<GxmHistoryEntity> data) {
                // An empty local result ends with onSuccess(null) and no request.
                if (data.size() > 0) {
                    Observable.fromIterable(data).
                            map(GxmHistoryEntity::getId)
                            .toList()
                            .subscribe((ids) -> {
                                        // Joined into one comma-separated string, as in push, and
                                        // sent with userId.
                                        api.pushGxm(userId, Joiner.on(",").join(ids))
                                                .compose(transformer(false))
                                                .subscribe(createObserver((json, code) ->
                                                        callback.onSuccess(json)));
                                    }
                            );
                } else {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Upserts one row: LitePal updates the rows matching the condition, or inserts the entity when
     * none match. Rows without a product id are matched by barcode and name, others by product id
     * and name.
     */
    public void save(ScanHistoryEntity history, SimpleCallback callback) {
        // String.valueOf turns a null name into the four-letter text "null", which is the value
        // compared in the condition.
        if (TextUtils.isEmpty(history.getProductId())) {
            history.saveOrUpdateAsync(
                    "barcode = ? and name =  ? ",
                    history.getBarCode(),
                    String.valueOf(history.getName())
            ).listen((saved) -> {
                LogUtil.i("保存码值为++++++++++++" + history.getBarCode() + " ++++++++++++" + "的扫码记录成功");
                // A save that returns false reaches no callback, so the caller hears nothing.
                if (saved) {
                    callback.onSuccess();
                }
            });
        } else {
            history.saveOrUpdateAsync(
                    "productid = ? and name =  ? ",
                    history.getProductId(),
                    String.valueOf(history.getName())
            ).listen((saved) -> {
                LogUtil.i("保存标题为++++++++++++" + history.getName() + " ++++++++++++" + "的公信码扫码记录成功");
                if (saved) {
                    callback.onSuccess();
                }
            });
        }
    }

    /**
     * Runs each saveOrUpdate synchronously on the thread that calls saveAll, since the chain sets
     * no scheduler. Rows are keyed by barcode or product id together with scan type, where save
     * uses name instead of scan type.
     */
    public void saveAll(List<ScanHistoryEntity> list, SimpleCallback callback) {
        Observable.fromIterable(list)
                .map(
                        (scan) -> {
                            boolean isSave;
                            if (TextUtils.isEmpty(scan.getProductId())) {
                                isSave = scan.saveOrUpdate(
                                        "barcode = ? and scantype =  ? ",
                                        scan.getBarCode(),
                                        String.valueOf(scan.getScanType())
                                );
                            } else {
                                isSave = scan.saveOrUpdate(
                                        "productid = ? and scantype =  ? ",
                                        scan.getProductId(),
                                        String.valueOf(scan.getScanType())
                                );
                            }
                            // Each row maps to 1 when saved and 0 when not; the filter keeps the
                            // 1s, so the list size counts saved rows, e.g. 3 of 5.
                            return isSave ? 1 : 0;
                        }
                ).filter(
                integer -> integer > 0
        ).toList()
                .subscribe(
                        (integers) -> {
                            if (integers.size() > 0) {
                                LogUtil.d("有 " + integers.size() + "条记录被更新");
                            }
                            // Runs once all rows are handled, even when none saved or the input
                            // list was empty.
                            callback.onSuccess();
                        }
                );
    }

    public void saveGxm(GxmHistoryEntity history, SimpleCallback callback) {
        // Keyed by gxcodeId and gxcodeTitle; nothing is called back when the upsert fails.
        history.saveOrUpdateAsync("gxcodeId = ? and gxcodeTitle =  ?",
                history.getGxcodeId(), history.getGxcodeTitle())
                .listen((saved) -> {
                    if (saved) {
                        LogUtil.i("保存公信码" + history.getGxcodeTitle() + "的扫码记录成功");
                        callback.onSuccess();
                    }
                });
    }

    public void saveGxmAll(List<GxmHistoryEntity> list, SimpleCallback callback) {
        Observable.fromIterable(list)
                .map(
                        (record) -> {
                            // Keyed only on the sId column, compared with the record's id.
                            boolean isSave = record.saveOrUpdate(
                                    "sId = ?  ",
                                    record.getId()
                            );
                            return isSave ? 1 : 0;
                        }
                ).filter(
                integer -> integer > 0
        ).toList()
                .subscribe(
                        (integers) -> {
                            if (integers.size() > 0) {
                                LogUtil.d("有 " + integers.size() + "条记录被更新");
                            }
                            // As in saveAll, the callback runs whatever the saved count.
                            callback.onSuccess();
                        }
                );
    }

    /**
     * An empty userId deletes local rows matched as in saveAll, by barcode or product id plus scan
     * type, so every row sharing that pair is removed; otherwise the server is asked to delete the
     * record by its id.
     */
    public void del(ScanHistoryEntity history, String userId, SimpleCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            if (TextUtils.isEmpty(history.getProductId())) {
                LitePal.deleteAllAsync(ScanHistoryEntity.class, "barcode = ? and scantype =  ? ",
                        history.getBarCode(), String.valueOf(history.getScanType())
                ).listen(rowsAffected -> {
                    // Zero rows affected gives no callback, the same as a failed delete.
                    if (rowsAffected > 0) {
                        callback.onSuccess();
                    }
                });
            } else {
                LitePal.deleteAllAsync(ScanHistoryEntity.class, "productid = ? and scantype =  ? ",
                        history.getProductId(), String.valueOf(history.getScanType())
                ).listen(rowsAffected -> {
                    if (rowsAffected > 0) {
                        callback.onSuccess();
                    }
                });
            }
        } else {
            // Remote path: the transformer gets true, unlike the list reads, and the callback runs
            // from the observer's onSuccess.
            RetrofitClient.getInstance().create(ScanHistoryApi.class)
                    .delHistory(userId,history.getId())
                    .compose(new me.goldze.mvvmhabit.http.ResponseTransformer<>(ownerRef.get(), true))
                    .subscribe(new me.goldze.mvvmhabit.http.ApiDisposableObserver<JSON>(ownerRef.get()) {
                        @Override
                        public void onSuccess(JSON data, int statusCode) {
                            callback.onSuccess();
                        }
                    });
        }
    }

    /**
     * Local deletes match sId only; the remote path calls the same delHistory endpoint as del,
     * with this record's id.
     */
    public void delGxm(GxmHistoryEntity history, String userId, SimpleCallback callback) {
        if (TextUtils.isEmpty(userId)) {
            LitePal.deleteAllAsync(GxmHistoryEntity.class, "sId = ?",
                    history.getId()).listen(rowsAffected -> {
                if (rowsAffected > 0) {
                    callback.onSuccess();
                }
            });
        } else {
            RetrofitClient.getInstance().create(ScanHistoryApi.class)
                    .delHistory(userId,history.getId())
                    .compose(new me.goldze.mvvmhabit.http.ResponseTransformer<>(ownerRef.get(), true))
                    .subscribe(new me.goldze.mvvmhabit.http.ApiDisposableObserver<JSON>(ownerRef.get()) {
                        @Override
                        public void onSuccess(JSON data, int statusCode) {
                            callback.onSuccess();
                        }
                    });
        }
    }

    /**
     * 获取扫码历史记录
     */
    public void getGxScanList(String accountId, int pageIndex, ListCallback<GxmHistoryEntity> callback) {
        // Mirrors getList(String, int, ...) for Gxm records: local when accountId is empty,
        // wrapped with count equal to the rows returned, otherwise a remote page of 10.
        if (TextUtils.isEmpty(accountId)) {
            getGxScanList(true, (data) -> {
                BaseListEntity<GxmHistoryEntity> listEntity = new BaseListEntity<>();
                listEntity.count = data.size();
                listEntity.list = data;
                callback.onSuccess(listEntity);
            });
        } else {
            RetrofitClient.getInstance().create(ScanHistoryApi.class)
                    .getGxScanList(accountId, pageIndex, 10)
                    .compose(transformer(false))
                    .subscribe(createObserver((data, code) ->
                            callback.onSuccess(data)));
        }
    }

    /**
     * Builds one list on the io scheduler and hands it to listCallback on the main thread, with
     * the stream composed through the owner's lifecycle binding. true groups rows with raw SQL;
     * false takes the 10 newest rows by scanTime with no grouping.
     */
    public void getList(boolean onlyUseLocalData, ResultCallback<List<ScanHistoryEntity>>
            listCallback) {
        Observable.<List<ScanHistoryEntity>>create((emitter) -> {
            if (onlyUseLocalData) {
                // GROUP BY returns one row per barcode, productid and scantype combination, and
                // ordering by each group's max(scantime) keeps the 10 groups scanned most
                // recently. The table name is the entity's simple class name.
                String mySql = "SELECT * FROM  " + ScanHistoryEntity.class
                        .getSimpleName() + " GROUP BY barcode,productid,scantype  ORDER BY max(scantime) " +
                        "desc LIMIT 10";
                LogUtil.d(mySql);
                Cursor cursor = LitePal.findBySQL(mySql);
                List<ScanHistoryEntity> infos = new ArrayList<>();
                // An empty result skips moveToFirst and emits an empty list, never null.
                if (cursor.getCount() > 0) {
                    int sid;
                    int name;
                    int barcode;
                    int productid;
                    int barcodehint;
                    int img;
                    int scantime;
                    int scantype;
                    int status;
                    int ascriptiontype;
                    int ascriptionname;
                    int companyname;
                    int focusid;
                    cursor.moveToFirst();
                    do {
                        // Every column named must exist in the result, since getColumnIndex
                        // returns -1 for a missing one and the read that follows fails on it.
                        sid = cursor.getColumnIndex("sid");
                        name = cursor.getColumnIndex("name");
                        barcode = cursor.getColumnIndex("barcode");
                        productid = cursor.getColumnIndex("productid");
                        barcodehint = cursor.getColumnIndex("barcodehint");
                        img = cursor.getColumnIndex("img");
                        scantime = cursor.getColumnIndex("scantime");
                        scantype = cursor.getColumnIndex("scantype");
                        status = cursor.getColumnIndex("status");
                        ascriptiontype = cursor.getColumnIndex("ascriptiontype");
                        ascriptionname = cursor.getColumnIndex("ascriptionname");
                        companyname = cursor.getColumnIndex("companyname");
                        focusid = cursor.getColumnIndex("focusid");
                        ScanHistoryEntity scanEntity = new ScanHistoryEntity();
                        scanEntity.setId(cursor.getString(sid));
                        scanEntity.setName(cursor.getString(name));
                        scanEntity.setBarCode(cursor.getString(barcode));
                        scanEntity.setProductId(cursor.getString(productid));
                        scanEntity.setBarCodeHint(cursor.getString(barcodehint));
                        scanEntity.setImg(cursor.getString(img));
                        scanEntity.setScanTime(cursor.getString(scantime));
                        scanEntity.setScanType(cursor.getInt(scantype));
                        scanEntity.setStatus(cursor.getInt(status));
                        scanEntity.setAscriptionType(cursor.getString(ascriptiontype));
                        scanEntity.setAscriptionName(cursor.getString(ascriptionname));
                        scanEntity.setCompanyName(cursor.getString(companyname));
                        scanEntity.setFocusId(cursor.getString(focusid));
                        infos.add(scanEntity);
                    } while (cursor.moveToNext());
                }
                // Closed before the list is emitted, once every value has been read into the
                // entities.
                cursor.close();
                emitter.onNext(infos);
            } else {
                emitter.onNext(LitePal.limit(10).order("scanTime desc")
                        .find(ScanHistoryEntity.class));
            }
        }).subscribeOn(SchedulerProvider.io())
                .compose(LifecycleBinding.bindToLifecycle(ownerRef.get().getLifecycleProvider()))
                .observeOn(MainThreadScheduler.mainThread()).subscribe(listCallback::onSuccess);
    }

    /**
     * Same flow as the boolean getList, for Gxm rows: grouped by sid and gxcodeid and ordered by
     * each group's newest dataloadtime, or, when false, the 10 newest rows by dataloadtime.
     */
    public void getGxScanList(boolean onlyUseLocalData, ResultCallback<List<GxmHistoryEntity>>
            listCallback) {
        Observable.<List<GxmHistoryEntity>>create((emitter) -> {
            if (onlyUseLocalData) {
                String mySql = "SELECT * FROM  " + GxmHistoryEntity.class
                        .getSimpleName() + " GROUP BY sid,gxcodeid ORDER BY max(dataloadtime) desc LIMIT 10";
                LogUtil.d(mySql);
                Cursor cursor = LitePal.findBySQL(mySql);
                List<GxmHistoryEntity> infos = new ArrayList<>();
                // As in getList, an empty cursor yields an empty list.
                if (cursor.getCount() > 0) {
                    int sid;
                    int gxcodetitle;
                    int gxcodeid;
                    int dataloadtime;
                    cursor.moveToFirst();
                    do {
                        sid = cursor.getColumnIndex("sid");
                        gxcodetitle = cursor.getColumnIndex("gxcodetitle");
                        gxcodeid = cursor.getColumnIndex("gxcodeid");
                        dataloadtime = cursor.getColumnIndex("dataloadtime");
                        GxmHistoryEntity scanEntity = new GxmHistoryEntity();
                        scanEntity.setId(cursor.getString(sid));
                        scanEntity.setGxcodeTitle(cursor.getString(gxcodetitle));
                        scanEntity.setGxcodeId(cursor.getString(gxcodeid));
                        scanEntity.setDataLoadTime(cursor.getString(dataloadtime));
                        infos.add(scanEntity);
                    } while (cursor.moveToNext());
                }
                cursor.close();
                emitter.onNext(infos);
            } else {
                emitter.onNext(LitePal.limit(10).order("dataloadtime desc")
                        .find(GxmHistoryEntity.class));
            }
        }).subscribeOn(SchedulerProvider.io())
                .compose(LifecycleBinding.bindToLifecycle(ownerRef.get().getLifecycleProvider()))
                .observeOn(MainThreadScheduler.mainThread()).subscribe(listCallback::onSuccess);
    }
}
