/*
 * Static validators backed by precompiled patterns, each returning false for null. Mobile, e-mail
 * and link input is trimmed before matching, but password input is not, so a password with spaces
 * around it fails.
 */
package unnamed;

import java.util.regex.Pattern;

/**
 * Input checks of the login screens and of links: mainland mobile numbers, e-mail addresses,
 * passwords (6 to 16 letters, digits or symbols, no spaces) and usable web links.
 */
public class UrlUtils {
    /**
     * A 1, then a digit from 3 to 9, then nine more digits, for 11 in all: 13812345678 passes and
     * 12812345678 fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");
    /**
     * Any 6 to 16 characters that are not whitespace.
     */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,16}$");
    private static final Pattern WEB_URL = Pattern.compile("^(?i)https?://[^\\s/$.?#][^\\s]*$");

    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isPassword(String text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    /**
     * A link that can be opened: an http or https address with a host.
     */
    public static boolean isFixUrl(String url) {
        return url != null && WEB_URL.matcher(url.trim()).matches();
    }
}
