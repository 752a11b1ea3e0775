/*
 * A FrameLayout whose constructor creates a WebView from the given context and adds it as the only
 * child, stretched to match the parent in width and height.
 */
package cn.org.bjca.signet.coss.component.core.view;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * 功能详述：SDK 页面容器，内含一个全屏 WebView
 */
public class CossPageView extends FrameLayout {

	public CossPageView(Context context, int reqCode) {
		super(context);
		addView(new WebView(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
