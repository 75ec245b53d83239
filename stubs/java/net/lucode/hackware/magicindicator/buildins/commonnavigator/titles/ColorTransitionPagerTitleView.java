/* Stand-in for the MagicIndicator library (not served here): only what this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * Here the colour changes when the page is selected, as in SimplePagerTitleView; no blending
 * while the pager is dragged.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
