/*
 * Static helpers: a null-or-zero-length check, and tran, which puts the separator before every
 * block after the leading part.
 */
package unnamed;

/**
 * String checks.
 */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Groups a text for display: the first {@code first} characters, then blocks of {@code size},
     * joined by sep ("13800138000", 3, 4, " " gives "138 0013 8000").
     */
    public static String tran(String text, int first, int size, String sep) {
        // Returns null, or any text no longer than first, unchanged.
        if (text == null || text.length() <= first) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.substring(0, first));
        // The last block may be shorter than size: ("12345678", 3, 4, "-") gives "123-4567-8".
        for (int i = first; i < text.length(); i += size) {
            sb.append(sep).append(text, i, Math.min(text.length(), i + size));
        }
        return sb.toString();
    }
}
