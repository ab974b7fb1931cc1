/*
 * Robolectric tests of the 资质认证 screen and its student, association and company forms. Before each
 * test a new account is logged in and its uid is kept in mUid for the API checks. One image is
 * also put in the media store and storage permission is granted, so each photo slot can be filled
 * through the picker. openForm walks from the Mine tab to the status screen and then to a form.
 * submit checks the success toast, the closed form and 审核中 on a freshly launched status screen,
 * and the stored record is then read back through the API.
 */
package com.cydevan.tianshuaicampus.mine;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.mine.ui.QualificationActivity;
import com.cydevan.tianshuaicampus.mine.ui.QualificationAssnActivity;
import com.cydevan.tianshuaicampus.mine.ui.QualificationCompanyActivity;
import com.cydevan.tianshuaicampus.mine.ui.QualificationStudentActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.cydevan.tianshuaicampus.mine.MineTestSupport.pickOnePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QualificationTest extends AppTestBase {

    private String mUid;

    @Before
    public void freshUserWithPhotos() throws Exception {
        login(freshUser("1"), "123456");
        mUid = UserConfig.getUid(RuntimeEnvironment.getApplication());
        putImagesInMediaStore(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Opens 资质认证 from the Mine tab, taps the row and launches the form it opens. */
    private static <T extends Activity> T openForm(int row, Class<T> form) {
        MainActivity main = mainTab(4);
        click(main, R.id.rl_qualification);
        QualificationActivity status = openStarted(main, QualificationActivity.class);
        // row is the view id of the status screen's row, for example
        // R.id.rl_qualification_student.
        click(status, row);
        return openStarted(status, form);
    }

    /** Submits the form and checks "提交成功", the closed form and 审核中 on a new 资质认证 screen. */
    private static void submit(Activity form, int statusView) {
        click(form, R.id.tv_submit_btn);
        assertEquals("提交成功", lastToast());
        assertTrue(form.isFinishing());
        // A new QualificationActivity is launched so the status is read again from the server
        // rather than taken from the screen that is already open.
        assertEquals("审核中", MineTestSupport.text(launch(QualificationActivity.class), statusView));
    }

    /** P13: 资质认证 shows 未认证 for all three; a tap before the status has arrived opens nothing, after it the form. */
    @Test
    public void statusRowsAndTapBeforeStatus() {
        TestScheduler io = new TestScheduler();
        // Routes RxJava io work onto a TestScheduler, so the status request the screen makes
        // during setup stays pending until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        QualificationActivity early = Robolectric.buildActivity(QualificationActivity.class).setup().get();
        dropStarted(early);
        // Tapped while the status is still pending, so no form may open.
        early.findViewById(R.id.rl_qualification_company).performClick();
        // Restores the normal schedulers for later steps; work already queued on the test
        // scheduler still waits for triggerActions.
        RxJavaPlugins.reset();
        assertNull(shadowOf(early).getNextStartedActivity());
        // Runs the pending status request; settle then lets its results reach the views.
        io.triggerActions();
        settle();
        assertTrue(texts(early).contains("学生认证 | 未认证 | 社团认证 | 未认证 | 企业认证 | 未认证"));
        click(early, R.id.rl_qualification_company);
        // The company form receives status 3 for 未认证.
        assertEquals("3", assertStarted(early, QualificationCompanyActivity.class).getStringExtra("companyStatus"));
    }

    /** P14: student form: name, school, entry year and three card photos; "提交成功"; status 审核中 and the record at the stand-in. */
    @Test
    public void studentQualification() {
        QualificationStudentActivity form = openForm(R.id.rl_qualification_student, QualificationStudentActivity.class);
        type(form, R.id.et_name, "新同学");
        click(form, R.id.rl_time);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Month index 8 is September; only the year reaches the record, as entranceTime 2019.
        find(sheet, DatePicker.class).updateDate(2019, 8, 1);
        findText(sheet, "确定").performClick();
        for (int photo : new int[]{R.id.iv_student_card_photo, R.id.iv_cd_card_photo_front, R.id.iv_cd_card_photo_back}) {
            // Checked before each photo, so submitting stays disabled until all three photos are
            // in.
            assertFalse(form.findViewById(R.id.tv_submit_btn).isEnabled());
            click(form, photo);
            pickOnePhoto(form);
        }
        submit(form, R.id.tv_student_status);
        String record = post("AuthenticationApi/actionStudentShow", "user_id", mUid).toString();
        // The test expects 东北大学 although the form never picks a school, and expects backCard to be
        // an uploaded http URL.
        assertTrue(record, record.contains("\"truename\":\"新同学\"") && record.contains("\"entranceTime\":\"2019\"")
                && record.contains("\"universityName\":\"东北大学\"") && record.contains("\"backCard\":\"http"));
    }

    /** P15: company form: name, code, contact, phone, email and licence; "提交成功"; reopened under review it shows the record read-only, its toolbar button locked. */
    @Test
    public void companyQualification() {
        QualificationCompanyActivity form = openForm(R.id.rl_qualification_company, QualificationCompanyActivity.class);
        type(form, R.id.et_company_name, "天率科技");
        type(form, R.id.et_company_code, "91210100MA0000000X");
        type(form, R.id.et_contacts_name, "李经理");
        type(form, R.id.et_contacts_tel, "13900000000");
        type(form, R.id.et_contacts_email, "hr@example.com");
        // Every text field is filled but the licence photo is missing, so the submit button must
        // still be disabled.
        assertFalse(form.findViewById(R.id.tv_submit_btn).isEnabled());
        click(form, R.id.iv_company_license_photo);
        pickOnePhoto(form);
        submit(form, R.id.tv_company_status);
        QualificationCompanyActivity again = openForm(R.id.rl_qualification_company, QualificationCompanyActivity.class);
        assertEquals("天率科技", MineTestSupport.text(again, R.id.et_company_name));
        assertEquals("hr@example.com", MineTestSupport.text(again, R.id.et_contacts_email));
        // Under review, the form shows the saved record with its fields disabled, the submit
        // button hidden and the toolbar button not clickable.
        assertFalse(again.findViewById(R.id.et_company_name).isEnabled() || again.findViewById(R.id.tv_submit_btn).isShown());
        assertFalse(again.findViewById(R.id.toolbar_text_btn).isClickable());
    }

    /** P16: association form: name, school, association, phone and three photos; "提交成功"; status 审核中; reopened it is read-only, its toolbar button locked. */
    @Test
    public void associationQualification() {
        QualificationAssnActivity form = openForm(R.id.rl_qualification_assn, QualificationAssnActivity.class);
        type(form, R.id.et_name, "社长");
        type(form, R.id.et_assn_name, "摄影协会");
        type(form, R.id.et_tel, "13900000001");
        for (int photo : new int[]{R.id.iv_student_card_photo, R.id.iv_cd_card_photo_front, R.id.iv_cd_card_photo_back}) {
            click(form, photo);
            pickOnePhoto(form);
        }
        submit(form, R.id.tv_assn_status);
        String record = post("AuthenticationApi/actionCommunityShow", "user_id", mUid).toString();
        // Reads the association record back to confirm that the form's association name and phone
        // reached the server.
        assertTrue(record, record.contains("\"associationName\":\"摄影协会\"") && record.contains("\"telephone\":\"13900000001\""));
        QualificationAssnActivity again = openForm(R.id.rl_qualification_assn, QualificationAssnActivity.class);
        assertFalse(again.findViewById(R.id.et_name).isEnabled() || again.findViewById(R.id.tv_submit_btn).isShown());
        assertFalse(again.findViewById(R.id.toolbar_text_btn).isClickable());
    }
}
