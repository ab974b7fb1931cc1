/*
 * Robolectric tests of the 设置 screen and the screens it opens: feedback with photos, the photo
 * picker's preview, account safety and changing the bound phone, cache clearing, the push switch,
 * the login label and the about page. settings opens SetUpActivity from the Mine tab the way a
 * user would. Each test then drives views by id and checks toasts, started intents, the clipboard,
 * preferences read through SPUtils and the notification manager. Some tests log in first and
 * others run logged out.
 */
package com.cydevan.tianshuaicampus.mine;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.cydevan.apistub.ApiServer;
import com.cydevan.gallerypic.activity.GalleryPickActivity;
import com.cydevan.gallerypic.activity.GalleryPickPreviewActivity;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.mine.ui.AboutCydevanCampusActivity;
import com.cydevan.tianshuaicampus.mine.ui.AccountSafeActivity;
import com.cydevan.tianshuaicampus.mine.ui.ChangeTelActivity;
import com.cydevan.tianshuaicampus.mine.ui.FeedbackHelpActivity;
import com.cydevan.tianshuaicampus.mine.ui.OpinionFeedbackActivity;
import com.cydevan.tianshuaicampus.mine.ui.SafetyVerificationTelActivity;
import com.cydevan.tianshuaicampus.mine.ui.SetUpActivity;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import cn.jpush.android.api.JPushInterface;

