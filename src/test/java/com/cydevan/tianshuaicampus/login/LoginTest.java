package com.cydevan.tianshuaicampus.login;

import android.content.Intent;
import android.widget.TextView;

import com.cydevan.apistub.ApiServer;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.login.activity.SignUpSelectCampusAndInterestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.cydevan.tianshuaicampus.login.ShellTestSupport.tapForStart;
import static com.cydevan.tianshuaicampus.login.ShellTestSupport.tapForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    /** S3: phone and password log in, store the account in SP "config" and open MainActivity. */
    @Test
    public void passwordLoginStoresAccountAndOpensMain() {
        LoginActivity login = loginAndWait("13800000001", "123456");
        assertFalse(UserConfig.getUid(RuntimeEnvironment.getApplication()).isEmpty());
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** S3: empty fields, an unknown phone and a wrong password are refused with their toasts. */
    @Test
    public void passwordLoginRefusals() {
        LoginActivity login = launch(LoginActivity.class);
        assertEquals("请输入手机号或密码", tapForToast(login, R.id.bt_login));
        type(login, R.id.et_username, freshPhone());
        type(login, R.id.et_password, "123456");
        assertEquals("用户不存在", tapForToast(login, R.id.bt_login));
        type(login, R.id.et_username, "13800000001");
        type(login, R.id.et_password, "654321");
        assertEquals("密码输入有误", tapForToast(login, R.id.bt_login));
        assertNull(nextStarted(login));
        assertTrue(UserConfig.getUid(login).isEmpty());
    }

    /** Switches LoginActivity to 快捷登录 and asks a code for the phone; the toast answers. */
    private static LoginActivity quickLogin(String phone, String toast) {
        LoginActivity login = launch(LoginActivity.class);
        click(login, "快捷登录");
        type(login, R.id.et_username, phone);
        assertEquals(toast, tapForToast(login, R.id.tv_request_code));
        return login;
    }

    /** S4: a known number asks for a code (60 s countdown), logs in with it and opens MainActivity. */
    @Test
    public void smsCodeLoginOfKnownNumber() {
        LoginActivity login = quickLogin("13800000003", "请求成功");
        assertTrue(((TextView) login.findViewById(R.id.tv_request_code)).getText().toString().endsWith("s后重试"));
        type(login, R.id.et_password, ApiServer.lastCode("13800000003", 4));
        Intent next = tapForStart(login, R.id.bt_login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", UserConfig.getUid(login));
        assertFalse(UserConfig.getImToken(login).isEmpty());
    }

    /** S4: a new number goes on to the campus and interest step with its phone and code. */
    @Test
    public void smsCodeLoginOfNewNumberOpensSignUp() {
        String phone = freshPhone();
        LoginActivity login = quickLogin(phone, "请求成功");
        type(login, R.id.et_password, ApiServer.lastCode(phone, 4));
        Intent next = tapForStart(login, R.id.bt_login);
        assertEquals(SignUpSelectCampusAndInterestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("tel"));
        assertEquals(ApiServer.lastCode(phone, 4), next.getStringExtra("code"));
        assertTrue(UserConfig.getUid(login).isEmpty());
    }

    /** S4: an empty or a wrong code is refused; a second request within 60 s is refused too; a mistyped number unlocks 获取验证码 again. */
    @Test
    public void smsCodeLoginRefusals() {
        String phone = freshPhone();
        LoginActivity login = quickLogin(phone, "请求成功");
        assertEquals("请输入验证码", tapForToast(login, R.id.bt_login));
        type(login, R.id.et_password, "000000".equals(ApiServer.lastCode(phone, 4)) ? "111111" : "000000");
        assertEquals("验证码错误", tapForToast(login, R.id.bt_login));
        assertNull(nextStarted(login));
        quickLogin(phone, "请求频繁，1个小时只能请求5次");
        TextView button = quickLogin("1380000", "类型或手机号不存在").findViewById(R.id.tv_request_code);
        assertTrue(button.isClickable());
        assertEquals("重新获取", button.getText().toString());
    }
}
