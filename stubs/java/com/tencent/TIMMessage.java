/* Stand-in for the Tencent iLive / IM SDK (not served here): only what this app calls. */
package com.tencent;

import java.util.ArrayList;
import java.util.List;

/**
 * An IM message: the elements it carries.
 */
public class TIMMessage {
    private final List<TIMCustomElem> elements = new ArrayList<>();

    public int addElement(TIMCustomElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMCustomElem getElement(int i) {
        return elements.get(i);
    }
}
