/*
 * Static binding adapters for a TextView's text. setText skips writes that would change nothing,
 * and getTextString supplies the value that two-way binding reads back. setTextWatcher wires one
 * combined TextWatcher whose onTextChanged tells the binding to read the text again. The watcher
 * is kept in the view's tag under R.id.binding_text_watcher, so each rebind swaps out the previous
 * watcher instead of adding another.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import com.dorvenix.gxzg.R;

/**
 * Binding adapters of a text view's text: setting it (left alone when unchanged, so typing keeps
 * its cursor), reading it back, and reporting edits for two-way binding.
 */
public class TextBindingAdapter {

    /**
     * Mirrors TextWatcher.beforeTextChanged, so a binding can supply this callback alone.
     */
    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    /**
     * Mirrors TextWatcher.onTextChanged.
     */
    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /**
     * Mirrors TextWatcher.afterTextChanged.
     */
    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // Null and empty count as equal, so binding null to an empty view skips setText. Calling
        // setText there would reset the cursor and fire the text watchers.
        if (TextUtils.equals(old, text) || (text == null && old.length() == 0)) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Replaces the watcher this adapter set earlier on the view (if any) with one calling the
     * given listeners; textAttrChanged hears every change, for the two-way binding.
     */
    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
                                      AfterTextChanged after, InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        // When all four listeners are null, no watcher is built. The old watcher is still removed
        // below, which leaves the view with none.
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    // The binding is notified after the custom listener, on every change,
                    // including changes made by setText.
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        // The tag holds the watcher set by the previous call on this view; removing it first keeps
        // at most one such watcher per view.
        Object old = view.getTag(R.id.binding_text_watcher);
        if (old instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) old);
        }
        // A null watcher is stored as well, which clears the tag.
        view.setTag(R.id.binding_text_watcher, watcher);
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }
}
