// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), not
// served here: only the members the app calls. It answers that no consent form is needed: consent
// status NOT_REQUIRED, ads may be requested, and every info update succeeds.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
