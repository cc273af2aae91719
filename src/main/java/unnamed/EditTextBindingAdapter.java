/*
 * Keeps at most one binding watcher per edit text by storing it under a view tag. Each rebinding
 * first removes the watcher it placed before.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dorvenix.gxzg.R;

/**
 * Binding adapter: every change of an edit text's text runs the command with the new text. A
 * later binding replaces the watcher set earlier.
 */
public class EditTextBindingAdapter {

    public static void addTextChangedListener(EditText editText, BindingCommand<String> textChanged) {
        // Without this lookup, every rebind would add one more watcher and the command would run
        // once per binding.
        Object old = editText.getTag(R.id.binding_text_changed);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        // A null command only removes the old watcher and clears the tag.
        if (textChanged == null) {
            editText.setTag(R.id.binding_text_changed, null);
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for user input and for setText alike, always with the whole new text:
                // typing "c" after "ab" sends "abc".
                textChanged.execute(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        editText.setTag(R.id.binding_text_changed, watcher);
        editText.addTextChangedListener(watcher);
    }
}
