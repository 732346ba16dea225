/*
 * Abstract holder for a privacy-agreement popup with a close image and five TextViews for the
 * title, body, agreement line, link and reject action. The protected constructor receives each
 * view already located by the subclass and stores it in a public final field. Callers then reach
 * the views directly, without further lookups.
 */
package com.norritro.hhyb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopupPrivacyAgreementBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final TextView linkText;
    @NonNull
    public final TextView rejectButton;

    protected PopupPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeImage,
        TextView titleText,
        TextView contentText,
        TextView agreementText,
        TextView linkText,
        TextView rejectButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.contentText = contentText;
        this.agreementText = agreementText;
        this.linkText = linkText;
        this.rejectButton = rejectButton;
    }
}
