/* Stand-in for the MagicIndicator library (not served here): only what this app calls. */
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects a page on the attached indicators without a ViewPager driving them.
 */
public class FragmentContainerHelper {
    private List<MagicIndicator> mMagicIndicators = new ArrayList<>();

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    /**
     * The indicators move at once; this stand-in has no smooth move, and callers pass false.
     */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        for (MagicIndicator magicIndicator : mMagicIndicators) {
            magicIndicator.onPageSelected(selectedIndex);
        }
    }
}
