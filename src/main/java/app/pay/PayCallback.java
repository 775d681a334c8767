/*
 * Receives a payment outcome: success, user cancellation, or failure with a message.
 */
package app.pay;

public interface PayCallback {
    void onSuccess();

    void onCancel();

    void onError(String message);
}
