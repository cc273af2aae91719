package unnamed;

/**
 * Static entry points that pass each call unchanged to RangeFunctions.
 */
public final class RangesKt extends RangeFunctions {
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private RangesKt() {
    }

    public static int coerceAtLeast(int i, int i2) {
        return RangeFunctions.coerceAtLeast(i, i2);
    }

    public static int coerceAtMost(int i, int i2) {
        return RangeFunctions.coerceAtMost(i, i2);
    }

    public static int coerceIn(int i, int i2, int i3) {
        return RangeFunctions.coerceIn(i, i2, i3);
    }

    public static SteppedIntRange downTo(int i, int i2) {
        return RangeFunctions.downTo(i, i2);
    }

    public static SteppedIntRange step(SteppedIntRange step, int i) {
        return RangeFunctions.step(step, i);
    }

    public static BoundedIntRange until(int i, int i2) {
        return RangeFunctions.until(i, i2);
    }
}
