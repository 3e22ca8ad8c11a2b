// Stand-in for vcedittext (com.jkb.vcedittext.VerificationAction), not served on Maven Central.
package com.jkb.vcedittext;

public interface VerificationAction {

    interface OnVerificationCodeChangedListener {
        /** Called on every change of the typed code, with TextWatcher.onTextChanged's arguments. */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** Called once the code has all its figures. */
        void onInputCompleted(CharSequence s);
    }
}
