/*
 * Adds nothing of its own: every FavGroupRepository method is inherited from FavServiceImpl, built
 * for the given owner view model.
 */
package unnamed;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * FavGroupRepository is served by the one favourites repository, FavServiceImpl.
 */
public class FavGroupRepositoryImpl extends FavServiceImpl {

    public FavGroupRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }
}
