/*
 * Robolectric tests of the Mine tab and its profile editor, run against the app's API through the
 * AppTestBase helpers. Each test either logs in or stays logged out. It then opens tab 4 of
 * MainActivity or launches EditUserInfoActivity directly and drives its views by id. It checks the
 * shown texts and toasts against what DataManager returns afterwards for the same user.
 */
package com.cydevan.tianshuaicampus.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.login.activity.SelectCampusActivity;
import com.cydevan.tianshuaicampus.mine.ui.EditUserInfoActivity;
import com.cydevan.tianshuaicampus.mine.entity.UserInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static com.cydevan.tianshuaicampus.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends AppTestBase {

    /** P1: the 我的 tab shows the logged-in user's avatar row, school and the four counts from the server. */
    @Test
    public void profileSummaryShowsUserAndCounts() {
        login("13800000001", "123456");
        MainActivity main = mainTab(4);
        // Reads user 1 synchronously with blockingFirst, so the expected counts come from the same
        // server data the tab shows; the test compares them with the logged-in account's screen.
        UserInfoBean.DataBean u = DataManager.getUserInfo("1").blockingFirst().getData();
        assertEquals("林小北", text(main, R.id.tv_username));
        assertEquals("东北大学", text(main, R.id.tv_campus_name));
        assertEquals(String.valueOf(u.getFansCount()), text(main, R.id.tv_fans_num));
        assertEquals(String.valueOf(u.getFollowCount()), text(main, R.id.tv_follow_num));
        assertEquals(String.valueOf(u.getSubmissionCount()), text(main, R.id.tv_contribute_num));
        assertEquals(String.valueOf(u.getCollectionCount()), text(main, R.id.tv_collection_num));
        // Requires a nonzero fan count, so the fans check above compares a real server value
        // rather than zero against zero.
        assertTrue(u.getFansCount() > 0);
    }

    /** P1: logged out the tab shows the placeholder texts and sends the user to LoginActivity. */
    @Test
    public void loggedOutShowsPlaceholderAndOpensLogin() {
        MainActivity main = mainTab(4);
        assertTrue(texts(main).contains("未登录 | 点我去登录哦~"));
        Intent next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** P2: Mine user row → edit profile: avatar through the picker, nickname, sex, birthday, school, signature; "修改成功" and closed. */
    @Test
    public void editProfileSavesAllFields() throws Exception {
        login(freshUser("1"), "123456");
        String uid = UserConfig.getUid(RuntimeEnvironment.getApplication());
        // Gives the avatar picker one image to list, and grants the storage permission the picker
        // flow runs with.
        putImagesInMediaStore(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = mainTab(4);
        click(main, R.id.rl_user_info);
        EditUserInfoActivity edit = openStarted(main, EditUserInfoActivity.class);
        click(edit, R.id.riv_mine_photo);
        MineTestSupport.pickOnePhoto(edit);
        assertEquals("修改成功", lastToast());
        // The upload must have replaced the avatar with a server file path, read back fresh
        // through DataManager.
        assertTrue(DataManager.getUserInfo(uid).blockingFirst().getData().getAvatar().contains("/files/"));

        type(edit, R.id.tv_username, "新名字");
        type(edit, R.id.tv_sign, "新签名");
        click(edit, R.id.tv_woman);
        click(edit, R.id.rl_birthday);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // DatePicker months are zero-based, so (2002, 5, 6) means 6 June 2002.
        find(sheet, DatePicker.class).updateDate(2002, 5, 6);
        findText(sheet, "确定").performClick();
        click(edit, R.id.rl_school);
        // Answers the campus picker with result code 2 and campus id 2, which the saved profile
        // must carry as its school id.
        shadowOf(edit).receiveResult(assertStarted(edit, SelectCampusActivity.class), 2,
                new Intent().putExtra("campusName", "辽宁大学").putExtra("campusId", "2"));
        click(edit, R.id.tv_submit);
        assertEquals("修改成功", lastToast());
        assertTrue(edit.isFinishing());
        UserInfoBean.DataBean u = DataManager.getUserInfo(uid).blockingFirst().getData();
        Calendar birthday = Calendar.getInstance();
        // clear() zeroes every field, including the time of day, so the expected value is midnight
        // of 6 June 2002 in the default time zone; without it the current hours and milliseconds
        // would leak into the value.
        birthday.clear();
        birthday.set(2002, 5, 6);
        // One joined string compares all five fields at once; sex 0 is the value the test expects
        // after tapping tv_woman.
        assertEquals("新名字|0|2|新签名|" + birthday.getTimeInMillis(),
                u.getNickname() + "|" + u.getSex() + "|" + u.getSchoolId() + "|" + u.getSignature() + "|" + u.getBirthday());
    }

    /** P2: a profile saved without ever picking a birthday still opens again for editing. */
    @Test
    public void profileSavedWithoutBirthdayReopens() {
        login(freshUser("1"), "123456");
        // Submits straight away, so the profile is saved without a birthday ever being picked.
        click(launch(EditUserInfoActivity.class), R.id.tv_submit);
        assertEquals("修改成功", lastToast());
        EditUserInfoActivity again = launch(EditUserInfoActivity.class);
        // The second launch must load the stored profile and show the nickname kept in UserConfig,
        // which shows that the missing birthday did not break the reload.
        assertEquals(UserConfig.getNickname(again), text(again, R.id.tv_username));
    }
}
