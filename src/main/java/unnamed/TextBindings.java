/*
 * Static adapters: setText writes only text that has changed and, for an EditText, moves the
 * cursor to the end. afterTextChanged adds a watcher that reports the whole text after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Text binding adapters of the app's own bindings: set a text only when it differs (so an edit
 * box keeps its cursor), and pass each edit of an input box on to its view model field.
 */
public class TextBindings {

    public interface TextChanged {
        void onTextChanged(String text);
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // A null text compares as empty. For example, null on an empty view writes nothing, while
        // null on a view showing "ab" writes null and the view shows empty.
        if (!TextUtils.equals(old, text == null ? "" : text)) {
            view.setText(text);
            // Putting the cursor at the end keeps typing at the end after the model rewrites the
            // box.
            if (view instanceof EditText && text != null) {
                ((EditText) view).setSelection(text.length());
            }
        }
    }

    public static void afterTextChanged(EditText view, TextChanged listener) {
        // Each call adds a new watcher without removing earlier ones, so bind it once per view.
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onTextChanged(s.toString());
            }
        });
    }
}
