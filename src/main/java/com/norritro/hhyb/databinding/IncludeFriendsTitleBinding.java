/*
 * Binds a friends title bar include: a ConstraintLayout wrapper and a title TextView found inside
 * the given root. bind looks up each child by id in a fixed order and builds the binding only when
 * all are present. Otherwise it throws with the resource name of the first id it could not find.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norritro.hhyb.R;

public final class IncludeFriendsTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBarLayout;
  @NonNull
  public final TextView tvTitle;
  private IncludeFriendsTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTitleBarLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitleBarLayout = clTitleBarLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFriendsTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the id that
    // failed.
    missingId: {
      id = R.id.cl_titleBarLayout;
      ConstraintLayout clTitleBarLayout = rootView.findViewById(id);
      if (clTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other type causes a ClassCastException
      // here rather than the missing-view error.
      return new IncludeFriendsTitleBinding((ConstraintLayout) rootView, clTitleBarLayout, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failed id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
