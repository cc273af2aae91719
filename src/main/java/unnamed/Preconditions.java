package unnamed;

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments
 * and state.
 */
public final class Preconditions {
  /**
   * Throwing here also stops instances from being created through reflection.
   */
  private Preconditions() {
    throw new AssertionError("No instances.");
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   *
   * @param reference an object reference
   * @param errorMessage the exception message to use if the check fails
   * @return the non-null reference that was validated
   * @throws NullPointerException if {@code reference} is null
   */
  public static <T> T checkNotNull(T reference, String errorMessage) {
    // Returning the argument lets the check sit inline in an assignment.
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }
}
