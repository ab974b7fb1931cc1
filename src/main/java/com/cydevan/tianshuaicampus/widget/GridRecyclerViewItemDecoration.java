/*
 * Adds nothing to RecyclerView.ItemDecoration, so items get no extra offsets or drawing.
 */
package com.cydevan.tianshuaicampus.widget;

import android.support.v7.widget.RecyclerView;

public class GridRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
}
