/*
 * Looks up what a light code leads to, either from a scanned code with its product id or from a
 * light code id; results arrive through ResultCallback.
 */
package unnamed;

import com.dorvenix.repository.model.GxCodeInfoEntity;

/**
 * Light-code (光信码) lookups: what a scanned light code, or a light code id from the history,
 * leads to (GxCodeRepository does the requests).
 */
public interface GxCodeApi {

    void getGxCodeInfo(String pssid, String productId, String barcode, ResultCallback<GxCodeInfoEntity> callback);

    void getGxCodeInfoGxId(String pssid, String gxId, ResultCallback<GxCodeInfoEntity> callback);
}
