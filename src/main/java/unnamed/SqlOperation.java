/*
 * An operation result that also exposes its sqflite SqlCommand, a no-result flag and a nullable
 * in-transaction flag.
 */
package unnamed;

public interface SqlOperation extends OperationResult {
  com.tekartik.sqflite.SqlCommand getSqlCommand();

  boolean getNoResult();

  Boolean getInTransaction();

  @Override
  void success(Object result);

  @Override
  void error(String errorCode, String errorMessage, Object errorDetails);
}
