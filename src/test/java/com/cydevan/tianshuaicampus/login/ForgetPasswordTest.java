/*
 * Covers password reset through ForgetPasswordActivity against the stub API server. A fresh
 * account asks for an SMS code, reads it back from ApiServer and submits a new password. Success
 * is confirmed through the login endpoint, which must reject the old password and accept the new
 * one. The refusal test checks each rejection in order and ends by proving that the old password
 * still works.
 */
package com.cydevan.tianshuaicampus.login;

import android.content.Intent;
import android.widget.TextView;

import com.cydevan.apistub.ApiServer;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.login.activity.ForgetPasswordActivity;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;

import org.junit.Test;

import static com.cydevan.tianshuaicampus.login.ShellTestSupport.tapForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ForgetPasswordTest extends AppTestBase {

    /**
     * Posts straight to the login endpoint and returns its code field; the asserts below expect
     * 200 for a good login and 405 for a wrong password.
     */
    private static int loginCode(String phone, String password) throws Exception {
        return post("LoginApi/actionAccountLogin", "telephone", phone, "password", password).get("code").getAsInt();
    }

    /** S8: 忘记密码 → code (60 s countdown) and a new password: "修改成功", the screen closes, the new password logs in. */
    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        // The fresh account logs in with 123456 until it is reset, which the final login checks
        // rely on.
        String phone = freshUser("1");
        LoginActivity login = launch(LoginActivity.class);
        click(login, "忘记密码");
        Intent next = nextStarted(login);
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class, next);
        type(forget, R.id.et_tel, phone);
        TextView request = forget.findViewById(R.id.tv_request_code);
        request.performClick();
        // The countdown text appears only after the request has been answered, so the test waits
        // for it rather than checking at once.
        settleUntil(() -> request.getText().toString().endsWith("s后重试"));
        assertTrue(request.getText().toString().matches("\\d+s后重试"));
        // The second argument, 3, selects the reset code for this phone; the quick-login tests
        // read codes with 4.
        type(forget, R.id.et_safe_code, ApiServer.lastCode(phone, 3));
        type(forget, R.id.et_password, "newpass1");
        assertEquals("修改成功", tapForToast(forget, R.id.btn_next));
        assertTrue(forget.isFinishing());
        assertEquals(405, loginCode(phone, "123456"));
        assertEquals(200, loginCode(phone, "newpass1"));
    }

    /** S8: an unknown number is refused and a known one can then ask; empty fields and a wrong code are refused. */
    @Test
    public void resetRefusals() throws Exception {
        String phone = freshUser("1");
        ForgetPasswordActivity forget = launch(ForgetPasswordActivity.class);
        type(forget, R.id.et_tel, freshPhone());
        // A phone with no account is refused by the server, and the request button stays clickable
        // so that another number can be tried.
        assertEquals("类型或手机号不存在", tapForToast(forget, R.id.tv_request_code));
        TextView request = forget.findViewById(R.id.tv_request_code);
        assertTrue(request.isClickable());
        type(forget, R.id.et_tel, phone);
        request.performClick();
        settleUntil(() -> request.getText().toString().endsWith("s后重试"));
        assertTrue(request.getText().toString().endsWith("s后重试"));
        // With a code requested, empty fields are refused in order: the code first, then the
        // password.
        assertEquals("请输入验证码", tapForToast(forget, R.id.btn_next));
        // Picks a code that is sure to differ from the one sent: 111111 if the real code happens
        // to be 000000, otherwise 000000.
        type(forget, R.id.et_safe_code, "000000".equals(ApiServer.lastCode(phone, 3)) ? "111111" : "000000");
        assertEquals("请输入密码", tapForToast(forget, R.id.btn_next));
        type(forget, R.id.et_password, "newpass1");
        assertEquals("验证码错误", tapForToast(forget, R.id.btn_next));
        assertFalse(forget.isFinishing());
        // The refused reset leaves the old password working.
        assertEquals(200, loginCode(phone, "123456"));
    }
}
