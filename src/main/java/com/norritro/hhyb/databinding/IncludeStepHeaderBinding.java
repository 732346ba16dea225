/*
 * Binds a step header include with a header image, title text and close image under a
 * ConstraintLayout root. bind checks each id in turn and stops at the first absent one. In that
 * case it throws a NullPointerException with the resource name; otherwise it builds the binding
 * from the three views.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norritro.hhyb.R;

public final class IncludeStepHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeader;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final ImageView btnClose;
  private IncludeStepHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader, @NonNull TextView tvTitle, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.tvTitle = tvTitle;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStepHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the constructor and goes straight to the error path, with
    // id holding the missing view's id.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The view stored as btnClose is found under the iv_close id, so an error for this view
      // names iv_close.
      id = R.id.iv_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and a mismatched root type throws
      // ClassCastException.
      return new IncludeStepHeaderBinding((ConstraintLayout) rootView, ivHeader, tvTitle, btnClose);
    }
    // Only runs after a failed lookup. The message names that one id even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
