package com.cydevan.tianshuaicampus.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydevan.gallerypic.activity.GalleryPickActivity;
import com.cydevan.gallerypic.activity.GalleryPickPreviewActivity;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;

/** Helpers of the Mine tests: list rows bound whether or not they are on screen, and the photo picker. */
final class MineTestSupport {

    private MineTestSupport() {
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at position, bound by the list's own adapter into a new holder. */
    @SuppressWarnings("unchecked")
    static View boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts of all rows of the list, one row per line. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(AppTestBase.texts(boundRow(list, i))).append('\n');
        }
        return out.toString();
    }

    /** In the single-photo picker the caller opened, taps the first photo; settles Tiny's compression. */
    static void pickOnePhoto(Activity caller) {
        GalleryPickActivity picker = AppTestBase.openStarted(caller, GalleryPickActivity.class);
        boundRow(picker.findViewById(R.id.rv_gallery_image), 1).performClick();
        AppTestBase.settle();
    }

    /**
     * In the photo picker the caller opened: checks the first photo in the grid, opens the second
     * in the preview, checks it there and finishes; settles Tiny's compression.
     */
    static void pickTwoPhotos(Activity caller) {
        GalleryPickActivity picker = AppTestBase.openStarted(caller, GalleryPickActivity.class);
        RecyclerView grid = picker.findViewById(R.id.rv_gallery_image);
        boundRow(grid, 1).findViewById(R.id.iv_check).performClick();
        boundRow(grid, 2).performClick();
        GalleryPickPreviewActivity preview = AppTestBase.openStarted(picker, GalleryPickPreviewActivity.class);
        preview.findViewById(R.id.iv_select).performClick();
        preview.findViewById(R.id.tv_finish).performClick();
        AppTestBase.settle();
        org.junit.Assert.assertTrue(picker.isFinishing() && preview.isFinishing());
    }
}
