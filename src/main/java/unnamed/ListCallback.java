/*
 * One-method callback that receives the BaseListEntity result of a list request.
 */
package unnamed;

import com.dorvenix.repository.model.BaseListEntity;

/**
 * A page of a list request.
 */
public interface ListCallback<T> {
    void onSuccess(BaseListEntity<T> data);
}
