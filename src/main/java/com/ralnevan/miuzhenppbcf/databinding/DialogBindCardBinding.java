/*
 * Binds the dialog_bind_card layout, whose root ConstraintLayout holds 23 required children. They
 * are an inner contentPanel ConstraintLayout, the edName and edId EditTexts, the llName and llId
 * LinearLayouts, a GridLayout idCardKeyboard, twelve key TextViews (key0 to key9, keyX and
 * keyDelete), the icClose and ivClaimItNow images, and the tvTitle, tvNext and tvXy labels.
 * inflate builds the tree and passes it to bind, which finds each child in a fixed order and calls
 * the private constructor only when all 23 were found. A binding therefore never holds a null
 * field, and a single missing view makes bind throw before anything is built.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;

public final class DialogBindCardBinding implements ViewBinding {
    /**
     * contentPanel is a second ConstraintLayout, separate from rootView; getRoot returns rootView,
     * not this one.
     */
    public final ConstraintLayout contentPanel;
    public final EditText edId;
    public final EditText edName;
    public final ImageView icClose;
    /**
     * Declared as android.widget.GridLayout, so the view under this ID must be that class or a
     * subclass. A view of any other class, including another GridLayout implementation, makes the
     * cast in bind throw ClassCastException.
     */
    public final GridLayout idCardKeyboard;
    public final ImageView ivClaimItNow;
    /**
     * key0 through key9, keyX and keyDelete are plain TextViews. bind only locates them and
     * attaches no listeners, so key handling has to be wired by whatever code holds the binding.
     */
    public final TextView key0;
    public final TextView key1;
    public final TextView key2;
    public final TextView key3;
    public final TextView key4;
    public final TextView key5;
    public final TextView key6;
    public final TextView key7;
    public final TextView key8;
    public final TextView key9;
    public final TextView keyDelete;
    public final TextView keyX;
    public final LinearLayout llId;
    public final LinearLayout llName;
    /**
     * Kept private so callers reach the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * tvNext, tvTitle and tvXy come last in the lookup order, so they are searched only after
     * every keyboard key has been found.
     */
    public final TextView tvNext;
    public final TextView tvTitle;
    public final TextView tvXy;

    /**
     * Parameter order must match the argument order at the single call in bind. Most parameters
     * share the TextView type, so a swap would still compile but bind the wrong view to a field.
     */
    private DialogBindCardBinding(ConstraintLayout rootView, ConstraintLayout contentPanel, EditText edId, EditText edName, ImageView icClose, GridLayout idCardKeyboard, ImageView ivClaimItNow, TextView key0, TextView key1, TextView key2, TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9, TextView keyDelete, TextView keyX, LinearLayout llId, LinearLayout llName, TextView tvNext, TextView tvTitle, TextView tvXy) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.edId = edId;
        this.edName = edName;
        this.icClose = icClose;
        this.idCardKeyboard = idCardKeyboard;
        this.ivClaimItNow = ivClaimItNow;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyDelete = keyDelete;
        this.keyX = keyX;
        this.llId = llId;
        this.llName = llName;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
        this.tvXy = tvXy;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogBindCardBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against any
        // container and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    public static DialogBindCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false here makes inflate return the dialog's own root rather than parent, which bind
        // requires. When attachToParent is true, parent must not be null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_bind_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups form one nested chain in the same order as the fields. Each level sets id first,
     * so on failure id names the view that came back null and no later view is searched.
     */
    public static DialogBindCardBinding bind(View rootView) {
        int id = R.id.contentPanel;
        // findChildViewById searches the descendants of rootView, so these views need not be its
        // direct children.
        ConstraintLayout contentPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentPanel);
        if (contentPanel != null) {
            id = R.id.edId;
            // The EditText casts require the views under edId and edName to be EditText or a
            // subclass. Any other TextView there throws ClassCastException, not the
            // NullPointerException below.
            EditText edId = (EditText) ViewBindings.findChildViewById(rootView, R.id.edId);
            if (edId != null) {
                id = R.id.edName;
                EditText edName = (EditText) ViewBindings.findChildViewById(rootView, R.id.edName);
                if (edName != null) {
                    id = R.id.icClose;
                    ImageView icClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icClose);
                    if (icClose != null) {
                        id = R.id.idCardKeyboard;
                        GridLayout idCardKeyboard = (GridLayout) ViewBindings.findChildViewById(rootView, R.id.idCardKeyboard);
                        if (idCardKeyboard != null) {
                            id = R.id.ivClaimItNow;
                            ImageView ivClaimItNow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClaimItNow);
                            if (ivClaimItNow != null) {
                                // Twelve key lookups follow in order: key0 to key9, then
                                // keyDelete, then keyX. For example, with key0 through key4 found
                                // and key5 missing, id is R.id.key5 and the message names key5.
                                id = R.id.key0;
                                TextView key0 = (TextView) ViewBindings.findChildViewById(rootView, R.id.key0);
                                if (key0 != null) {
                                    id = R.id.key1;
                                    TextView key1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.key1);
                                    if (key1 != null) {
                                        id = R.id.key2;
                                        TextView key2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.key2);
                                        if (key2 != null) {
                                            id = R.id.key3;
                                            TextView key3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.key3);
                                            if (key3 != null) {
                                                id = R.id.key4;
                                                TextView key4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.key4);
                                                if (key4 != null) {
                                                    id = R.id.key5;
                                                    TextView key5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.key5);
                                                    if (key5 != null) {
                                                        id = R.id.key6;
                                                        TextView key6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.key6);
                                                        if (key6 != null) {
                                                            id = R.id.key7;
                                                            TextView key7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.key7);
                                                            if (key7 != null) {
                                                                id = R.id.key8;
                                                                TextView key8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.key8);
                                                                if (key8 != null) {
                                                                    id = R.id.key9;
                                                                    TextView key9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.key9);
                                                                    if (key9 != null) {
                                                                        id = R.id.keyDelete;
                                                                        TextView keyDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.keyDelete);
                                                                        if (keyDelete != null) {
                                                                            id = R.id.keyX;
                                                                            TextView keyX = (TextView) ViewBindings.findChildViewById(rootView, R.id.keyX);
                                                                            if (keyX != null) {
                                                                                // The two row views are cast to LinearLayout, so
                                                                                // replacing either with another container in the
                                                                                // layout breaks bind with ClassCastException.
                                                                                id = R.id.llId;
                                                                                LinearLayout llId = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llId);
                                                                                if (llId != null) {
                                                                                    id = R.id.llName;
                                                                                    LinearLayout llName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llName);
                                                                                    if (llName != null) {
                                                                                        id = R.id.tvNext;
                                                                                        TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNext);
                                                                                        if (tvNext != null) {
                                                                                            id = R.id.tvTitle;
                                                                                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                                            if (tvTitle != null) {
                                                                                                id = R.id.tvXy;
                                                                                                TextView tvXy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvXy);
                                                                                                if (tvXy != null) {
                                                                                                    // This is the only construction path, reached after
                                                                                                    // all 23 lookups succeed. rootView is cast to
                                                                                                    // ConstraintLayout here, which throws
                                                                                                    // ClassCastException if the layout root is anything
                                                                                                    // else.
                                                                                                    return new DialogBindCardBinding((ConstraintLayout) rootView, contentPanel, edId, edName, icClose, idCardKeyboard, ivClaimItNow, key0, key1, key2, key3, key4, key5, key6, key7, key8, key9, keyDelete, keyX, llId, llName, tvNext, tvTitle, tvXy);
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
        // Reached whenever any lookup yields null. getResourceName turns id into package:id/entry
        // text, for example a name ending in id/keyX when only keyX is missing.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
