/*
 * Wraps a header view tree rooted in a ConstraintLayout and exposes its back ImageView and title
 * TextView. The static bind finds both children by id, header_back then title, and constructs the
 * holder only when neither is missing.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norritro.hhyb.R;

public final class IncludeWithdrawHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backView;
  @NonNull
  public final TextView title;
  private IncludeWithdrawHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backView = backView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWithdrawHeaderBinding bind(@NonNull View rootView) {
    // Records which id is being searched, so a failed lookup can report that id's resource name in
    // the exception.
    int id;
    missingId: {
      id = R.id.header_back;
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new IncludeWithdrawHeaderBinding((ConstraintLayout) rootView, backView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
