/*
 * Span that overrides the underline span's paint update to switch underlining off, so the spanned
 * text draws plain.
 */
package com.dorvenix.gxzg.ui.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * Laid over linked text (phone numbers, mail addresses, web addresses) so that it is drawn
 * without an underline.
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
