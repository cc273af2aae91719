/*
 * Remote event source that makes the allEvent call on a Retrofit EventService, runs it through the
 * base model's transformer and hands the successful data to the caller's callback.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class EventRepository extends BaseRemoteModel implements EventDataSource {

    public EventRepository(me.goldze.mvvmhabit.base.BaseViewModel model) {
        super(model);
    }

    @Override
    public void allEvent(String userId, int appId, String equipment, Map<String, Object> searchwords, ResultCallback<JSON> callback) {
        // The lambda drops the info argument and calls only onSuccess; any failure handling comes
        // from createObserver and applyTransformer.
        RetrofitClient.getInstance()
                .create(EventService.class)
                .allEvent(userId,appId,equipment,searchwords)
                .compose(applyTransformer(false, false))
                .subscribe(createObserver((data, info) -> callback.onSuccess(data)));
    }




}
