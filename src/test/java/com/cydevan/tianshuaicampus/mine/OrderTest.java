/*
 * Robolectric tests of the order screens reached from the Mine tab: the order list by status,
 * ticket details, cancelling a sign-up and evaluating an attended event. Orders are created
 * directly through the API with signUp, which requests a verification code, places the order with
 * that code and then asks for its QR code, so a ticket exists before any screen opens. tab picks
 * one list out of MyOrderActivity by the status argument its fragments carry; the codes used are
 * "" for all orders, "1" for unused and "3" for awaiting evaluation. Results are checked through
 * toasts, started intents and the API's order list.
 */
package com.cydevan.tianshuaicampus.mine;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.mine.ui.AddEvaluateActivity;
import com.cydevan.tianshuaicampus.mine.ui.CancelOrderActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyOrderActivity;
import com.cydevan.tianshuaicampus.mine.ui.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.cydevan.tianshuaicampus.mine.MineTestSupport.boundRow;
import static com.cydevan.tianshuaicampus.mine.MineTestSupport.rows;
import static com.cydevan.tianshuaicampus.mine.MineTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTestBase {

    /** Signs the logged-in fresh user up for one ticket at the stand-in, as the sign-up screens do; returns the order id. */
    private static String signUp(String phone, String eid, String ticketId) {
        String uid = UserConfig.getUid(RuntimeEnvironment.getApplication());
        // Requests a code of type 7; the order request then sends the code ApiServer holds for the
        // same phone and type.
        post("RegisterApi/actionGetVerifyingCode", "telephone", phone, "is_type", "7");
        // Places the order with count 1 and the fields the sign-up screens send, and returns
        // data.id from the response.
        String id = post("EventOrderApi/actionEventOrderAdd", "user_id", uid, "eid", eid, "ticket_id", ticketId, "count", "1",
                "telephone", phone, "code", com.cydevan.apistub.ApiServer.lastCode(phone, 7), "truename", "张三")
                .getAsJsonObject("data").get("id").getAsString();
        // Creates the order's QR code, as a sign-up through the screens would.
        post("EventOrderApi/actionCreatQrcode", "order_id", id);
        return id;
    }

    /** The order list of the tab with the given status code. */
    private static RecyclerView tab(MyOrderActivity orders, String status) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their "status" argument rather than their position, so the
            // tab order in the pager does not matter.
            if (status.equals(f.getArguments().getString("status"))) {
                return f.getView().findViewById(R.id.rv_item_list);
            }
        }
        // Throwing AssertionError turns a missing tab into a test failure instead of a null list.
        throw new AssertionError("no tab " + status);
    }

    /** P9: 全部订单 lists my orders with their status, 待使用 only the unused one; a row opens its details; 删除订单 removes a cancelled one. */
    @Test
    public void ordersByStatusOpenAndDelete() {
        String phone = freshUser("1");
        login(phone, "123456");
        String uid = UserConfig.getUid(RuntimeEnvironment.getApplication());
        // Event 3 ticket 4 stays unused; event 5 ticket 6 is then cancelled through the API with
        // the reason 其他.
        String unused = signUp(phone, "3", "4");
        String cancelled = signUp(phone, "5", "6");
        post("EventOrderApi/actionCancelSign", "order_id", cancelled, "user_id", uid, "reason", "其他");
        MainActivity main = mainTab(4);
        click(main, R.id.tv_all_order);
        MyOrderActivity orders = openStarted(main, MyOrderActivity.class);
        RecyclerView all = tab(orders, "");
        // The newer order comes first: the cancelled one, signed up second, is row 0, and the
        // unused one is row 1.
        assertTrue(texts(boundRow(all, 0)).startsWith("王一鸣 | 已取消 | 社区支教志愿者招募 | "));
        assertTrue(texts(boundRow(all, 1)).startsWith("王一鸣 | 待使用 | 人工智能前沿讲座 | "));
        // The 待使用 tab (status 1) must leave out the cancelled event.
        assertFalse(rows(tab(orders, "1")).contains("社区支教志愿者招募"));

        boundRow(all, 1).performClick();
        assertEquals(unused, assertStarted(orders, OrderDetailActivity.class).getStringExtra("oid"));
        // Deleting the cancelled row goes through the confirm dialog; afterwards the adapter holds
        // one row and the server list no longer names that event.
        boundRow(all, 0).findViewById(R.id.tv_delete_btn).performClick();
        clickInDialog("确定");
        assertEquals("删除成功！", lastToast());
        assertEquals(1, all.getAdapter().getItemCount());
        assertFalse(post("EventOrderApi/actionEventOrderList", "user_id", uid).toString().contains("社区支教志愿者招募"));
    }

    /** Opens the details of a fresh user's new ticket for 人工智能前沿讲座; returns the screen. */
    private static OrderDetailActivity newTicketDetails(String phone) {
        login(phone, "123456");
        String oid = signUp(phone, "3", "4");
        return launch(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("oid", oid));
    }

    /** P10: ticket details show event, ticket number (copied on tap), organiser (dialled), QR save and the status buttons. */
    @Test
    public void ticketDetailsCopyDialSaveAndButtons() {
        String phone = freshUser("1");
        OrderDetailActivity detail = newTicketDetails(phone);
        String t = texts(detail);
        // texts joins view texts with " | ", so each contains call checks neighbouring views in
        // order; the ticket number starts with TS3 and the free ticket totals ¥0.00.
        assertTrue(t, t.contains("人工智能前沿讲座 | ") && t.contains("活动类型：讲座 | 1张免费票 | 票号：TS3")
                && t.contains("王一鸣 | 东北大学图书馆报告厅 | ") && t.contains("姓名：张三 | 电话：" + phone)
                && t.contains("查看详情 | ") && t.contains("合计： ¥0.00 | 取消订单"));
        click(detail, R.id.tv_ticket_code);
        assertEquals("票号已复制", lastToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the ticket number that is shown.
        assertEquals(text(detail, R.id.tv_ticket_code), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail, R.id.ib_event_user_tel);
        Intent dial = nextStarted(detail);
        // The organiser's phone gives an ACTION_DIAL intent with a tel: URI; action and data are
        // compared as one string.
        assertEquals(Intent.ACTION_DIAL + " tel:024-00000003", dial.getAction() + " " + dial.getData());
        detail.findViewById(R.id.iv_qr_code).performLongClick();
        clickInDialog("保存图片");
        // Saving the QR image finishes asynchronously, so the test settles until the success toast
        // appears.
        settleUntil(() -> "图片保存成功".equals(lastToast()));
        assertEquals("图片保存成功", lastToast());
        click(detail, R.id.tv_order_status_btn);
        // For an unused ticket, the status button opens the event's details with eid 3.
        assertEquals("3", assertStarted(detail, EventDetailsActivity.class).getStringExtra("eid"));
        click(detail, R.id.tv_cancel_sign_up);
        assertStarted(detail, CancelOrderActivity.class);
    }

    /** P10: details that did not load leave the status buttons inert and report no saved QR image. */
    @Test
    public void unloadedDetailsButtonsAndSave() {
        login(freshUser("1"), "123456");
        // Order 999999 is none of the created orders, so the details never load.
        OrderDetailActivity detail = launch(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("oid", "999999"));
        dropStarted(detail);
        click(detail, R.id.tv_order_status_btn);
        click(detail, R.id.tv_cancel_sign_up);
        // Neither button may start a screen while no order data is loaded.
        assertEquals(null, nextStarted(detail));
        detail.findViewById(R.id.iv_qr_code).performLongClick();
        clickInDialog("保存图片");
        settle();
        // Saving must not report success when no QR image was loaded.
        assertFalse("图片保存成功".equals(lastToast()));
    }

    /** P11: 取消订单 asks for a reason from the sheet and a detail, then cancels: popup, back closes both screens, order 已取消. */
    @Test
    public void cancelSignUpWithReason() {
        OrderDetailActivity detail = newTicketDetails(freshUser("1"));
        click(detail, R.id.tv_cancel_sign_up);
        CancelOrderActivity cancel = openStarted(detail, CancelOrderActivity.class);
        assertTrue(texts(cancel).contains("人工智能前沿讲座 | "));
        click(cancel, R.id.tv_submit);
        // The reason is checked before the detail text: the first submit lacks both and reports
        // only the missing reason.
        assertEquals("请选择退货原因", lastToast());
        click(cancel, R.id.tv_choose_reason);
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_cancel_reason);
        // Row 0 of the reason sheet is 时间冲突, which must then appear in tv_choose_reason.
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        assertEquals("时间冲突", text(cancel, R.id.tv_choose_reason));
        click(cancel, R.id.tv_submit);
        // With a reason chosen but no detail, the missing detail is what gets reported.
        assertEquals("请填写详细原因", lastToast());
        type(cancel, R.id.et_detail_reason, "那天要考试");
        click(cancel, R.id.tv_submit);
        assertEquals("取消订单成功", lastToast());
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The success popup's return button must finish both the cancel screen and the details
        // screen under it.
        popup.findViewById(R.id.tv_return_index).performClick();
        settle();
        assertTrue(cancel.isFinishing() && detail.isFinishing());
        String uid = UserConfig.getUid(RuntimeEnvironment.getApplication());
        // The test expects isStatus 2 for the cancelled order in the API's order list.
        assertTrue(post("EventOrderApi/actionEventOrderList", "user_id", uid).toString().contains("\"isStatus\":\"2\""));
    }

    /** P12: 待评价 order → 立即评价 (from the list and from the details) → grade, tag, text, anonymity, two photos; "评价成功", shown on the event, gone from 待评价. */
    @Test
    public void evaluateAttendedEvent() throws Exception {
        // Uses an account that already has an attended order awaiting evaluation, order 1 of event
        // 4.
        login("13800000001", "123456");
        MainActivity main = mainTab(4);
        click(main, R.id.ll_wait_comment);
        MyOrderActivity orders = openStarted(main, MyOrderActivity.class);
        View ended = boundRow(tab(orders, "3"), 0);
        assertTrue(texts(ended).startsWith("苏晴 | 待评价 | 海边摄影采风 | "));
        ended.performClick();
        OrderDetailActivity detail = openStarted(orders, OrderDetailActivity.class);
        // Both ways into the evaluation are checked: from the details it receives the event cover,
        // and from the list row's button it receives the order and event ids.
        click(detail, "立即评价");
        assertTrue(assertStarted(detail, AddEvaluateActivity.class).getStringExtra("eventCover").endsWith("/img/event-4.png"));
        ended.findViewById(R.id.tv_comment_btn).performClick();
        Intent open = assertStarted(orders, AddEvaluateActivity.class);
        assertEquals("1 4", open.getStringExtra("oid") + " " + open.getStringExtra("eid"));

        // The evaluation screen is launched with the list's intent, so it carries oid 1 and eid 4.
        AddEvaluateActivity evaluate = launch(AddEvaluateActivity.class, open);
        putImagesInMediaStore(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // tv_commonly is the grade that the event must later show as score 2.
        click(evaluate, R.id.tv_commonly);
        ((View) findText(evaluate.getWindow().getDecorView(), "活动不错").getParent()).performClick();
        // Anonymity makes the event show the evaluator as 匿名用户.
        click(evaluate, R.id.tv_anonymity);
        type(evaluate, R.id.et_input_content, "风景很美，组织得好");
        RecyclerView photos = evaluate.findViewById(R.id.rv_photo);
        // Item 0 of the photo list opens the picker; after two photos are picked the list holds
        // three items.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        MineTestSupport.pickTwoPhotos(evaluate);
        assertEquals(3, photos.getAdapter().getItemCount());
        click(evaluate, R.id.toolbar_text_btn);
        assertEquals("评价成功", lastToast());
        assertTrue(evaluate.isFinishing());
        // The list's grandparent also holds the empty-state text, which appears once the 待评价 tab
        // reloads without this order.
        View waiting = (View) tab(orders, "3").getParent().getParent();
        settleUntil(() -> texts(waiting).contains("目前没有相关订单"));
        assertFalse(texts(waiting), texts(waiting).contains("海边摄影采风"));
        String event = post("EventApi/actionEventDetails", "eid", "4", "user_id", "1").toString();
        // The expected tags include 工作人员nice, which the test never taps, next to the tapped 活动不错.
        assertTrue(event, event.contains("\"nickname\":\"匿名用户\"") && event.contains("\"score\":\"2\"")
                && event.contains("\"lable\":[\"工作人员nice\",\"活动不错\"]") && event.contains("\"evaluateContent\":\"风景很美，组织得好\""));
    }
}
