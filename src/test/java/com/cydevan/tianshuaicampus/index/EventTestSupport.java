package com.cydevan.tianshuaicampus.index;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydevan.apistub.ApiServer;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.index.ui.OrderResultActivity;
import com.cydevan.tianshuaicampus.index.ui.SignUpInfoActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the event and order tests (H11–H19). */
abstract class EventTestSupport extends AppTestBase {

    /** Logs in (waiting for the first, slower answer of a run) and forgets the screens the login opened. */
    static void loginAs(String phone) {
        dropStarted(loginAndWait(phone, "123456"));
    }

    /** EventDetailsActivity as the event cards start it; the description page is reported loaded, as the WebView does. */
    static EventDetailsActivity openEvent(String eid) {
        EventDetailsActivity a = launch(EventDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class).putExtra("eid", eid));
        settleUntil(() -> ((TextView) a.findViewById(R.id.tv_event_title)).getText().length() > 0);
        WebView web = a.findViewById(R.id.wv_content);
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        settle();
        return a;
    }

    /** The input of the n-th extra row of the sign-up form. */
    static EditText extraField(Activity form, int n) {
        ViewGroup row = (ViewGroup) ((ViewGroup) form.findViewById(R.id.ll_add)).getChildAt(n);
        return (EditText) ((ViewGroup) row.getChildAt(0)).getChildAt(1);
    }

    /** Fills the sign-up form (SMS code asked for and typed) and submits it. */
    static void fillAndSubmit(Activity form, String phone, String code) {
        type(form, R.id.et_input_tel, phone);
        click(form, R.id.id_get_code);
        type(form, R.id.et_input_code, code != null ? code : ApiServer.lastCode(phone, 7));
        type(form, R.id.et_input_email, "a@campus.cn");
        type(form, R.id.et_input_name, "张三");
        click(form, R.id.tv_submit);
    }

    /** Orders num tickets pid of event eid through the sign-up form; returns the order id. */
    static String placeOrder(String eid, String pid, int num, String phone) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SignUpInfoActivity.class)
                .putExtra("eid", eid).putExtra("pid", pid).putExtra("num", num);
        SignUpInfoActivity form = launch(SignUpInfoActivity.class, i);
        for (int n = 0; n < ((ViewGroup) form.findViewById(R.id.ll_add)).getChildCount(); n++) {
            extraField(form, n).setText("信息学院");
        }
        fillAndSubmit(form, phone, null);
        return awaitNext(form).getStringExtra("orderId");
    }

    /** OrderResultActivity for the order, as the form opens it, run until the ticket is issued (3 s). */
    static OrderResultActivity issueTicket(String orderId) {
        OrderResultActivity r = launch(OrderResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderResultActivity.class).putExtra("orderId", orderId));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle();
        return r;
    }
}
