// Stand-in for the LitePal ORM: not served by any registry; only the members this app calls.
package org.litepal;

import java.util.List;

/** A query built step by step: LitePal.limit(n).order("col desc").find(Entity.class). */
public class FluentQuery {

    private String orderBy;
    private int limit = -1;

    FluentQuery() {
    }

    FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    /** An SQL ORDER BY term, e.g. "scanTime desc"; column names are case-insensitive. */
    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        // Without order() this sorts by id, whereas LitePal's own find adds no ORDER BY then.
        return LitePal.query(modelClass, orderBy == null ? "id" : orderBy,
                limit >= 0 ? String.valueOf(limit) : null);
    }
}
