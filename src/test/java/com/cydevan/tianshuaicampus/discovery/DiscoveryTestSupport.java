package com.cydevan.tianshuaicampus.discovery;

import android.content.Intent;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static com.cydevan.tianshuaicampus.AppTestBase.post;

/** Helpers of the discovery tests: articles set up and read through the API stand-in. */
final class DiscoveryTestSupport {

    private DiscoveryTestSupport() {
    }

    /** Publishes an approved article of the user (through the stand-in) and returns its id. */
    static String newArticle(String uid, String title) throws Exception {
        File cover = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(cover)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        post("DiscoveryApi/actionDiscoveryAdd", "user_id", uid, "disId", "", "title", title, "contents", "<p>" + title + "正文</p>",
                "file", cover);
        return post("SubmissionApi/actionDiscoveryList", "user_id", uid).getAsJsonObject("data")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString();
    }

    static JsonObject details(String uid, String did) {
        return post("DiscoveryApi/actionDiscoveryDetails", "user_id", uid, "dis_id", did, "lastId", "0", "pageSize", "100")
                .getAsJsonObject("data");
    }

    /** The intent FreshNewsActivity.start builds. */
    static Intent freshNews(String did) {
        return new Intent(RuntimeEnvironment.getApplication(), com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity.class)
                .putExtra("did", did);
    }
}
