/*
 * Gives the settings layout a typed view holder. inflate builds the tree from
 * R.layout.activity_settings and passes the root to bind, which resolves 34 child views and keeps
 * them, together with the root, in final fields. By name the fields fall into ConstraintLayout
 * containers, plain View dividers, image views, text views, two text buttons, a card container and
 * a navigation bar. Lookups run in a fixed alphabetical order of field names and stop at the first
 * absent ID, which is named in the thrown NullPointerException. Because every lookup is
 * null-checked, a binding that exists holds no null field, and nothing in it changes after
 * construction.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.ralnevan.app.R;

public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Both buttons are typed as TextView, not Button, so callers get only TextView methods on
     * them. Either one missing makes bind throw.
     */
    public final TextView btnCancelAccount;
    public final TextView btnLogout;
    /**
     * Six ConstraintLayout containers. bind casts each lookup result to ConstraintLayout, so the
     * layout must use that class or a subclass at these IDs.
     */
    public final ConstraintLayout conBindPhone;
    public final ConstraintLayout conCurrentVersion;
    public final ConstraintLayout conMessageNotifications;
    public final ConstraintLayout conPrivacy;
    public final ConstraintLayout conSubscription;
    public final ConstraintLayout conUserAgreement;
    /**
     * The five dividers are typed as plain View, so bind assigns them without any cast and accepts
     * any widget class at their IDs.
     */
    public final View dividerCurrentVersion;
    public final View dividerMessages;
    public final View dividerPrivacy;
    public final View dividerSubscription;
    public final View dividerUserAgreement;
    public final ImageView ivBindPhone;
    public final ImageView ivBindPhoneArrow;
    public final ImageView ivCurrentVersion;
    /**
     * Declared as View rather than ImageView, like ivVersionDot, so no cast is applied to it in
     * bind.
     */
    public final View ivMessageRotundity;
    public final ImageView ivMessages;
    public final ImageView ivMessagesArrow;
    public final ImageView ivPrivacy;
    public final ImageView ivSubscription;
    public final ImageView ivUserAgreement;
    public final ImageView ivVersionArrow;
    public final View ivVersionDot;
    /**
     * Private and exposed through getRoot. It is the view passed to bind itself, not one of the
     * looked-up children such as settingsCard.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout settingsCard;
    public final CustomTopNavigationBar title;
    /**
     * Eight TextView fields, resolved last in bind. A caller holding a binding never sees null in
     * any of them.
     */
    public final TextView tvBindPhone;
    public final TextView tvCurrentVersion;
    public final TextView tvMessages;
    public final TextView tvPhoneState;
    public final TextView tvPrivacy;
    public final TextView tvSubscription;
    public final TextView tvUserAgreement;
    public final TextView tvVersionState;

    /**
     * Private, so instances come only from bind, which inflate also uses. The 34 view arguments
     * follow bind's lookup order. Many neighbouring parameters share a type, such as five View
     * dividers or six ConstraintLayout containers, so a swapped argument would still compile and
     * silently bind the wrong view.
     */
    private ActivitySettingsBinding(ConstraintLayout rootView, TextView btnCancelAccount, TextView btnLogout, ConstraintLayout conBindPhone, ConstraintLayout conCurrentVersion, ConstraintLayout conMessageNotifications, ConstraintLayout conPrivacy, ConstraintLayout conSubscription, ConstraintLayout conUserAgreement, View dividerCurrentVersion, View dividerMessages, View dividerPrivacy, View dividerSubscription, View dividerUserAgreement, ImageView ivBindPhone, ImageView ivBindPhoneArrow, ImageView ivCurrentVersion, View ivMessageRotundity, ImageView ivMessages, ImageView ivMessagesArrow, ImageView ivPrivacy, ImageView ivSubscription, ImageView ivUserAgreement, ImageView ivVersionArrow, View ivVersionDot, ConstraintLayout settingsCard, CustomTopNavigationBar title, TextView tvBindPhone, TextView tvCurrentVersion, TextView tvMessages, TextView tvPhoneState, TextView tvPrivacy, TextView tvSubscription, TextView tvUserAgreement, TextView tvVersionState) {
        this.rootView = rootView;
        this.btnCancelAccount = btnCancelAccount;
        this.btnLogout = btnLogout;
        this.conBindPhone = conBindPhone;
        this.conCurrentVersion = conCurrentVersion;
        this.conMessageNotifications = conMessageNotifications;
        this.conPrivacy = conPrivacy;
        this.conSubscription = conSubscription;
        this.conUserAgreement = conUserAgreement;
        this.dividerCurrentVersion = dividerCurrentVersion;
        this.dividerMessages = dividerMessages;
        this.dividerPrivacy = dividerPrivacy;
        this.dividerSubscription = dividerSubscription;
        this.dividerUserAgreement = dividerUserAgreement;
        this.ivBindPhone = ivBindPhone;
        this.ivBindPhoneArrow = ivBindPhoneArrow;
        this.ivCurrentVersion = ivCurrentVersion;
        this.ivMessageRotundity = ivMessageRotundity;
        this.ivMessages = ivMessages;
        this.ivMessagesArrow = ivMessagesArrow;
        this.ivPrivacy = ivPrivacy;
        this.ivSubscription = ivSubscription;
        this.ivUserAgreement = ivUserAgreement;
        this.ivVersionArrow = ivVersionArrow;
        this.ivVersionDot = ivVersionDot;
        this.settingsCard = settingsCard;
        this.title = title;
        this.tvBindPhone = tvBindPhone;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvMessages = tvMessages;
        this.tvPhoneState = tvPhoneState;
        this.tvPrivacy = tvPrivacy;
        this.tvSubscription = tvSubscription;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVersionState = tvVersionState;
    }

    /**
     * Returns the root narrowed to ConstraintLayout, which the ViewBinding interface allows since
     * it declares View. It can be handed directly to setContentView or to a parent.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no LayoutParams until something adds
     * it to a container.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes viewGroup to LayoutInflater with attachToRoot false so the root's layout attributes
     * become LayoutParams for that parent. It then attaches the root with addView only when z is
     * true. A true z with a null viewGroup fails with NullPointerException at addView, before bind
     * runs.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.activity_settings, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the ID about to be searched in i, then calls
     * ViewBindings.findChildViewById, which searches the descendants of view but not view itself.
     * A non-null result opens the next nested if. A null result skips all remaining steps, so
     * control reaches the throw with i still naming the failed lookup. For example, if ivPrivacy
     * is absent, the 19 earlier lookups succeed, i becomes R.id.ivPrivacy, its lookup returns
     * null, and the message ends with that ID's resource name.
     */
    public static ActivitySettingsBinding bind(View view) {
        // The starting value matters: if the very first lookup fails, i already holds
        // btnCancelAccount's ID for the message.
        int i = R.id.btnCancelAccount;
        // The cast applies to the returned reference. A null passes the cast and is caught by the
        // check below, while a non-null view of another class throws ClassCastException here
        // instead.
        TextView btnCancelAccount = (TextView) ViewBindings.findChildViewById(view, R.id.btnCancelAccount);
        if (btnCancelAccount != null) {
            i = R.id.btnLogout;
            TextView btnLogout = (TextView) ViewBindings.findChildViewById(view, R.id.btnLogout);
            if (btnLogout != null) {
                i = R.id.conBindPhone;
                ConstraintLayout conBindPhone = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conBindPhone);
                if (conBindPhone != null) {
                    i = R.id.conCurrentVersion;
                    ConstraintLayout conCurrentVersion = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conCurrentVersion);
                    if (conCurrentVersion != null) {
                        // Same container pattern as the two before. The order of these steps
                        // affects only which missing ID is reported first, since every one must be
                        // present.
                        i = R.id.conMessageNotifications;
                        ConstraintLayout conMessageNotifications = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conMessageNotifications);
                        if (conMessageNotifications != null) {
                            i = R.id.conPrivacy;
                            ConstraintLayout conPrivacy = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conPrivacy);
                            if (conPrivacy != null) {
                                i = R.id.conSubscription;
                                ConstraintLayout conSubscription = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conSubscription);
                                if (conSubscription != null) {
                                    i = R.id.conUserAgreement;
                                    ConstraintLayout conUserAgreement = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conUserAgreement);
                                    if (conUserAgreement != null) {
                                        i = R.id.dividerCurrentVersion;
                                        // No cast here: dividers are kept as View, so any widget
                                        // with this ID satisfies the null check.
                                        View dividerCurrentVersion = ViewBindings.findChildViewById(view, R.id.dividerCurrentVersion);
                                        if (dividerCurrentVersion != null) {
                                            i = R.id.dividerMessages;
                                            View dividerMessages = ViewBindings.findChildViewById(view, R.id.dividerMessages);
                                            if (dividerMessages != null) {
                                                i = R.id.dividerPrivacy;
                                                View dividerPrivacy = ViewBindings.findChildViewById(view, R.id.dividerPrivacy);
                                                if (dividerPrivacy != null) {
                                                    i = R.id.dividerSubscription;
                                                    View dividerSubscription = ViewBindings.findChildViewById(view, R.id.dividerSubscription);
                                                    if (dividerSubscription != null) {
                                                        i = R.id.dividerUserAgreement;
                                                        View dividerUserAgreement = ViewBindings.findChildViewById(view, R.id.dividerUserAgreement);
                                                        if (dividerUserAgreement != null) {
                                                            i = R.id.ivBindPhone;
                                                            // Image lookups cast to ImageView, so subclasses
                                                            // such as ImageButton are accepted at these IDs
                                                            // while other widgets throw ClassCastException.
                                                            ImageView ivBindPhone = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBindPhone);
                                                            if (ivBindPhone != null) {
                                                                i = R.id.ivBindPhoneArrow;
                                                                ImageView ivBindPhoneArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivBindPhoneArrow);
                                                                if (ivBindPhoneArrow != null) {
                                                                    i = R.id.ivCurrentVersion;
                                                                    ImageView ivCurrentVersion = (ImageView) ViewBindings.findChildViewById(view, R.id.ivCurrentVersion);
                                                                    if (ivCurrentVersion != null) {
                                                                        i = R.id.ivMessageRotundity;
                                                                        // Looked up without a cast, as ivVersionDot is
                                                                        // below, so any class is accepted.
                                                                        View ivMessageRotundity = ViewBindings.findChildViewById(view, R.id.ivMessageRotundity);
                                                                        if (ivMessageRotundity != null) {
                                                                            i = R.id.ivMessages;
                                                                            ImageView ivMessages = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMessages);
                                                                            if (ivMessages != null) {
                                                                                i = R.id.ivMessagesArrow;
                                                                                ImageView ivMessagesArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivMessagesArrow);
                                                                                if (ivMessagesArrow != null) {
                                                                                    i = R.id.ivPrivacy;
                                                                                    ImageView ivPrivacy = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPrivacy);
                                                                                    if (ivPrivacy != null) {
                                                                                        i = R.id.ivSubscription;
                                                                                        ImageView ivSubscription = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSubscription);
                                                                                        if (ivSubscription != null) {
                                                                                            i = R.id.ivUserAgreement;
                                                                                            ImageView ivUserAgreement = (ImageView) ViewBindings.findChildViewById(view, R.id.ivUserAgreement);
                                                                                            if (ivUserAgreement != null) {
                                                                                                i = R.id.ivVersionArrow;
                                                                                                ImageView ivVersionArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.ivVersionArrow);
                                                                                                if (ivVersionArrow != null) {
                                                                                                    i = R.id.ivVersionDot;
                                                                                                    // Also found without a cast. This and
                                                                                                    // ivMessageRotundity are the only image-prefixed
                                                                                                    // fields typed as View.
                                                                                                    View ivVersionDot = ViewBindings.findChildViewById(view, R.id.ivVersionDot);
                                                                                                    if (ivVersionDot != null) {
                                                                                                        i = R.id.settingsCard;
                                                                                                        // settingsCard is searched as a descendant like
                                                                                                        // every other view. The root reaches the constructor
                                                                                                        // only through the cast of view itself.
                                                                                                        ConstraintLayout settingsCard = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.settingsCard);
                                                                                                        if (settingsCard != null) {
                                                                                                            i = R.id.title;
                                                                                                            // R.id.title is the same constant used by the other
                                                                                                            // bindings in this package, but this lookup runs
                                                                                                            // only inside this view tree, so it finds this
                                                                                                            // layout's bar.
                                                                                                            CustomTopNavigationBar title = (CustomTopNavigationBar) ViewBindings.findChildViewById(view, R.id.title);
                                                                                                            if (title != null) {
                                                                                                                i = R.id.tvBindPhone;
                                                                                                                // Text lookups start here. A cast to TextView also
                                                                                                                // accepts subclasses such as EditText or Button.
                                                                                                                TextView tvBindPhone = (TextView) ViewBindings.findChildViewById(view, R.id.tvBindPhone);
                                                                                                                if (tvBindPhone != null) {
                                                                                                                    i = R.id.tvCurrentVersion;
                                                                                                                    TextView tvCurrentVersion = (TextView) ViewBindings.findChildViewById(view, R.id.tvCurrentVersion);
                                                                                                                    if (tvCurrentVersion != null) {
                                                                                                                        i = R.id.tvMessages;
                                                                                                                        TextView tvMessages = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessages);
                                                                                                                        if (tvMessages != null) {
                                                                                                                            i = R.id.tvPhoneState;
                                                                                                                            TextView tvPhoneState = (TextView) ViewBindings.findChildViewById(view, R.id.tvPhoneState);
                                                                                                                            if (tvPhoneState != null) {
                                                                                                                                i = R.id.tvPrivacy;
                                                                                                                                TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(view, R.id.tvPrivacy);
                                                                                                                                if (tvPrivacy != null) {
                                                                                                                                    i = R.id.tvSubscription;
                                                                                                                                    TextView tvSubscription = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubscription);
                                                                                                                                    if (tvSubscription != null) {
                                                                                                                                        i = R.id.tvUserAgreement;
                                                                                                                                        TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(view, R.id.tvUserAgreement);
                                                                                                                                        if (tvUserAgreement != null) {
                                                                                                                                            i = R.id.tvVersionState;
                                                                                                                                            // Final lookup. Only when it also succeeds does the
                                                                                                                                            // constructor run.
                                                                                                                                            TextView tvVersionState = (TextView) ViewBindings.findChildViewById(view, R.id.tvVersionState);
                                                                                                                                            if (tvVersionState != null) {
                                                                                                                                                // view is cast to ConstraintLayout only at this
                                                                                                                                                // point, after all 34 lookups. A root of another
                                                                                                                                                // class therefore throws ClassCastException only
                                                                                                                                                // when every child was found.
                                                                                                                                                return new ActivitySettingsBinding((ConstraintLayout) view, btnCancelAccount, btnLogout, conBindPhone, conCurrentVersion, conMessageNotifications, conPrivacy, conSubscription, conUserAgreement, dividerCurrentVersion, dividerMessages, dividerPrivacy, dividerSubscription, dividerUserAgreement, ivBindPhone, ivBindPhoneArrow, ivCurrentVersion, ivMessageRotundity, ivMessages, ivMessagesArrow, ivPrivacy, ivSubscription, ivUserAgreement, ivVersionArrow, ivVersionDot, settingsCard, title, tvBindPhone, tvCurrentVersion, tvMessages, tvPhoneState, tvPrivacy, tvSubscription, tvUserAgreement, tvVersionState);
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package:type/entry form of i, so the message carries the
        // ID's full resource name. It throws Resources.NotFoundException itself if i does not
        // resolve in view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
