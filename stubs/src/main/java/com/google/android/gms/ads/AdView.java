package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad service's banner view. The ad service is not rebuilt: this view loads and
 * shows no ad, it only keeps the state its host gives it (loaded, paused, destroyed).
 */
public class AdView extends View {
    AdSize adSize;
    String adUnitId;
    /**
     * The ad service's AdView has no such public fields; this stub records loadAd, pause and
     * destroy in them for tests to read.
     */
    public AdRequest request;
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }

    /** Destroys the view. */
    public void destroy() {
        destroyed = true;
    }

    /** Pauses the view. */
    public void pause() {
        paused = true;
    }

    /** Resumes the view. */
    public void resume() {
        paused = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension((int) (adSize == null ? 0 : adSize.width * density),
                (int) (adSize == null ? 0 : adSize.height * density));
    }
}
