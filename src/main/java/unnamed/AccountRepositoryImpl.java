/*
 * Adds nothing to CodeServiceImpl: the constructor just hands the owning BaseViewModel up to it.
 */
package unnamed;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * AccountRepository is CodeService: the code request of CodeServiceImpl.
 */
public class AccountRepositoryImpl extends CodeServiceImpl implements AccountRepository {

    public AccountRepositoryImpl(BaseViewModel owner) {
        super(owner);
    }
}
