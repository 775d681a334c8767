/*
 * Gives the bank card selection layout a typed holder. inflate creates the tree from
 * R.layout.activity_select_bank_card and passes its root to bind. bind resolves an inner
 * container, a linear layout, the card list, a search field, a text view and the navigation bar,
 * and stores them with the root. The six lookups run in a fixed order and stop at the first absent
 * ID, which is reported in a NullPointerException. No field changes after construction.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belnevel.common.view.CustomTopNavigationBar;
import com.ralnevan.app.R;

public final class ActivitySelectBankCardBinding implements ViewBinding {
    public final ConstraintLayout conTop;
    public final LinearLayout linearLayout;
    public final RecyclerView rcListOfBankCards;
    /**
     * Kept private and reached only through getRoot. It is the very view given to bind, cast to
     * ConstraintLayout; it is not the same object as the conTop child.
     */
    private final ConstraintLayout rootView;
    public final EditText searchForABank;
    public final TextView textView3;
    public final CustomTopNavigationBar title;

    private ActivitySelectBankCardBinding(ConstraintLayout rootView, ConstraintLayout conTop, LinearLayout linearLayout, RecyclerView rcListOfBankCards, EditText searchForABank, TextView textView3, CustomTopNavigationBar title) {
        this.rootView = rootView;
        this.conTop = conTop;
        this.linearLayout = linearLayout;
        this.rcListOfBankCards = rcListOfBankCards;
        this.searchForABank = searchForABank;
        this.textView3 = textView3;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySelectBankCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed with attachToRoot false so the root's layout attributes become
     * LayoutParams for that parent type. When z is true the root is attached separately with
     * addView. With z false the caller decides when to add it.
     */
    public static ActivitySelectBankCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View root = layoutInflater.inflate(R.layout.activity_select_bank_card, viewGroup, false);
        if (z) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches only the descendants of view, not view itself, and returns null
     * when view is not a ViewGroup. In that case the first lookup fails and the message names
     * conTop. The search field is cast to EditText, so a plain TextView with that ID throws
     * ClassCastException rather than the NullPointerException below.
     */
    public static ActivitySelectBankCardBinding bind(View view) {
        int i = R.id.conTop;
        ConstraintLayout conTop = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conTop);
        if (conTop != null) {
            i = R.id.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout);
            if (linearLayout != null) {
                i = R.id.rcListOfBankCards;
                RecyclerView rcListOfBankCards = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rcListOfBankCards);
                if (rcListOfBankCards != null) {
                    i = R.id.searchForABank;
                    EditText searchForABank = (EditText) ViewBindings.findChildViewById(view, R.id.searchForABank);
                    if (searchForABank != null) {
                        i = R.id.textView3;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textView3);
                        if (textView3 != null) {
                            i = R.id.title;
                            CustomTopNavigationBar title = (CustomTopNavigationBar) ViewBindings.findChildViewById(view, R.id.title);
                            if (title != null) {
                                // The root is cast to ConstraintLayout only here, after all six
                                // children were found.
                                return new ActivitySelectBankCardBinding((ConstraintLayout) view, conTop, linearLayout, rcListOfBankCards, searchForABank, textView3, title);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
