package com.cydevan.tianshuaicampus;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;

import com.cydevan.apistub.ApiServer;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the tests: one API stand-in per JVM on a free loopback port, the app pointed at
 * it before Robolectric creates MyApplication, small helpers to drive screens, and users and data
 * set up through the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static ApiServer sServer;

    private static final OkHttpClient HTTP = new OkHttpClient();

    private static final AtomicInteger sNextPhone = new AtomicInteger(new Random().nextInt(5_000_000));

    @BeforeClass
    public static void startServer() throws Exception {
        if (sServer == null) {
            sServer = ApiServer.start(0);
        }
        // A test in another Robolectric sandbox (e.g. native graphics) has its own stand-in.
        System.setProperty("campus.api.base", sServer.baseUrl());
    }

    /**
     * FileProvider keeps the roots of the first test's folders in a static cache; each test has
     * its own folders.
     */
    @Before
    public void clearFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the answers from the API stand-in have arrived. */
    public static void settle() {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next activity the given one (or the application) started, or null. */
    public static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** All visible texts of the screen, joined by " | ". */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first shown TextView (or Button) whose text is exactly the given one. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void click(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view with text " + text, view);
        view.performClick();
        settle();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Logs in through LoginActivity with phone and password, as the 我的 tab's login does. */
    public static LoginActivity login(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.bt_login);
        return login;
    }

    /** Logs in (login) and waits until the account is stored (the first answer of a run is slower). */
    public static LoginActivity loginAndWait(String phone, String password) {
        LoginActivity login = login(phone, password);
        settleUntil(() -> !UserConfig.getUid(login).isEmpty());
        return login;
    }

    /** Runs the main looper until done holds (answers from the API stand-in can be slow on a busy machine). */
    public static void settleUntil(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean() && i < 50; i++) {
            settle();
        }
    }

    /** The next activity the given one starts, waiting for the server's answer; fails with the last toast. */
    public static Intent awaitNext(Activity from) {
        Intent[] next = new Intent[1];
        settleUntil(() -> (next[0] = nextStarted(from)) != null);
        assertNotNull("nothing opened; last toast: " + lastToast(), next[0]);
        return next[0];
    }

    /** Asserts that the next activity started from the given one is of type, and returns its Intent. */
    public static Intent assertStarted(Activity from, Class<? extends Activity> type) {
        Intent next = nextStarted(from);
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the screen of the given type that from has started last. */
    public static <T extends Activity> T openStarted(Activity from, Class<T> type) {
        return launch(type, assertStarted(from, type));
    }

    /** Builds and shows the activity an intent names, as the system would start it. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Forgets the activities started so far (e.g. MainActivity after the login). */
    public static void dropStarted(Activity from) {
        while (nextStarted(from) != null) {
            // nothing
        }
    }

    /** MainActivity with its bottom tab at position tab selected (0 首页, 1 发现, 2 校园圈, 3 消息, 4 我的). */
    public static MainActivity mainTab(int tab) {
        MainActivity main = launch(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tl_main_bottom_tab)).getTabAt(tab).select();
        settle();
        return main;
    }

    /** The first view of the given type in the tree, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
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

    /** The row at position of the list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The first row of the list whose texts contain the given text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /** The nearest view with a click listener around the shown text (a list row); waits for the text to show. */
    public static View clickableRow(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        settleUntil(() -> findText(root, text) != null);
        View view = findText(root, text);
        assertNotNull("no view with text " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the list row that shows the given text. */
    public static void clickRow(Activity activity, String text) {
        clickableRow(activity, text).performClick();
        settle();
    }

    /** Clicks the item or button with the given text in the dialog shown last. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no dialog view with text " + text, view);
        view.performClick();
        settle();
    }

    /** Types into the comment sheet that is showing and presses 发送. */
    public static void sendComment(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.dialog_comment_et)).setText(text);
        sheet.findViewById(R.id.dialog_comment_bt).performClick();
        settle();
    }

    /**
     * Posts the key/value pairs to a route of the API stand-in, as another client would, and returns
     * its answer; File values are sent as file parts.
     */
    public static JsonObject post(String route, Object... kv) {
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof File) {
                File file = (File) kv[i + 1];
                MediaType type = MediaType.parse(URLConnection.guessContentTypeFromName(file.getName()));
                form.addFormDataPart((String) kv[i], file.getName(), RequestBody.create(type, file));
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

    /** A phone number no other test has used in this JVM. */
    public static String freshPhone() {
        return "1397" + String.format("%07d", sNextPhone.incrementAndGet());
    }

    /** Registers the phone at the stand-in (password 123456) and returns its account record (id, imToken, tinsineNumber...). */
    public static JsonObject register(String phone, String schoolId) {
        post("RegisterApi/actionGetVerifyingCode", "telephone", phone, "is_type", "1");
        JsonObject reply = post("RegisterApi/actionRegisterSave", "telephone", phone, "verification_code", ApiServer.lastCode(phone, 1),
                "password", "123456", "school_id", schoolId, "sex", "1", "interest", "1");
        assertEquals(200, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data");
    }

    /** Signs up a new user of the given school (password 123456) and returns its phone. */
    public static String freshUser(String schoolId) {
        String phone = freshPhone();
        register(phone, schoolId);
        return phone;
    }

    /**
     * Writes small JPEG photos and answers MediaStore's image query with them, newest first, as
     * the device's gallery would for the photo picker. Returns their paths.
     */
    public static List<String> putImagesInMediaStore(int count) throws IOException {
        final List<String> paths = new ArrayList<>();
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM");
        for (int i = 0; i < count; i++) {
            File file = new File(dir, "photo_" + i + ".jpg");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(40 * i, 120, 200));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getAbsolutePath());
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                for (String path : paths) {
                    cursor.addRow(new Object[]{path});
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "image/jpeg";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        return paths;
    }
}
