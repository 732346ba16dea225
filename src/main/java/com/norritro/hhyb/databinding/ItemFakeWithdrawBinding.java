/*
 * Exposes a RadiusRelativeLayout root through ViewBinding; with no constructor, getRoot returns
 * null until rootView is assigned.
 */
package com.norritro.hhyb.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dreamlin.widget.radius.RadiusRelativeLayout;

public final class ItemFakeWithdrawBinding implements ViewBinding {
  @NonNull
  public RadiusRelativeLayout rootView;

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

}
