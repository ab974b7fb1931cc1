package com.cydevan.tianshuaicampus.index;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.index.ui.OrderResultActivity;
import com.cydevan.tianshuaicampus.index.ui.SignUpInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SignUpOrderTest extends EventTestSupport {

    private static View signUpSheet(EventDetailsActivity a) {
        click(a, "立即报名");
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** H16: the sheet shows the first ticket type; another tag reloads price and limit; 下一步 carries type and amount. */
    @Test
    public void ticketSheetChoosesTypeAndAmount() {
        loginAs("13800000004");
        EventDetailsActivity a = openEvent("1");
        View sheet = signUpSheet(a);
        String shown = texts(sheet);
        assertTrue(shown, shown.contains("免费 | 库存剩余") && shown.contains("球员票 | 观众票") && shown.contains("（限购1张）"));
        ((ViewGroup) sheet.findViewById(R.id.ftl_tickets_type)).getChildAt(1).performClick();
        settle();
        sheet.findViewById(R.id.btn_amount_add).performClick();
        assertTrue(texts(sheet), texts(sheet).contains("¥5.00") && texts(sheet).contains("（限购4张）") && texts(sheet).contains("¥ 10.0"));
        findText(sheet, "下一步").performClick();
        Intent next = nextStarted(a);
        assertEquals(SignUpInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("pid"));
        assertEquals(2, next.getIntExtra("num", 0));
    }

    /** H16: bought up to the limit, the sheet says so and blocks; once none are left, others see 已售罄. */
    @Test
    public void soldOutAndLimitBlockNextStep() {
        loginAs("13800000002");
        placeOrder("2", "3", 2, "13900000202");
        View sheet = signUpSheet(openEvent("2"));
        assertTrue(texts(sheet).contains("您已经购买了2张票"));
        assertFalse(sheet.findViewById(R.id.tv_submit).isEnabled());
        loginAs("13800000003");
        sheet = signUpSheet(openEvent("2"));
        assertTrue(texts(sheet).contains("库存剩余0件"));
        assertTrue(texts(sheet).contains("已售罄"));
        assertFalse(sheet.findViewById(R.id.tv_submit).isEnabled());
    }

    /** H17: the form has the event's extra rows; with the SMS code the order is made and its result opens. */
    @Test
    public void signUpFormCreatesOrder() {
        loginAs("13800000004");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SignUpInfoActivity.class)
                .putExtra("eid", "1").putExtra("pid", "2").putExtra("num", 1);
        SignUpInfoActivity form = launch(SignUpInfoActivity.class, i);
        assertTrue(texts(form).contains("姓名: | 学院: | 球衣号码:"));
        extraField(form, 0).setText("信息学院");
        fillAndSubmit(form, "13900000401", null);
        Intent next = awaitNext(form);
        assertEquals(OrderResultActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getStringExtra("orderId").isEmpty());
        assertTrue(form.isFinishing());
    }

    /** H17: an empty required extra row stops the submit; a wrong SMS code is refused by the server. */
    @Test
    public void formChecksRequiredRowsAndCode() {
        loginAs("13800000004");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SignUpInfoActivity.class)
                .putExtra("eid", "1").putExtra("pid", "2").putExtra("num", 1);
        SignUpInfoActivity form = launch(SignUpInfoActivity.class, i);
        fillAndSubmit(form, "13900000402", null);
        assertEquals("请输入全部必填信息！", lastToast());
        extraField(form, 0).setText("信息学院");
        fillAndSubmit(form, "13900000402", "000000");
        assertEquals("验证码错误", lastToast());
        assertNull(nextStarted(form));
    }
}
