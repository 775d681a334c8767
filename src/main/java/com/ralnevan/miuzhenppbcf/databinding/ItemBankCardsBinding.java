/*
 * Binds the item_bank_cards layout, a ConstraintLayout root with two ImageViews and two TextViews,
 * to typed fields. inflate produces the tree and passes it to bind, which fetches imageView10,
 * ivBankCards, selectABankCard and textView4 in that order. It throws on the first one missing, so
 * a returned binding holds all four.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBankCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView ivBankCards;

  @NonNull
  public final TextView selectABankCard;

  @NonNull
  public final TextView textView4;

  private ItemBankCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView10, @NonNull ImageView ivBankCards,
      @NonNull TextView selectABankCard, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.ivBankCards = ivBankCards;
    this.selectABankCard = selectABankCard;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToParent true makes this method add the
    // root to parent, which then must not be null.
    View root = inflater.inflate(R.layout.item_bank_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id first. If imageView10 resolves but ivBankCards is absent,
    // the break leaves id at R.id.ivBankCards and the message shows that resource's name.
    missingId: {
      id = R.id.imageView10;
      ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.ivBankCards;
      ImageView ivBankCards = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBankCards == null) {
        break missingId;
      }

      id = R.id.selectABankCard;
      // If the view with this id exists but is not a TextView, the cast throws ClassCastException
      // rather than reaching the missing-id message.
      TextView selectABankCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectABankCard == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemBankCardsBinding((ConstraintLayout) rootView, imageView10, ivBankCards,
          selectABankCard, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
