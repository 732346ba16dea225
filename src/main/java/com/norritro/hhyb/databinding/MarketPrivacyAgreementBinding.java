/*
 * Abstract data-binding base for the market privacy agreement layout; a subclass passes the mapped
 * views to the constructor, which keeps six of them as public final fields. The constructor also
 * takes flagFallback, textView20, textView21 and textView22, but does not store them.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MarketPrivacyAgreementBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final ImageView ivThird;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    public MarketPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Space flagFallback, android.widget.ImageView ivFirst, android.widget.ImageView
        ivSecond, android.widget.ImageView ivThird, android.widget.TextView textView20, android.widget.ImageView
        textView21, androidx.constraintlayout.widget.ConstraintLayout layoutContent, android.view.View
        textView22, android.widget.TextView tvFirst, android.widget.TextView tvSecond) {
        // _localFieldCount goes to ViewDataBinding and sets how many observable fields the
        // subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.layoutContent = layoutContent;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }
}
