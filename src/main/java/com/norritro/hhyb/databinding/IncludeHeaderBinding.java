/*
 * Binds a header include with a bar image, title text, avatar image and action text, all looked up
 * in the given root. bind looks up the four ids in order and stops at the first one missing. It
 * then throws a NullPointerException naming that resource, so if several views are missing only
 * the first in this order is reported.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norritro.hhyb.R;

public final class IncludeHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerBar;
  @NonNull
  public final TextView headerTitle;
  @NonNull
  public final ImageView avatar;
  @NonNull
  public final TextView headerAction;
  private IncludeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerBar, @NonNull TextView headerTitle, @NonNull ImageView avatar, @NonNull TextView headerAction) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.headerTitle = headerTitle;
    this.avatar = avatar;
    this.headerAction = headerAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each branch records the id before calling findViewById, so the code after the block can
    // report exactly which view was absent.
    missingId: {
      id = R.id.header_bar;
      ImageView headerBar = rootView.findViewById(id);
      if (headerBar == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      // Since lookups stop at the first failure, a layout missing both avatar and header_action is
      // reported only for avatar.
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.header_action;
      TextView headerAction = rootView.findViewById(id);
      if (headerAction == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout. A root of another type throws
      // ClassCastException even when all four children exist.
      return new IncludeHeaderBinding((ConstraintLayout) rootView, headerBar, headerTitle, avatar, headerAction);
    }
    // Only reached after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