import static com.cydevan.tianshuaicampus.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    /** Opens 设置 from the Mine tab. */
    private static SetUpActivity settings() {
        // Tab 4 of MainActivity is the Mine tab, and tv_set_up starts SetUpActivity.
        MainActivity main = mainTab(4);
        click(main, R.id.tv_set_up);
        return openStarted(main, SetUpActivity.class);
    }

    /** P17: 设置 → 帮助与反馈 → 意见反馈: text over 10 characters, two photos from the picker, contact; "提交成功", closed. */
    @Test
    public void feedbackWithPhotos() throws Exception {
        login("13800000002", "123456");
        putImagesInMediaStore(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SetUpActivity settings = settings();
        click(settings, R.id.rl_feedback);
        FeedbackHelpActivity help = openStarted(settings, FeedbackHelpActivity.class);
        click(help, R.id.rl_binding_opinion);
        OpinionFeedbackActivity feedback = openStarted(help, OpinionFeedbackActivity.class);
        // Six characters is under the ten-character minimum, so the first submit is refused.
        type(feedback, R.id.et_feedback_problem, "首页加载很慢");
        click(feedback, R.id.tv_submit_btn);
        assertEquals("请输入10个字以上", lastToast());
        // Fourteen characters including the comma, enough to pass the length check.
        type(feedback, R.id.et_feedback_problem, "首页在晚上加载很慢，经常转圈");
        RecyclerView photos = feedback.findViewById(R.id.rv_select_photo);
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        MineTestSupport.pickTwoPhotos(feedback);
        // The counter shows the picked photos out of a limit of four; the list holds one item
        // besides the two photos.
        assertEquals("2/4", text(feedback, R.id.tv_photo_num));
        assertEquals(3, photos.getAdapter().getItemCount());
        type(feedback, R.id.et_contact, "qq 10000");
        click(feedback, R.id.tv_submit_btn);
        assertEquals("提交成功", lastToast());
        assertTrue(feedback.isFinishing());
    }

    /** P17: a photo checked in the grid shows checked in the preview; unchecking it there leaves nothing to finish with. */
    @Test
    public void previewOfCheckedPhotoUnchecksIt() throws Exception {
        putImagesInMediaStore(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Runs without logging in; only the picker and the counter are checked.
        OpinionFeedbackActivity feedback = launch(OpinionFeedbackActivity.class);
        ((RecyclerView) feedback.findViewById(R.id.rv_select_photo)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_image).performClick();
        GalleryPickActivity picker = openStarted(feedback, GalleryPickActivity.class);
        RecyclerView grid = picker.findViewById(R.id.rv_gallery_image);
        // Row 1 is checked in the grid and then opened in the preview, where it must show as
        // selected.
        MineTestSupport.boundRow(grid, 1).findViewById(R.id.iv_check).performClick();
        MineTestSupport.boundRow(grid, 1).performClick();
        GalleryPickPreviewActivity preview = openStarted(picker, GalleryPickPreviewActivity.class);
        // Tapping iv_select in the preview unchecks the photo, so finishing has no photo, reports
        // 请选择图片 and leaves the counter at 0/4.
        click(preview, R.id.iv_select);
        click(preview, R.id.tv_finish);
        assertEquals("请选择图片", lastToast());
        assertEquals("0/4", text(feedback, R.id.tv_photo_num));
    }

    /** P18: 账号与安全 and its phone step open when no phone is stored, as when logged out. */
    @Test
    public void accountSafetyOpensWithoutStoredPhone() {
        // No login here, so no phone is stored; both screens must still open.
        SetUpActivity settings = settings();
        click(settings, R.id.rl_account_number);
        AccountSafeActivity safe = openStarted(settings, AccountSafeActivity.class);
        click(safe, R.id.rl_binding_tel);
        openStarted(safe, SafetyVerificationTelActivity.class);
    }

    /** P18: 设置 → 账号与安全 → verify the current phone (code type 6) → new phone (code type 5): "修改成功", SP tel and login use the new number. */
    @Test
    public void changeBoundPhone() {
        String old = freshUser("1");
        // Same digits with a 136 prefix, so the new number differs from the old one unless the old
        // one already starts with 136.
        String fresh = "136" + old.substring(3);
        login(old, "123456");
        SetUpActivity settings = settings();
        click(settings, R.id.rl_account_number);
        AccountSafeActivity safe = openStarted(settings, AccountSafeActivity.class);
        // For an 11-digit number the mask keeps the first three and last four digits, for example
        // 13812345678 is shown as 138****5678.
        assertEquals(old.substring(0, 3) + "****" + old.substring(7), text(safe, R.id.tv_now_tel));
        click(safe, R.id.rl_binding_tel);
        SafetyVerificationTelActivity verify = openStarted(safe, SafetyVerificationTelActivity.class);
        click(verify, R.id.tv_request_code);
        // A wrong code must be rejected before the real type-6 code is read back from ApiServer.
        type(verify, R.id.et_safe_code, "000000");
        click(verify, R.id.btn_next);
        assertEquals("验证码错误", lastToast());
        type(verify, R.id.et_safe_code, ApiServer.lastCode(old, 6));
        click(verify, R.id.btn_next);
        assertEquals("验证成功", lastToast());
        ChangeTelActivity change = openStarted(verify, ChangeTelActivity.class);
        type(change, R.id.et_tel, old);
        click(change, R.id.tv_request_code);
        // The old number is refused before any code is sent.
        assertEquals("不能与旧号码相同", lastToast());
        type(change, R.id.et_tel, "13800000001");
        click(change, R.id.tv_request_code);
        type(change, R.id.et_safe_code, ApiServer.lastCode("13800000001", 5));
        click(change, R.id.btn_submit);
        // A number that already has an account passes the code step but is refused on submit.
        assertEquals("手机号已存在", lastToast());
        type(change, R.id.et_tel, fresh);
        click(change, R.id.tv_request_code);
        assertEquals("验证码已发送", lastToast());
        type(change, R.id.et_safe_code, ApiServer.lastCode(fresh, 5));
        click(change, R.id.btn_submit);
        assertEquals("修改成功", lastToast());
        // After success, both the phone stored in UserConfig and a login through the API use the
        // new number.
        assertEquals(fresh, UserConfig.getTel(RuntimeEnvironment.getApplication()));
        assertStarted(change, SetUpActivity.class);
        assertTrue(post("LoginApi/actionAccountLogin", "telephone", fresh, "password", "123456").toString().contains("\"code\":200"));
    }

    /** P19: 设置 shows the cache size and clears it ("清除成功"); the 新消息通知 switch is saved, shown again and stops or resumes push; the label is 退出登录 or 登录. */
    @Test
    public void settingsCacheSwitchAndLabel() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "big.bin"))) {
            // Writes 3 × 1024 bytes into the cache directory, which the screen must show as
            // 3.00KB.
            out.write(new byte[3 * 1024]);
        }
        login("13800000003", "123456");
        SetUpActivity settings = settings();
        assertEquals("3.00KB", text(settings, R.id.tv_cache_size));
        assertEquals("退出登录", text(settings, R.id.tv_back_login));
        click(settings, R.id.rl_clear_cache);
        clickInDialog("确定");
        assertEquals("清除成功", lastToast());
        // After clearing, the size reads 0K, a different format from the nonzero case.
        assertEquals("0K", text(settings, R.id.tv_cache_size));
        click(settings, R.id.rl_news);
        // The first tap sets is_push_resume to true, and a newly launched settings screen must
        // show the blue on switch.
        assertTrue(SPUtils.getBoolean(app, "is_push_resume", false));
        ImageView reopened = launch(SetUpActivity.class).findViewById(R.id.iv_switch);
        assertEquals(R.drawable.ic_switch_on_blue, shadowOf(reopened.getDrawable()).getCreatedFromResId());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        click(settings, R.id.rl_news);
        // The second tap turns push off, so notification 9 is not posted; the third tap turns it
        // back on and the same notification appears.
        assertTrue(!SPUtils.getBoolean(app, "is_push_resume", true));
        JPushInterface.receiveNotification(app, 9, "天率校园", "新活动");
        assertNull(shadowOf(manager).getNotification(9));
        click(settings, R.id.rl_news);
        JPushInterface.receiveNotification(app, 9, "天率校园", "新活动");
        assertNotNull(shadowOf(manager).getNotification(9));
        // With preferences cleared, a new settings screen shows 登录 instead of 退出登录.
        SPUtils.clear(app);
        assertEquals("登录", text(launch(SetUpActivity.class), R.id.tv_back_login));
    }

    /** P20: 关于天率校园: the website opens, the complaint line is dialled, the e-mail is copied ("邮箱已复制"). */
    @Test
    public void aboutPage() {
        SetUpActivity settings = settings();
        click(settings, R.id.rl_cydevan_campus);
        AboutCydevanCampusActivity about = openStarted(settings, AboutCydevanCampusActivity.class);
        click(about, R.id.rl_explain);
        assertEquals(Intent.ACTION_VIEW, nextStarted(about).getAction());
        // Grants CALL_PHONE before the complaint tap; the resulting intent is still ACTION_DIAL
        // with the complaint number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(about, R.id.rl_complaint);
        Intent dial = nextStarted(about);
        assertEquals(Intent.ACTION_DIAL + " tel:0100-00000000", dial.getAction() + " " + dial.getData());
        click(about, R.id.tv_email_cope);
        assertEquals("邮箱已复制", lastToast());
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the e-mail shown in tv_email.
        assertEquals(text(about, R.id.tv_email), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
