// Stand-in for the Google Mobile Ads banner view, which is not rebuilt here: an empty View that
// takes an AdRequest and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Real AdView is a ViewGroup.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Reaches no network; the banner stays empty. */
	public void loadAd(AdRequest request) {
	}
}
