/*
 * Robolectric tests of the three sign-up screens: phone and code, password, and campus and
 * interests. Each screen is launched by the test from the intent the previous one started, so the
 * extras checked (tel, code, password) are exactly what the earlier step passed on. Codes are read
 * back with ApiServer.lastCode after the app or the test requests one. Refusals are checked
 * through the toast each screen shows and by no next screen being started.
 */
package com.cydevan.tianshuaicampus.login;

import android.content.Intent;
import android.widget.TextView;

import com.cydevan.apistub.ApiServer;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.login.activity.SelectCampusActivity;
import com.cydevan.tianshuaicampus.login.activity.SignUpPassWordActivity;
import com.cydevan.tianshuaicampus.login.activity.SignUpRequestCodeActivity;
import com.cydevan.tianshuaicampus.login.activity.SignUpSelectCampusAndInterestActivity;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import org.junit.Test;

import static com.cydevan.tianshuaicampus.login.ShellTestSupport.tapForStart;
import static com.cydevan.tianshuaicampus.login.ShellTestSupport.tapForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpTest extends AppTestBase {

    /**
     * Reads the target class of an explicit intent; it would throw on an intent with no component
     * set.
     */
    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** Asks the sign-up code; the button counts 60 s down once the server has sent it. */
    private static void requestCode(SignUpRequestCodeActivity code) {
        TextView button = code.findViewById(R.id.tv_request_code);
        button.performClick();
        // The wait ends once the label switches to the countdown form. The regex then accepts any
        // number of seconds followed by s后重试, whatever second the clock shows at that moment.
        settleUntil(() -> button.getText().toString().endsWith("s后重试"));
        assertTrue(button.getText().toString().matches("\\d+s后重试"));
    }

    /** S5: 注册 → the code (60 s countdown) is accepted, then the password step leads to the campus and interest step. */
    @Test
    public void verifyPhoneThenSetPassword() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, "注册");
        Intent next = nextStarted(login);
        assertEquals(SignUpRequestCodeActivity.class.getName(), className(next));
        SignUpRequestCodeActivity code = launch(SignUpRequestCodeActivity.class, next);
        // A fresh phone keeps this run apart from 13800000002, which the refusal test relies on
        // being registered already.
        String phone = freshPhone();
        type(code, R.id.et_tel, phone);
        requestCode(code);
        // lastCode is looked up with the same type value 1 that the direct code requests in this
        // file send as is_type.
        type(code, R.id.et_safe_code, ApiServer.lastCode(phone, 1));
        next = tapForStart(code, R.id.btn_next);
        assertEquals(SignUpPassWordActivity.class.getName(), className(next));

        SignUpPassWordActivity password = launch(SignUpPassWordActivity.class, next);
        type(password, R.id.et_password, "abc123");
        click(password, R.id.btn_next);
        next = nextStarted(password);
        assertEquals(SignUpSelectCampusAndInterestActivity.class.getName(), className(next));
        // The password step only forwards the phone, the code and the password as extras; the last
        // test checks that neither the password nor the code ends up stored.
        assertEquals(phone, next.getStringExtra("tel"));
        assertEquals(ApiServer.lastCode(phone, 1), next.getStringExtra("code"));
        assertEquals("abc123", next.getStringExtra("password"));
    }

    /** S5: a wrong code, a registered phone and an empty password are refused. */
    @Test
    public void signUpRefusals() throws Exception {
        SignUpRequestCodeActivity code = launch(SignUpRequestCodeActivity.class);
        String phone = freshPhone();
        type(code, R.id.et_tel, phone);
        requestCode(code);
        // This picks a code that surely differs from the real one: 000000 unless that is the real
        // code, otherwise 111111.
        type(code, R.id.et_safe_code, "000000".equals(ApiServer.lastCode(phone, 1)) ? "111111" : "000000");
        assertEquals("验证码错误", tapForToast(code, R.id.btn_next));
        // The code for 13800000002 is requested through the API directly; once it is typed, the
        // server refuses the phone as already registered.
        post("RegisterApi/actionGetVerifyingCode", "telephone", "13800000002", "is_type", "1");
        type(code, R.id.et_tel, "13800000002");
        type(code, R.id.et_safe_code, ApiServer.lastCode("13800000002", 1));
        assertEquals("手机号已存在", tapForToast(code, R.id.btn_next));
        // Neither refusal may start the password step.
        assertNull(nextStarted(code));

        SignUpPassWordActivity password = launch(SignUpPassWordActivity.class);
        // With the password box left empty, the tap shows 请输入密码 and opens nothing.
        click(password, R.id.btn_next);
        assertEquals("请输入密码", lastToast());
        assertNull(nextStarted(password));
    }

    /** S6: campus picked in SelectCampusActivity, two interests, 确定: account stored, MainActivity opens. */
    @Test
    public void pickCampusAndInterestsCompletesSignUp() throws Exception {
        String phone = freshPhone();
        post("RegisterApi/actionGetVerifyingCode", "telephone", phone, "is_type", "1");
        // After requesting a real code, the screen is launched with hand-built extras in the form
        // the password step sends, so this test does not depend on the earlier screens.
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SignUpSelectCampusAndInterestActivity.class)
                .putExtra("tel", phone).putExtra("code", ApiServer.lastCode(phone, 1)).putExtra("password", "abc123");
        SignUpSelectCampusAndInterestActivity signUp = launch(SignUpSelectCampusAndInterestActivity.class, start);
        // The checks run in order: without a campus the screen asks for one first, and only once a
        // campus is set does it ask for interests.
        click(signUp, "确定");
        assertEquals("请选择学校", lastToast());

        click(signUp, R.id.rl_choose_campus);
        Intent pick = nextStarted(signUp);
        assertEquals(SelectCampusActivity.class.getName(), className(pick));
        SelectCampusActivity select = launch(SelectCampusActivity.class, pick);
        clickRow(select, "沈阳工业大学");
        assertEquals(2, shadowOf(select).getResultCode());
        // The test drives each activity itself, so it hands the picker's result to the sign-up
        // screen by hand, with the same code 2 the picker set.
        shadowOf(signUp).receiveResult(pick, 2, shadowOf(select).getResultIntent());
        settle();
        assertTrue(texts(signUp).contains("沈阳工业大学"));
        click(signUp, "确定");
        assertEquals("请选择兴趣", lastToast());

        clickRow(signUp, "运动");
        clickRow(signUp, "摄影");
        assertEquals("注册成功", tapForToast(signUp, R.id.toolbar_text_btn));
        assertEquals(phone, UserConfig.getTel(signUp));
        // The stored campus id "4" is the one the server gives 沈阳工业大学.
        assertEquals("4", UserConfig.getCampusId(signUp));
        assertEquals("沈阳工业大学", UserConfig.getCampusName(signUp));
        assertTrue(!UserConfig.getImToken(signUp).isEmpty());
        // Neither the password nor the code may remain in shared preferences after sign-up.
        assertTrue(!SPUtils.getAll(signUp).containsKey("password") && !SPUtils.getAll(signUp).containsKey("code"));
        assertEquals(MainActivity.class.getName(), className(nextStarted(signUp)));
        assertTrue(signUp.isFinishing());
        // A direct log-in with the new credentials that returns code 200 shows the account exists
        // on the server.
        assertEquals(200, post("LoginApi/actionAccountLogin", "telephone", phone, "password", "abc123").get("code").getAsInt());
    }
}
