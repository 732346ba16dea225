/*
 * Binds the popup header variant that also has a right-hand icon. bind requires iv_left, iv_close,
 * iv_right, space_left, space_right and tv_title under the root, checked in that order, and throws
 * a NullPointerException ending with the resource name of the first missing id. Only the root,
 * both side icons' left and close views and the title are kept; ivRight and the spaces are checked
 * and then dropped.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norritro.hhyb.R;
import com.norritro.hhyb.widget.textview.UiTextView;

import decoder.StringDecoder;

public final class IncludePopModuleTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final UiTextView tvTitle;

  /**
   * ivRight, space and space2 are required arguments but are not stored, so callers cannot reach
   * the right icon through this binding.
   */
  public IncludePopModuleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivClose, @NonNull ImageView ivRight,
      @NonNull Space space, @NonNull Space space2, @NonNull UiTextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePopModuleTypeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw with id naming the view
    // that was absent.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      UiTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new IncludePopModuleTypeBinding((ConstraintLayout) rootView, ivLeft, ivClose, ivRight,
          space, space2, tvTitle);
    }
    // The resource name of the missing id is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{} ).concat(missingId));
  }
}
