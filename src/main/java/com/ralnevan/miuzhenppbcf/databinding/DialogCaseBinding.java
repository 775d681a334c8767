/*
 * Binds the dialog_case layout to its root ConstraintLayout and seven children: btnTry, the
 * cardResult CardView, the imClose image, the rcvList CenterHorizontalRecyclerView and three text
 * views. inflate creates the view tree and delegates to bind, which finds each child in a fixed
 * order and builds the binding only if none is missing. Each public field is final and non-null
 * for the life of the instance, and the root is exposed only through getRoot.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.view.CenterHorizontalRecyclerView;

public final class DialogCaseBinding implements ViewBinding {
    public final Button btnTry;
    public final CardView cardResult;
    public final ImageView imClose;
    /**
     * Typed as CenterHorizontalRecyclerView, so the element under rcvList must be that class or a
     * subclass, or the cast in bind fails with ClassCastException.
     */
    public final CenterHorizontalRecyclerView rcvList;
    private final ConstraintLayout rootView;
    public final TextView tvDescription;
    public final TextView tvResultTitle;
    public final TextView tvTitle;

    private DialogCaseBinding(ConstraintLayout rootView, Button btnTry, CardView cardResult, ImageView imClose, CenterHorizontalRecyclerView rcvList, TextView tvDescription, TextView tvResultTitle, TextView tvTitle) {
        this.rootView = rootView;
        this.btnTry = btnTry;
        this.cardResult = cardResult;
        this.imClose = imClose;
        this.rcvList = rcvList;
        this.tvDescription = tvDescription;
        this.tvResultTitle = tvResultTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogCaseBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent supplies layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DialogCaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the inflated dialog root instead of parent. Attaching,
        // when requested, happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_case, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogCaseBinding bind(View rootView) {
        // Lookup order is btnTry, cardResult, imClose, rcvList, tvDescription, tvResultTitle,
        // tvTitle. For instance, with the first three found and rcvList missing, id is
        // R.id.rcvList and the later views are never looked up.
        int id = R.id.btnTry;
        Button btnTry = (Button) ViewBindings.findChildViewById(rootView, R.id.btnTry);
        if (btnTry != null) {
            id = R.id.cardResult;
            CardView cardResult = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardResult);
            if (cardResult != null) {
                id = R.id.imClose;
                ImageView imClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imClose);
                if (imClose != null) {
                    id = R.id.rcvList;
                    CenterHorizontalRecyclerView rcvList = (CenterHorizontalRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcvList);
                    if (rcvList != null) {
                        id = R.id.tvDescription;
                        TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDescription);
                        if (tvDescription != null) {
                            id = R.id.tvResultTitle;
                            TextView tvResultTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvResultTitle);
                            if (tvResultTitle != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                if (tvTitle != null) {
                                    return new DialogCaseBinding((ConstraintLayout) rootView, btnTry, cardResult, imClose, rcvList, tvDescription, tvResultTitle, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Throws NullPointerException instead of returning null, so callers never receive a partly
        // filled binding.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
