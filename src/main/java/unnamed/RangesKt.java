/*
 * Static entry points for integer range helpers, each forwarding unchanged to RangeFunctions; the
 * private constructor prevents instances.
 */
package unnamed;

public final class RangesKt extends RangeFunctions {
    private RangesKt() {
    }

    public static int coerceAtLeast(int value, int minimumValue) {
        // Qualifying the call with RangeFunctions reaches the parent's method; an unqualified call
        // would resolve to this same-named static and recurse without end.
        return RangeFunctions.coerceAtLeast(value, minimumValue);
    }

    public static int coerceAtMost(int value, int maximumValue) {
        return RangeFunctions.coerceAtMost(value, maximumValue);
    }

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangeFunctions.coerceIn(value, minimumValue, maximumValue);
    }

    public static SteppedIntRange downTo(int from, int to) {
        return RangeFunctions.downTo(from, to);
    }

    public static SteppedIntRange step(SteppedIntRange range, int step) {
        return RangeFunctions.step(range, step);
    }

    public static BoundedIntRange until(int from, int to) {
        return RangeFunctions.until(from, to);
    }
}
