/*
 * Adds nothing of its own: all of FavRepository is inherited from FavServiceImpl for the given
 * owner.
 */
package unnamed;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * FavRepository is served by the one favourites repository, FavServiceImpl.
 */
public class FavRepositoryImpl extends FavServiceImpl {

    public FavRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }
}
