package com.cydevan.tianshuaicampus.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydevan.gallerypic.activity.GalleryPickActivity;
import com.cydevan.gallerypic.activity.GalleryPickPreviewActivity;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.MainActivity;

/** Helpers of the Mine tests: the 我的 tab and list rows bound whether or not they are on screen. */
final class MineTestSupport {

    private MineTestSupport() {
    }

    /** Opens MainActivity on the 我的 tab. */
    static MainActivity mineTab() {
        MainActivity main = AppTestBase.launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tl_main_bottom_tab)).getTabAt(4).select();
        AppTestBase.settle();
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at position, bound by the list's own adapter into a new holder. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts of all rows of the list, one row per line. */
    static String rows(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(AppTestBase.texts(row(list, i))).append('\n');
        }
        return out.toString();
    }

    /** The first view of the given type in the tree, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view with the given text in the dialog shown last. */
    static void clickInDialog(String text) {
        View view = AppTestBase.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        org.junit.Assert.assertNotNull("no dialog view with text " + text, view);
        view.performClick();
        AppTestBase.settle();
    }

    /** In the single-photo picker the caller opened, taps the first photo; settles Tiny's compression. */
    static void pickOnePhoto(Activity caller) {
        GalleryPickActivity picker = AppTestBase.launch(GalleryPickActivity.class, assertStarted(caller, GalleryPickActivity.class));
        row(picker.findViewById(R.id.rv_gallery_image), 1).performClick();
        AppTestBase.settle();
    }

    /**
     * In the photo picker the caller opened: checks the first photo in the grid, opens the second
     * in the preview, checks it there and finishes; settles Tiny's compression.
     */
    static void pickTwoPhotos(Activity caller) {
        GalleryPickActivity picker = AppTestBase.launch(GalleryPickActivity.class, assertStarted(caller, GalleryPickActivity.class));
        RecyclerView grid = picker.findViewById(R.id.rv_gallery_image);
        row(grid, 1).findViewById(R.id.iv_check).performClick();
        row(grid, 2).performClick();
        GalleryPickPreviewActivity preview = AppTestBase.launch(GalleryPickPreviewActivity.class,
                assertStarted(picker, GalleryPickPreviewActivity.class));
        preview.findViewById(R.id.iv_select).performClick();
        preview.findViewById(R.id.tv_finish).performClick();
        AppTestBase.settle();
        org.junit.Assert.assertTrue(picker.isFinishing() && preview.isFinishing());
    }

    /** Drops the started activities not yet looked at (e.g. MainActivity after the login). */
    static void drainStarted(Activity from) {
        while (AppTestBase.nextStarted(from) != null) {
            // nothing
        }
    }

    /** Asserts that the next activity started from the given one is of type, and returns its Intent. */
    static Intent assertStarted(Activity from, Class<? extends Activity> type) {
        Intent next = AppTestBase.nextStarted(from);
        org.junit.Assert.assertNotNull("nothing started", next);
        org.junit.Assert.assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static int sUsers;

    /** Posts a form to the API stand-in and returns the answer's text. */
    static String post(String route, String... kv) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(System.getProperty("campus.api.base") + route).post(form.build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Signs up a new user (password 123456, 东北大学) at the stand-in and returns the phone. */
    static String freshUser() {
        while (true) {
            String phone = String.format(java.util.Locale.US, "137%08d", ++sUsers);
            post("RegisterApi/actionGetVerifyingCode", "telephone", phone, "is_type", "1");
            String code = com.cydevan.apistub.ApiServer.lastCode(phone, 1);
            if (post("RegisterApi/actionRegisterSave", "telephone", phone, "verification_code", code, "password", "123456",
                    "school_id", "1", "sex", "1", "interest", "1").contains("\"code\":200")) {
                return phone;
            }
        }
    }
}
