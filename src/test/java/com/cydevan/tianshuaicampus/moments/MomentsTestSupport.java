package com.cydevan.tianshuaicampus.moments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydevan.apistub.ApiServer;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.moments.ui.MomentDetailActivity;
import com.cydevan.tianshuaicampus.moments.ui.MomentFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertNotNull;

/** Helpers of the moments tests: the 校园圈 tab, its lists and rows, dialogs, and the API stand-in. */
final class MomentsTestSupport {

    private static final OkHttpClient HTTP = new OkHttpClient();

    private MomentsTestSupport() {
    }

    /** Calls a route of the API stand-in, as another user's client would, and returns its answer. */
    static JsonObject api(String route, Object... kv) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof File) {
                File file = (File) kv[i + 1];
                form.addFormDataPart((String) kv[i], file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
            } else {
                form.addFormDataPart((String) kv[i], String.valueOf(kv[i + 1]));
            }
        }
        Request request = new Request.Builder().url(System.getProperty("campus.api.base") + route).post(form.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static int sPhones;

    /** Signs up a new user of the given school through the stand-in and returns its phone (password 123456). */
    static String newUser(String schoolId) {
        String phone = String.format("1370%07d", (System.nanoTime() / 1000 + sPhones++) % 10000000);
        api("RegisterApi/actionGetVerifyingCode", "telephone", phone, "is_type", "1");
        String code = ApiServer.lastCode(phone, 1);
        api("RegisterApi/actionRegisterSave", "telephone", phone, "verification_code", code, "password", "123456", "school_id", schoolId, "sex", "1");
        return phone;
    }

    /** Types into the comment sheet that is showing and presses 发送. */
    static void sendComment(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.dialog_comment_et)).setText(text);
        sheet.findViewById(R.id.dialog_comment_bt).performClick();
        AppTestBase.settle();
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
        api("CampusApi/actionCampusAdd", kv.toArray());
        return title;
    }

    /** Id of the moment with the given text. */
    static String momentId(String text) {
        return moment("1", text).get("id").getAsString();
    }

    /** The moment with the given text, as the detail route answers it for the viewer. */
    static JsonObject moment(String viewer, String text) {
        for (JsonElement m : api("CampusApi/actiobCampusList", "user_id", viewer, "type", "0", "lastId", "-1", "pageSize", "50")
                .getAsJsonObject("data").getAsJsonArray("result")) {
            if (decode(m.getAsJsonObject().get("title").getAsString()).equals(text)) {
                String id = m.getAsJsonObject().get("id").getAsString();
                return api("CampusApi/actionDynamicDetails", "cid", id, "user_id", viewer, "lastId", "-1", "pageSize", "50").getAsJsonObject("data");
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

    /** MainActivity with its 校园圈 tab selected. */
    static MainActivity openMomentsTab() {
        MainActivity main = AppTestBase.launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tl_main_bottom_tab)).getTabAt(2).select();
        AppTestBase.settle();
        return main;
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
        RecyclerView found = find(root, RecyclerView.class);
        assertNotNull("no list", found);
        return found;
    }

    /** The row at position i of the list, scrolled into view. */
    static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        AppTestBase.settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("no row " + i, holder);
        return holder.itemView;
    }

    /** The first row of the list whose texts contain the given text. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (AppTestBase.texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** Runs the screen of the given type that from has started (screens started before it are skipped). */
    static <T extends Activity> T openStarted(Activity from, Class<T> type) {
        for (Intent next = AppTestBase.nextStarted(from); next != null; next = AppTestBase.nextStarted(from)) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return AppTestBase.launch(type, next);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    /** Forgets the screens started so far. */
    static void dropStarted(Activity from) {
        Intent next;
        do {
            next = AppTestBase.nextStarted(from);
        } while (next != null);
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
        row(list, text).performClick();
        return openStarted(from, MomentDetailActivity.class);
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the item or button with the given text in the latest dialog. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = AppTestBase.findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in dialog", view);
        view.performClick();
        AppTestBase.settle();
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
