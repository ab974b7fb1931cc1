package com.cydevan.tianshuaicampus.login;

import android.content.Intent;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class LoginTest extends AppTestBase {

    /** S3: phone and password log in, store the account in SP "config" and open MainActivity. */
    @Test
    public void passwordLoginStoresAccountAndOpensMain() {
        LoginActivity login = login("13800000001", "123456");
        assertFalse(UserConfig.getUid(RuntimeEnvironment.getApplication()).isEmpty());
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
