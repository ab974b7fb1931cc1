/*
 * Tests sharing a location from a P2P chat under Robolectric, with the device Geocoder shadowed so
 * every reverse lookup returns one fixed address line. The single test registers two users, makes
 * them friends, logs in as one and opens the chat with the other. It then drives the 位置 action
 * into NimLocationActivity, checks that the shown address is the shadow's, presses 发送, and checks
 * both the chat transcript and the coordinates on the last stored message's LocationAttachment.
 */
package com.cydevan.tianshuaicampus.im;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.im.ImTestSupport.User;
import com.cydevan.tianshuaicampus.nim.location.activity.NimLocationActivity;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.cydevan.tianshuaicampus.im.ImTestSupport.befriend;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.loggedIn;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Registers the shadow for every test in this class, so NimLocationActivity's address lookup never
 * leaves the process and always yields the same text.
 */
@Config(shadows = LocationTest.OneAddressGeocoder.class)
public class LocationTest extends AppTestBase {

    /** The device's geocoder, answering every point with one address. */
    @Implements(Geocoder.class)
    public static class OneAddressGeocoder {
        /**
         * Replaces Geocoder.getFromLocation; latitude, longitude and maxResults are ignored, so
         * any point, including the default centre, resolves to this one-element list.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "北京市东城区天安门广场");
            return Collections.singletonList(address);
        }
    }

    /**
     * C21: the chat's 位置 action opens the map; with no fix (the real AMap client gets none here)
     * it centres on the default point, the settled pin's address is looked up, and 发送 hands
     * longitude, latitude and address back: the chat sends a location message.
     */
    @Test
    public void shareLocationInChat() throws Exception {
        // befriend(friend, me) makes friend the applicant and me the one who accepts, so the P2P
        // session with friend.num is between friends on the server and in the IM cloud.
        User me = newUser("郎位"), friend = newUser("鲍收位");
        befriend(friend, me);
        loggedIn(me);
        // The chat is keyed by the friend's campus number (their IM account) with a P2P session
        // type, the same extras the app uses to open a chat.
        MessageActivity chat = launch(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("sessionId", friend.num).putExtra("sessionType", SessionTypeEnum.P2P));
        click(chat, "位置");
        NimLocationActivity map = openStarted(chat, NimLocationActivity.class);
        // texts(map) doubles as the failure message, so a mismatch prints what the screen actually
        // showed.
        assertTrue(texts(map), texts(map).contains("北京市东城区天安门广场"));
        click(map, "发送");
        // Pressing 发送 hands the result back and finishes the map screen.
        assertTrue(map.isFinishing());
        assertTrue(texts(chat), texts(chat).contains("我: [位置] 北京市东城区天安门广场"));
        // Reads the local message list for the P2P session; its last entry is taken as the
        // location message just sent.
        List<IMMessage> sent = NIMClient.getService(MsgService.class).queryMessageListBlock(friend.num, SessionTypeEnum.P2P);
        LocationAttachment location = (LocationAttachment) sent.get(sent.size() - 1).getAttachment();
        // The expected coordinates are the map's default centre, since no fix arrives here; 0.001
        // degrees of tolerance absorbs rounding.
        assertEquals(39.909, location.getLatitude(), 0.001);
        assertEquals(116.397, location.getLongitude(), 0.001);
    }
}
