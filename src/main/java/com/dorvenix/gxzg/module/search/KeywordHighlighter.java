/*
 * A static helper that returns a SpannableString of the text, with a colour span over each
 * case-insensitive match of the keyword.
 */
package com.dorvenix.gxzg.module.search;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Colours every occurrence of the searched keyword in a result's text (ignoring letter case).
 */
public final class KeywordHighlighter {

    private KeywordHighlighter() {
    }

    public static CharSequence highlight(String text, String keyword, int color) {
        if (TextUtils.isEmpty(text)) {
            // Null or empty text gives a plain empty string with no spans.
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            // A null or empty keyword matches nothing, so the text comes back uncoloured.
            return spannable;
        }
        // Locale.ROOT keeps the matching independent of the device language.
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        // Each search resumes after the previous match, so matches never overlap: keyword "aa" in
        // "aaaa" colours 0–2 and 2–4, not 1–3.
        for (int start = lowerText.indexOf(lowerKey); start >= 0;
             start = lowerText.indexOf(lowerKey, start + lowerKey.length())) {
            // A new span is needed for each match, because setting the same span object again
            // would move it rather than add a second one.
            spannable.setSpan(new ForegroundColorSpan(color), start, start + lowerKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
