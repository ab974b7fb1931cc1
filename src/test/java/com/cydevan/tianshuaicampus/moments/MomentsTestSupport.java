package com.cydevan.tianshuaicampus.moments;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.moments.ui.MomentDetailActivity;
import com.cydevan.tianshuaicampus.moments.ui.MomentFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.cydevan.tianshuaicampus.AppTestBase.post;
import static org.junit.Assert.assertNotNull;

/** Helpers of the moments tests: moments set up and read through the API stand-in, the 校园圈 lists and their rows. */
final class MomentsTestSupport {

    private MomentsTestSupport() {
    }

    /** Posts a moment as the given user, with the given photos, and returns its text (unique per call). */
    static String postMoment(String uid, String text, File... photos) {
        String title = text + " " + System.nanoTime();
        List<Object> kv = new ArrayList<>(Arrays.<Object>asList("user_id", uid, "title", title,
                "lat", "41.6527135429", "lon", "123.4246155600", "is_private", "0"));
        for (File photo : photos) {
            kv.add("file[]");
            kv.add(photo);
        }
        post("CampusApi/actionCampusAdd", kv.toArray());
        return title;
    }

    /** Id of the moment with the given text. */
    static String momentId(String text) {
        return moment("1", text).get("id").getAsString();
    }

    /** The moment with the given text, as the detail route answers it for the viewer. */
    static JsonObject moment(String viewer, String text) {
        for (JsonElement m : post("CampusApi/actiobCampusList", "user_id", viewer, "type", "0", "lastId", "-1", "pageSize", "50")
                .getAsJsonObject("data").getAsJsonArray("result")) {
            if (decode(m.getAsJsonObject().get("title").getAsString()).equals(text)) {
                String id = m.getAsJsonObject().get("id").getAsString();
                return post("CampusApi/actionDynamicDetails", "cid", id, "user_id", viewer, "lastId", "-1", "pageSize", "50").getAsJsonObject("data");
            }
        }
        return null;
    }

    /** The app sends moment texts URL-encoded. */
    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** The list fragment of the 校园圈 tab at position tab (0 全部, 1 本校, 2 关注, 3 附近). */
    static Fragment tab(MainActivity main, int tab) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MomentFragment) {
                return f.getChildFragmentManager().getFragments().get(tab);
            }
        }
        throw new AssertionError("no 校园圈 tab");
    }

    static RecyclerView list(View root) {
        RecyclerView found = AppTestBase.find(root, RecyclerView.class);
        assertNotNull("no list", found);
        return found;
    }

    /** The comment line of a moment row that contains the given text. */
    static TextView commentLine(View row, String text) {
        ViewGroup comments = row.findViewById(R.id.ll_user_comment);
        for (int i = 0; i < comments.getChildCount(); i++) {
            if (((TextView) comments.getChildAt(i)).getText().toString().contains(text)) {
                return (TextView) comments.getChildAt(i);
            }
        }
        throw new AssertionError("no comment " + text);
    }

    /** Taps the row with the given text and opens the details screen it starts. */
    static MomentDetailActivity openDetail(Activity from, RecyclerView list, String text) {
        AppTestBase.row(list, text).performClick();
        return AppTestBase.openStarted(from, MomentDetailActivity.class);
    }

    /** Taps the clickable span over the given words of a TextView. */
    static void clickSpan(TextView view, String words) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(words);
        List<ClickableSpan> spans = Arrays.asList(text.getSpans(at, at + words.length(), ClickableSpan.class));
        if (at < 0 || spans.isEmpty()) {
            throw new AssertionError("no link on " + words + " in " + text);
        }
        spans.get(0).onClick(view);
        AppTestBase.settle();
    }
}
