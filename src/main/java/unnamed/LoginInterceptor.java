/*
 * One shared instance holds a single pending ReCall and an id. Screens set both with the chained
 * setters, and reCall runs the action and clears both fields.
 */
package unnamed;

import com.dorvenix.repository.model.UserEntity;

/**
 * Holds the one action a screen wanted to run before it sent the user to the login screens; the
 * login screens replay it (reCall) once the user has logged in. Setting a new action replaces
 * the one held; setReCall(null) drops it.
 */
public class LoginInterceptor {
    private static final LoginInterceptor INSTANCE = new LoginInterceptor();

    /**
     * Only one action is held, so setting another discards the earlier one without running it.
     */
    private ReCall reCall;
    private long id;

    /**
     * The action held back; it receives the user who has just logged in.
     */
    public interface ReCall {
        void onReCall(UserEntity user);
    }

    public static LoginInterceptor instance() {
        return INSTANCE;
    }

    /**
     * Marks who holds the action (e.g. 1 for the scan history); kept until the next action is set.
     */
    public LoginInterceptor setId(long id) {
        this.id = id;
        return this;
    }

    public long getId() {
        return id;
    }

    public LoginInterceptor setReCall(ReCall reCall) {
        this.reCall = reCall;
        return this;
    }

    /**
     * Runs the action held, once, when a user is logged in; the action is dropped either way.
     */
    public void reCall() {
        // Both fields are cleared before the action runs, so an action that sets a new ReCall
        // keeps it; the id also goes back to 0 here.
        ReCall pending = reCall;
        reCall = null;
        id = 0;
        // When no user is logged in, the action is dropped without running.
        if (pending != null && UserSession.getIsLogin()) {
            pending.onReCall(UserSession.getUser());
        }
    }
}
