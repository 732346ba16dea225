/*
 * Exposes a CardView root through ViewBinding; getRoot returns null until the public rootView
 * field is assigned.
 */
package com.norritro.hhyb.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemTownBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

}
