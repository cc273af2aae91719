/*
 * Declares how the home tab gets its data: getHomeData makes one request and reports all four
 * lists together to HomeDataCallback.
 */
package unnamed;

import com.dorvenix.gxzg.model.DimenEntity;
import com.dorvenix.gxzg.model.HotKeyEntity;
import com.dorvenix.repository.model.AdEntity;

import java.util.List;

/**
 * The home tab's data: one request gives the news list, the banner, the dimension modules and the
 * hot keys.
 */
public interface HomeDataSource {

    void getHomeData(HomeDataCallback callback);

    /**
     * Gets the lists in HomeData's field order; the implementation turns a missing list into an
     * empty one, so none is null.
     */
    interface HomeDataCallback {
        void onSuccess(List<AdEntity> list, List<AdEntity> banner, List<DimenEntity> dimen, List<HotKeyEntity> hotKey);
    }

    /**
     * The reply of appV1/Home/GetHomeData.
     */
    class HomeData {
        /**
         * Any list missing from the reply stays null here, and HomeDataSourceImpl replaces it
         * before the callback.
         */
        public List<AdEntity> list;
        public List<AdEntity> banner;
        public List<DimenEntity> dimen;
        public List<HotKeyEntity> hotKey;
    }
}
