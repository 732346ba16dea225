/*
 * Declares the login screen's view handles as public final fields, which a concrete subclass fills
 * once at construction so fragment code can reach each widget directly. The layoutLoading field is
 * a nested binding for an included layout rather than a plain view. The class declares no bindable
 * variables, so nothing here pushes data into the views.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView layoutTop;
    @NonNull
    public final ImageView ivSplash;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final TextView tvProtocol;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final LinearLayout layoutDialog;
    @NonNull
    public final TextView btnAgree;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final IncludeLoadingBinding layoutLoading;

    /**
     * Each argument is stored in the field of the same name. Several share a type, so the subclass
     * must pass them in exactly this order: a swapped argument would still compile but point a
     * field at the wrong widget.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView layoutTop,
        ImageView ivSplash,
        TextView tvHint,
        CheckBox cbAgree,
        TextView tvProtocol,
        TextView tvLogin,
        TextView tvAgreement,
        TextView tvPrivacy,
        TextView tvSkip,
        LinearLayout layoutDialog,
        TextView btnAgree,
        ImageView ivClose,
        IncludeLoadingBinding layoutLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.ivSplash = ivSplash;
        this.tvHint = tvHint;
        this.cbAgree = cbAgree;
        this.tvProtocol = tvProtocol;
        this.tvLogin = tvLogin;
        this.tvAgreement = tvAgreement;
        this.tvPrivacy = tvPrivacy;
        this.tvSkip = tvSkip;
        this.layoutDialog = layoutDialog;
        this.btnAgree = btnAgree;
        this.ivClose = ivClose;
        this.layoutLoading = layoutLoading;
    }
}
