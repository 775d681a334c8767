/*
 * Binds the views of the fragment_guide_end layout to typed fields, so callers can reach them
 * without their own ID lookups. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up eleven child views by ID, in alphabetical order of their names, and stops at
 * the first one it cannot find. Only when every lookup succeeds does bind call the private
 * constructor, so a returned binding never holds a null view. The root fills two fields, calBack
 * and the private rootView, and getRoot hands it back.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.ralnevan.app.R;

public final class FragmentGuideEndBinding implements ViewBinding {

    /**
     * Same object as rootView: bind casts the view it receives and passes that one reference for
     * both constructor arguments.
     */
    public final ConstraintLayout calBack;

    public final ImageView imSelect;

    public final ImageView ivPaymentType;

    public final RecyclerView rcvList;

    public final RecyclerView rcvPayMethod;

    /**
     * Private, so it is reachable only through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    private final ConstraintLayout rootView;

    public final CustomTopNavigationBar title;

    public final TextView tvBonusTip;

    public final TextView tvMsg;

    public final TextView tvNext;

    public final TextView tvPaymentMethods;

    public final TextView tvPaystyle;

    public final View vShadow;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private FragmentGuideEndBinding(ConstraintLayout rootView, ConstraintLayout calBack, ImageView imSelect, ImageView ivPaymentType, RecyclerView rcvList, RecyclerView rcvPayMethod, CustomTopNavigationBar title, TextView tvBonusTip, TextView tvMsg, TextView tvNext, TextView tvPaymentMethods, TextView tvPaystyle, View vShadow) {
        this.rootView = rootView;
        this.calBack = calBack;
        this.imSelect = imSelect;
        this.ivPaymentType = ivPaymentType;
        this.rcvList = rcvList;
        this.rcvPayMethod = rcvPayMethod;
        this.title = title;
        this.tvBonusTip = tvBonusTip;
        this.tvMsg = tvMsg;
        this.tvNext = tvNext;
        this.tvPaymentMethods = tvPaymentMethods;
        this.tvPaystyle = tvPaystyle;
        this.vShadow = vShadow;
    }

    public static FragmentGuideEndBinding bind(View view) {
        // The root is cast before any lookup, so a root of another type fails here with
        // ClassCastException instead of the missing-view error at the end.
        ConstraintLayout calBack = (ConstraintLayout) view;
        // id always holds the ID being looked up, so when a lookup returns null it names that
        // view. For example, if imSelect and ivPaymentType are found but rcvList is not, id is
        // R.id.rcvList when control falls through to the throw.
        int id = R.id.imSelect;
        // The cast runs only on a found view; a view with this ID but another type would raise
        // ClassCastException, not the NullPointerException below.
        ImageView imSelect = (ImageView) ViewBindings.findChildViewById(view, R.id.imSelect);
        if (imSelect != null) {
            id = R.id.ivPaymentType;
            ImageView ivPaymentType = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPaymentType);
            if (ivPaymentType != null) {
                id = R.id.rcvList;
                RecyclerView rcvList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvList);
                if (rcvList != null) {
                    id = R.id.rcvPayMethod;
                    RecyclerView rcvPayMethod = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcvPayMethod);
                    if (rcvPayMethod != null) {
                        id = R.id.title;
                        CustomTopNavigationBar title = (CustomTopNavigationBar) ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            id = R.id.tvBonusTip;
                            TextView tvBonusTip = (TextView) ViewBindings.findChildViewById(view, R.id.tvBonusTip);
                            if (tvBonusTip != null) {
                                id = R.id.tvMsg;
                                TextView tvMsg = (TextView) ViewBindings.findChildViewById(view, R.id.tvMsg);
                                if (tvMsg != null) {
                                    id = R.id.tvNext;
                                    TextView tvNext = (TextView) ViewBindings.findChildViewById(view, R.id.tvNext);
                                    if (tvNext != null) {
                                        id = R.id.tvPaymentMethods;
                                        TextView tvPaymentMethods = (TextView) ViewBindings.findChildViewById(view, R.id.tvPaymentMethods);
                                        if (tvPaymentMethods != null) {
                                            id = R.id.tvPaystyle;
                                            TextView tvPaystyle = (TextView) ViewBindings.findChildViewById(view, R.id.tvPaystyle);
                                            if (tvPaystyle != null) {
                                                id = R.id.vShadow;
                                                // vShadow is kept as a plain View, so this lookup
                                                // has no cast that could fail.
                                                View vShadow = ViewBindings.findChildViewById(view, R.id.vShadow);
                                                if (vShadow != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null; calBack goes in twice, once as the root.
                                                    return new FragmentGuideEndBinding(calBack, calBack, imSelect, ivPaymentType, rcvList, rcvPayMethod, title, tvBonusTip, tvMsg, tvNext, tvPaymentMethods, tvPaystyle, vShadow);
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
        // Views found before the missing one are dropped, and later ones are never looked up, so
        // with several missing only the first in lookup order is named; getResourceName turns the
        // int ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentGuideEndBinding inflate(LayoutInflater layoutInflater) {
        // Passes no parent and no attaching, so the layout root gets no layout params built for a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentGuideEndBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below, so root is the
        // layout's own root and not viewGroup; viewGroup still supplies the layout params.
        View root = layoutInflater.inflate(R.layout.fragment_guide_end, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null, or addView is called on null.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binding runs after attaching, so a missing view throws with the root already added to
        // viewGroup.
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout that bind received, narrowing the ViewBinding return type from
     * View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
