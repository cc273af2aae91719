/*
 * Converts an operation's SqlCommand into a map with the keys sql and arguments.
 */
package unnamed;

import com.tekartik.sqflite.SqlCommand;

import java.util.HashMap;
import java.util.Map;

public class SqlCommandMapper {

    /**
     * Returns null rather than an empty map when the operation has no command, so callers must
     * check the result.
     */
    public static Map<String, Object> getMap(SqlOperation operation) {
        Map<String, Object> map = null;
        SqlCommand command = operation.getSqlCommand();
        if (command != null) {
            map = new HashMap<>();
            map.put("sql", command.getSql());
            map.put("arguments", command.getRawSqlArguments());
        }
        return map;
    }
}
