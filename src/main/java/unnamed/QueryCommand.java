/*
 * Query command that stores its parameters and passes false plus the options to BaseQuery.
 */
package unnamed;

public class QueryCommand extends BaseQuery {

    QueryParams query;

    public QueryCommand(QueryParams params, QueryOptions options) {
        super(false, options);
        query = params;
    }

    public QueryParams getQuery() {
        return query;
    }
}
