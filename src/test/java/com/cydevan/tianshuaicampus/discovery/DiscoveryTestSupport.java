package com.cydevan.tianshuaicampus.discovery;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Helpers of the discovery tests: direct calls to the API stand-in (set-up and checks) and list rows. */
final class DiscoveryTestSupport {

    private DiscoveryTestSupport() {
    }

    /** Posts the given key/value pairs to a route of the API stand-in and returns its answer. */
    static JsonObject api(String route, String... kv) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i].equals("file")) {
                body.addFormDataPart("file", "cover.png", RequestBody.create(MediaType.parse("image/png"), new File(kv[i + 1])));
            } else {
                body.addFormDataPart(kv[i], kv[i + 1]);
            }
        }
        String url = System.getProperty("campus.api.base") + route;
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).post(body.build()).build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Publishes an approved article of the user (through the stand-in) and returns its id. */
    static String newArticle(String uid, String title) throws Exception {
        File cover = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        api("DiscoveryApi/actionDiscoveryAdd", "user_id", uid, "disId", "", "title", title, "contents", "<p>" + title + "正文</p>",
                "file", cover.getPath());
        return api("SubmissionApi/actionDiscoveryList", "user_id", uid).getAsJsonObject("data")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
    }

    static JsonObject details(String uid, String did) {
        return api("DiscoveryApi/actionDiscoveryDetails", "user_id", uid, "dis_id", did, "lastId", "0", "pageSize", "100")
                .getAsJsonObject("data");
    }

    /** The intent FreshNewsActivity.start builds. */
    static Intent freshNews(String did) {
        return new Intent(RuntimeEnvironment.getApplication(), com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity.class)
                .putExtra("did", did);
    }

    /** The shown row of a RecyclerView whose texts contain the given text, or null. */
    static View row(Activity activity, int recyclerId, String text) {
        RecyclerView list = activity.findViewById(recyclerId);
        return row(list, text);
    }

    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppTestBase.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
