/*
 * Static binding adapter that passes the bound int unchanged to LoadStatusLayout.setStatus.
 */
package unnamed;

import me.goldze.mvvmhabit.widget.LoadStatusLayout;

/**
 * Binding adapter: a page's load status (10-15) onto its LoadStatusLayout.
 */
public class LoadStatusBindings {
    public static void setStatus(LoadStatusLayout layout, int status) {
        layout.setStatus(status);
    }
}
