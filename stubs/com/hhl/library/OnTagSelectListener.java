/* Stand-in for FlowTagLayout's OnTagSelectListener (com.hhl.library): all selected positions after a change. */
package com.hhl.library;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
