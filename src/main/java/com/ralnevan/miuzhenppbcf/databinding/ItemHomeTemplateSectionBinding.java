/*
 * Binds the item_home_template_section layout, a LinearLayout root with a RecyclerView and two
 * TextViews, to typed fields. inflate creates the tree, and bind resolves rvMaterials, tvAll and
 * tvSectionTitle by id. bind throws a NullPointerException that names the first one missing.
 */
package com.ralnevan.miuzhenppbcf.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevan.app.R;

import androidx.viewbinding.ViewBinding;

/**
 * 首页每组栏目卡片
 */
public final class ItemHomeTemplateSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMaterials;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemHomeTemplateSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMaterials, @NonNull TextView tvAll,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.rvMaterials = rvMaterials;
    this.tvAll = tvAll;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTemplateSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTemplateSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the root is added here
    // and parent must not be null.
    View root = inflater.inflate(R.layout.item_home_template_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTemplateSectionBinding bind(@NonNull View rootView) {
    int id;
    // There are three lookups, each setting id first. If rvMaterials resolves but tvAll does not,
    // the break leaves id at R.id.tvAll and tvSectionTitle is never searched.
    missingId: {
      id = R.id.rvMaterials;
      RecyclerView rvMaterials = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMaterials == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Unlike the card item bindings, this root is cast to LinearLayout; a different root type
      // throws ClassCastException.
      return new ItemHomeTemplateSectionBinding((LinearLayout) rootView, rvMaterials, tvAll,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
