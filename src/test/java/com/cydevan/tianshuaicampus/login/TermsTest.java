/*
 * Checks that the 服务条款 link of the password step opens WebViewActivity on the server's agreement
 * page. It then fetches that URL to confirm the page is the user agreement. The link is a
 * ClickableSpan, so the test finds it in the Spanned text and calls onClick itself.
 */
package com.cydevan.tianshuaicampus.login;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.browser.WebViewActivity;
import com.cydevan.tianshuaicampus.login.activity.SignUpPassWordActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TermsTest extends AppTestBase {

    /** S7: the 服务条款 link of the password step opens WebViewActivity on the server's agreement page. */
    @Test
    public void termsLinkLoadsAgreementPage() throws Exception {
        SignUpPassWordActivity password = launch(SignUpPassWordActivity.class);
        TextView terms = password.findViewById(R.id.tv_terms_of_service);
        Spanned text = (Spanned) terms.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // Only the first span is used, and the text it covers must be exactly 服务条款.
        assertEquals("服务条款", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(terms);
        Intent next = nextStarted(password);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity web = launch(WebViewActivity.class, next);
        String url = shadowOf((WebView) web.findViewById(R.id.wv_web_content)).getLastLoadedUrl();
        // The expected URL is built from the campus.api.base system property, so the app and the
        // test must point at the same server.
        assertEquals(System.getProperty("campus.api.base") + "ExternalApi/actionAgreementPage", url);
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter makes Scanner return the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<title>用户协议</title>"));
        }
    }
}
