/*
 * Holds one int in an eagerly created singleton, which any code in the process reads and writes.
 */
package unnamed;

/**
 * Process-wide app status: -1 until the app has been started through its launcher (or the main
 * page), 0 once it has. Activities opened in a fresh process (e.g. restored by the system) see -1
 * and send the user to the main page first.
 */
public class ApStatusManager {
    private static final ApStatusManager INSTANCE = new ApStatusManager();
    /**
     * volatile, so a value set on one thread is seen by reads on other threads; each new process
     * starts at -1.
     */
    private volatile int apStatus = -1;

    public static ApStatusManager getInstance() {
        return INSTANCE;
    }

    public int getApStatus() {
        return apStatus;
    }

    public void setApStatus(int apStatus) {
        this.apStatus = apStatus;
    }
}
