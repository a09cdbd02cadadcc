package app.voice.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog built with the given theme.
 */
public class BaseDialog extends Dialog {

    /**
     * themeResId goes straight to Dialog; 0 means the context's default dialog theme.
     */
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
