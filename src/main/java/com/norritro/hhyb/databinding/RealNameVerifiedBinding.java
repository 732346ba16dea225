/*
 * Holds the real-name form's name and ID-card EditTexts and a TextView, which the generated
 * subclass finds by id and passes in this constructor order. The fields are final, so one binding
 * always points at the same views.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RealNameVerifiedBinding extends ViewDataBinding {
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etIdCard;
    @NonNull
    public final TextView auSee;

    protected RealNameVerifiedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etName,
        EditText etIdCard,
        TextView auSee) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etName = etName;
        this.etIdCard = etIdCard;
        this.auSee = auSee;
    }
}
