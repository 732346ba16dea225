/*
 * Binds the switch layout, whose only required child is the switch icon. inflate creates the view
 * tree and passes it to bind, which looks up switch_icon and throws a NullPointerException ending
 * with the id's resource name if it is absent.
 */
package com.norritro.hhyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norritro.hhyb.R;

import decoder.StringDecoder;

public final class LayoutSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView switchIcon;

  public LayoutSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView switchIcon) {
    this.rootView = rootView;
    this.switchIcon = switchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root itself rather than the
    // parent, then attaches by hand below.
    View root = inflater.inflate(R.layout.layout_switch, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; with true and a null parent this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return and goes to the throw with id still set to switch_icon.
    missingId: {
      id = R.id.switch_icon;
      ImageView switchIcon = rootView.findViewById(id);
      if (switchIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutSwitchBinding((ConstraintLayout) rootView, switchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{} ).concat(missingId));
  }
}
