/* Stand-in for FlowTagLayout's OnTagClickListener (com.hhl.library): a tapped tag and its position. */
package com.hhl.library;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
