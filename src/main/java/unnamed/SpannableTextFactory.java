/*
 * Has one static builder: a null text becomes an empty string without spans, and the colour span
 * covers the last match of highlight. For example, "abcabc" with highlight "bc" colours indexes 4
 * and 5.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Makes a text whose part equal to highlight (its last occurrence) is drawn in the given colour.
 */
public class SpannableTextFactory {

    public static SpannableString create(String text, int color, String highlight) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(highlight)) {
            int start = text.lastIndexOf(highlight);
            // When there is no match, the text is returned uncoloured.
            if (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + highlight.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
