// Stand-in for the ad SDK group's ad object (com.coohua.adsdkgroup.model.CAdData): no ad network; rendering adds a plain
// placeholder view to the container it is given and fires the callbacks a user's view and close would fire.
package com.coohua.adsdkgroup.model;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.coohua.adsdkgroup.config.BaseAdRequestConfig;

import java.util.ArrayList;
import java.util.List;

import app.ads.callback.AdEventListener;
import app.ads.callback.DislikeListener;
import app.ads.callback.DownloadListener;

public class CAdData<T> {

    public static class InteractionType {
        public static final int BROWSER = 1;
        public static final int DOWNLOAD = 2;
    }

    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String title = "";
    private String desc = "";
    private String imageUrl = "";
    private int adType;
    private int materialType;
    private int renderType;
    private int interactionType = InteractionType.BROWSER;
    private T adEntity;
    private BaseAdRequestConfig config = new BaseAdRequestConfig();

    protected AdEventListener adEventListener;
    protected DownloadListener downloadListener;
    protected DislikeListener dislikeListener;
    protected final List<View> clickViews = new ArrayList<>();

    /** The placeholder view drawn for this ad, null until rendered or after destroy/close. */
    protected View placeholder;
    protected boolean destroyed;
    private int resumeCount;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public int getAdType() { return adType; }
    public void setAdType(int adType) { this.adType = adType; }
    public int getMaterialType() { return materialType; }
    public void setMaterialType(int materialType) { this.materialType = materialType; }
    public int getRenderType() { return renderType; }
    public void setRenderType(int renderType) { this.renderType = renderType; }
    public int getInteractionType() { return interactionType; }
    public void setInteractionType(int interactionType) { this.interactionType = interactionType; }
    public T getAdEntity() { return adEntity; }
    public void setAdEntity(T adEntity) { this.adEntity = adEntity; }
    public BaseAdRequestConfig getConfig() { return config; }
    public void setConfig(BaseAdRequestConfig config) { this.config = config; }
    public View getPlaceholder() { return placeholder; }
    public boolean isDestroyed() { return destroyed; }
    public int getResumeCount() { return resumeCount; }

    public void setAdEventListener(AdEventListener listener) { this.adEventListener = listener; }
    public void setDownLoadListener(DownloadListener listener) { this.downloadListener = listener; }
    public void setDislikeListener(DislikeListener listener) { this.dislikeListener = listener; }

    public void renderTemplate(ViewGroup container) {
        renderInto(container);
    }

    public void renderDraw(ViewGroup container) {
        renderInto(container);
    }

    /** Full-screen ad: the placeholder covers the activity's content. */
    public void renderScreen(Activity activity) {
        if (activity == null) return;
        renderInto(activity.findViewById(android.R.id.content));
    }

    public void registerClickView(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews) {
        registerClicks(clickViews);
        registerClicks(creativeViews);
    }

    private void registerClicks(List<View> views) {
        if (views == null) return;
        for (View v : views) {
            if (v == null || clickViews.contains(v)) continue;
            clickViews.add(v);
            v.setOnClickListener(this::onUserClick);
        }
    }

    public void resume() {
        resumeCount++;
    }

    public void destroy() {
        destroyed = true;
        removePlaceholder();
    }

    /** Draws the placeholder into the container and, once shown, tells the event listener. */
    protected boolean renderInto(ViewGroup container) {
        if (container == null || destroyed) return false;
        if (placeholder != null && placeholder.getParent() == container) return false;
        removePlaceholder();
        placeholder = buildPlaceholder(container);
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MAIN.post(() -> {
            if (adEventListener != null && placeholder != null) adEventListener.onAdShow();
        });
        return true;
    }

    protected View buildPlaceholder(ViewGroup container) {
        FrameLayout root = new FrameLayout(container.getContext());
        root.setBackgroundColor(Color.LTGRAY);
        TextView label = new TextView(container.getContext());
        label.setText(title == null || title.isEmpty() ? "AD" : title);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(this::onUserClick);
        root.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(container.getContext());
        close.setText("×");
        close.setOnClickListener(v -> onUserClose());
        root.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }

    protected void onUserClick(View v) {
        if (adEventListener != null) adEventListener.onAdClick(v);
    }

    /** The user closes the ad: the placeholder goes and the event listener hears it. */
    protected void onUserClose() {
        removePlaceholder();
        if (adEventListener != null) adEventListener.onAdClose();
    }

    protected void removePlaceholder() {
        View p = placeholder;
        placeholder = null;
        if (p != null && p.getParent() instanceof ViewGroup) {
            ((ViewGroup) p.getParent()).removeView(p);
        }
    }
}
