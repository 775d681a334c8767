/*
 * Declares the two callbacks, onAgree and onStart, that PrivacyDialog's listener field holds.
 */
package app.dialog;

public interface PrivacyListener {
    void onAgree();
    void onStart();
}
