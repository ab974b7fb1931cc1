package com.cydevan.tianshuaicampus.index;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.ui.IndexFragment;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the home/search tests: the pages of the 首页 tab and list rows. */
final class IndexTestSupport {

    private IndexTestSupport() {
    }

    static IndexFragment home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                return (IndexFragment) f;
            }
        }
        throw new AssertionError("首页 not shown");
    }

    /** The created page fragments of a pager fragment (首页, search results), in tab order. */
    static List<Fragment> pages(Fragment host) {
        List<Fragment> pages = new ArrayList<>(host.getChildFragmentManager().getFragments());
        pages.sort((a, b) -> position(a) - position(b));
        return pages;
    }

    private static int position(Fragment page) {
        return Integer.parseInt(page.getTag().substring(page.getTag().lastIndexOf(':') + 1));
    }

    /** The page a pager fragment shows. */
    static Fragment current(Fragment host) {
        int shown = ((ViewPager) host.getView().findViewById(R.id.vp_fragment_container)).getCurrentItem();
        for (Fragment f : pages(host)) {
            if (position(f) == shown) {
                return f;
            }
        }
        throw new AssertionError("page " + shown + " not created");
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(Fragment host, Class<T> type) {
        for (Fragment f : pages(host)) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not created");
    }

    /** The child (list row, tag) of a view group that shows a text view with exactly the given text, or null. */
    static View rowShowing(View parent, String text) {
        ViewGroup list = (ViewGroup) parent;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestBase.findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String started(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
