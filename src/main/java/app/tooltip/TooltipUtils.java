package app.tooltip;

import java.util.Objects;

public final class TooltipUtils {

    /**
     * True when both are null or both are equal, e.g. two Points with the same x and y.
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
