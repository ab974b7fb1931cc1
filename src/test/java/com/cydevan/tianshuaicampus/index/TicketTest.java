package com.cydevan.tianshuaicampus.index;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.ui.OrderResultActivity;
import com.cydevan.tianshuaicampus.index.ui.TicketInfoActivity;
import com.cydevan.tianshuaicampus.mine.ui.CancelOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H19 runs with native graphics: the legacy ImageDecoder cannot read files, which MediaStore's image save needs. */
public class TicketTest extends EventTestSupport {

    /** H18: the result shows the order's event and more events; after 3 s the ticket is issued and 查看票券 opens it. */
    @Test
    public void ticketIssuedOpensTicketInfo() {
        loginAs("13800000003");
        String orderId = placeOrder("3", "4", 1, "13900000301");
        OrderResultActivity r = issueTicket(orderId);
        String shown = texts(r);
        assertTrue(shown, shown.contains("出票成功 | 查看票券 | 人工智能前沿讲座") && shown.contains("免费票 ×1 | 更多活动"));
        click(r, "查看票券");
        Intent ticket = nextStarted(r);
        assertEquals(TicketInfoActivity.class.getName(), ticket.getComponent().getClassName());
        assertEquals(orderId, ticket.getStringExtra("orderId"));
    }

    /** H19: the ticket shows order and buyer; number copies, phone dials, 保存图片 saves the QR code, 取消报名 opens the cancel form. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ticketShownCopiedDialledSavedAndCancelled() throws Exception {
        loginAs("13800000002");
        String orderId = placeOrder("5", "6", 1, "13900000201");
        OrderResultActivity r = issueTicket(orderId);
        click(r, "查看票券");
        Activity t = open(nextStarted(r));
        String shown = texts(t);
        assertTrue(shown, shown.contains("社区支教志愿者招募") && shown.contains("1张志愿者 | 票号：TS5") && shown.contains("电话：13900000201"));
        click(t, R.id.tv_ticket_code);
        ClipboardManager clip = (ClipboardManager) t.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("票号：TS5"));
        click(t, R.id.ib_event_user_tel);
        Intent dial = nextStarted(t);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:024-00000005", dial.getDataString());
        // Robolectric has no media provider: the gallery's new row gets this stream.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(t.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        t.findViewById(R.id.iv_qr_code).performLongClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片").performClick();
        settleUntil(() -> "图片保存成功".equals(lastToast()));
        assertEquals("图片保存成功", lastToast());
        settleUntil(() -> gallery.size() > 0);
        byte[] jpeg = gallery.toByteArray();
        assertTrue(jpeg.length > 2 && (jpeg[0] & 0xFF) == 0xFF && (jpeg[1] & 0xFF) == 0xD8);
        click(t, R.id.tv_cancel_sign_up);
        Intent cancel = nextStarted(t);
        assertEquals(CancelOrderActivity.class.getName(), cancel.getComponent().getClassName());
    }

    /** H19: a ticket that did not load has no QR code to save, so no saved image is reported. */
    @Test
    public void unloadedTicketReportsNoSavedImage() {
        loginAs("13800000002");
        Activity t = launch(TicketInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), TicketInfoActivity.class).putExtra("orderId", "999999"));
        t.findViewById(R.id.iv_qr_code).performLongClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片").performClick();
        settle();
        assertTrue(!"图片保存成功".equals(lastToast()));
    }
}
