/*
 * Binds the dialog_bind_card_sms layout to its root ConstraintLayout and seven children: the text
 * views edName, tvGetCode, tvMsg, tvNext and tvTitle, and the EditTexts edPas and edPhoto. inflate
 * builds the layout, and bind resolves each child in field order. bind creates the binding only
 * when all seven exist; otherwise it throws a NullPointerException carrying the missing view's
 * resource name.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;

public final class DialogBindCardSmsBinding implements ViewBinding {
    /**
     * edName is typed and cast as TextView, so any TextView subclass under this ID binds, while
     * edPas and edPhoto must be EditText.
     */
    public final TextView edName;
    public final EditText edPas;
    public final EditText edPhoto;
    private final ConstraintLayout rootView;
    public final TextView tvGetCode;
    public final TextView tvMsg;
    public final TextView tvNext;
    public final TextView tvTitle;

    private DialogBindCardSmsBinding(ConstraintLayout rootView, TextView edName, EditText edPas, EditText edPhoto, TextView tvGetCode, TextView tvMsg, TextView tvNext, TextView tvTitle) {
        this.rootView = rootView;
        this.edName = edName;
        this.edPas = edPas;
        this.edPhoto = edPhoto;
        this.tvGetCode = tvGetCode;
        this.tvMsg = tvMsg;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogBindCardSmsBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment: the caller owns the returned root and must add it to a
        // window or container itself.
        return inflate(inflater, null, false);
    }

    public static DialogBindCardSmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returning the inflated root depends on passing false here. With attachToParent true the
        // view is added to parent afterwards, and a null parent then fails in addView with
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_bind_card_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBindCardSmsBinding bind(View rootView) {
        // id is reassigned before every lookup. For example, if edName and edPas are found but
        // edPhoto is absent, id is left as R.id.edPhoto for the message and tvGetCode onward are
        // never searched.
        int id = R.id.edName;
        TextView edName = (TextView) ViewBindings.findChildViewById(rootView, R.id.edName);
        if (edName != null) {
            id = R.id.edPas;
            EditText edPas = (EditText) ViewBindings.findChildViewById(rootView, R.id.edPas);
            if (edPas != null) {
                id = R.id.edPhoto;
                EditText edPhoto = (EditText) ViewBindings.findChildViewById(rootView, R.id.edPhoto);
                if (edPhoto != null) {
                    id = R.id.tvGetCode;
                    TextView tvGetCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGetCode);
                    if (tvGetCode != null) {
                        id = R.id.tvMsg;
                        TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMsg);
                        if (tvMsg != null) {
                            id = R.id.tvNext;
                            TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNext);
                            if (tvNext != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                if (tvTitle != null) {
                                    return new DialogBindCardSmsBinding((ConstraintLayout) rootView, edName, edPas, edPhoto, tvGetCode, tvMsg, tvNext, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
