/*
 * Robolectric tests of the 附近 page and SelectCityActivity. The city list starts with a hot-city
 * header row, followed by letter groups. Picking a city there, posting a CommonParameterListEvent
 * on RxBus, or a location fix each change 附近's city, and the page reloads with that city's events.
 * With none of these, the page uses 北京. A refresh keeps the picked city, and 本校 keeps listing its
 * campus events.
 */
package com.cydevan.tianshuaicampus.index;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.event.messages.CommonParameterListEvent;
import com.cydevan.tianshuaicampus.index.ui.IndexMyCampusFragment;
import com.cydevan.tianshuaicampus.index.ui.IndexNearbyFragment;
import com.cydevan.tianshuaicampus.index.ui.SelectCityActivity;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.cydevan.tianshuaicampus.index.IndexTestSupport.home;
import static com.cydevan.tianshuaicampus.index.IndexTestSupport.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h3000dp")
public class SelectCityTest extends AppTestBase {

    /** H5: the 附近 city label opens the A–Z list with the server's hot cities; a tap sends the city to 附近 and closes. */
    @Test
    public void pickedCityReloadsNearbyAndKeepsCampus() throws Exception {
        login("13800000001", "123456");
        MainActivity main = launch(MainActivity.class);
        View nearby = page(home(main), IndexNearbyFragment.class).getView();
        nearby.findViewById(R.id.tv_campus).performClick();
        SelectCityActivity select = (SelectCityActivity) open(nextStarted(main));
        RecyclerView cities = select.findViewById(R.id.rl_city_list);
        // Row 0 is the hot-city header, filled from the server, and the letter groups start at row
        // 1.
        String header = texts(cities.getChildAt(0));
        assertTrue(header, header.contains("热门城市 | 沈阳 | 大连 | 北京"));
        assertEquals("B | 保定 | ", texts(cities.getChildAt(1)));
        findText(cities.getChildAt(0), "沈阳").performClick();
        settle();
        // Picking a city finishes the activity.
        assertTrue(select.isFinishing());
        String shown = texts(nearby);
        assertTrue(shown, shown.startsWith("沈阳 | ") && shown.contains("毕业季音乐节") && shown.contains("社区支教志愿者招募"));
        assertFalse(shown, shown.contains("海边摄影采风"));

        ((SmartRefreshLayout) nearby.findViewById(R.id.srl_refresh_layout)).autoRefresh();
        settle();
        // A refresh keeps the picked city and does not fall back to the default.
        assertEquals(shown, texts(nearby));
        View campus = page(home(main), IndexMyCampusFragment.class).getView();
        ((SmartRefreshLayout) campus.findViewById(R.id.srl_refresh_layout)).autoRefresh();
        settle();
        // The city choice leaves 本校 alone: it still lists the campus events.
        assertTrue(texts(campus).contains("人工智能前沿讲座"));
    }

    /** H4: a location fix that comes while a first page is still loading replaces the list with the located city's events. */
    @Test
    public void locationDuringLoadReplacesTheList() throws Exception {
        MainActivity main = launch(MainActivity.class);
        IndexNearbyFragment nearby = page(home(main), IndexNearbyFragment.class);
        // The RxBus event sets 附近 to another city, which gives a known list before the location
        // fix arrives.
        RxBus.getInstanceBus().post(new CommonParameterListEvent(8, "大连", null));
        settle();
        assertTrue(texts(nearby.getView()).contains("海边摄影采风"));
        ((SmartRefreshLayout) nearby.getView().findViewById(R.id.srl_refresh_layout)).autoRefresh();
        // Waits up to about 5 s (500 × 10 ms) until the main looper has work queued, so that the
        // fix arrives while the refresh is still loading.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        AMapLocation fix = new AMapLocation("gps");
        // The fix carries the city with the 市 suffix, while the page label shows it without.
        fix.setCity("沈阳市");
        nearby.onLocationChanged(fix);
        // settleUntil waits until the located city's events have replaced the list.
        settleUntil(() -> texts(nearby.getView()).contains("毕业季音乐节"));
        String shown = texts(nearby.getView());
        assertTrue(shown, shown.startsWith("沈阳 | ") && !shown.contains("海边摄影采风"));
    }

    /** H5: a search for 北 shows 北京 under its letter B, although the B cities before it are hidden. */
    @Test
    public void searchShowsLetterOfFirstMatch() {
        SelectCityActivity select = launch(SelectCityActivity.class);
        type(select, R.id.et_input_city, "北");
        click(select, R.id.tv_select_btn);
        // Row 3 is the B group holding 北京. The other B cities don't match, so 北京 is the only one
        // listed under B.
        assertEquals("B | 北京 | ", texts(row((RecyclerView) select.findViewById(R.id.rl_city_list), 3)));
    }

    /** H4: 附近 lists the events of the city (北京 when no location fix comes); its empty view picks another city. */
    @Test
    public void nearbyListsCityEventsOrOffersAnotherCity() throws Exception {
        MainActivity main = launch(MainActivity.class);
        View nearby = page(home(main), IndexNearbyFragment.class).getView();
        // Without a fix, the page shows the default city and the empty view.
        assertEquals("北京 | 所选城市暂无活动 | 选择其他城市 | ", texts(nearby));
        findText(nearby, "选择其他城市").performClick();
        SelectCityActivity select = (SelectCityActivity) open(nextStarted(main));
        RecyclerView cities = select.findViewById(R.id.rl_city_list);
        // Row 0 is skipped, so 大连 is picked from its letter group, not from the hot-city header.
        for (int i = 1; i < cities.getChildCount(); i++) {
            if (findText(cities.getChildAt(i), "大连") != null) {
                cities.getChildAt(i).performClick();
            }
        }
        settle();
        String shown = texts(nearby);
        assertTrue(shown, shown.startsWith("大连 | ") && shown.contains("海边摄影采风 | #摄影# | ") && shown.contains("¥20.00"));
        SmartRefreshLayout refresh = nearby.findViewById(R.id.srl_refresh_layout);
        refresh.autoLoadMore();
        settle();
        // Load-more adds nothing for this city: paging ends, and the text stays as it was.
        assertTrue(refresh.isNoMoreData());
        assertEquals(shown, texts(nearby));
    }
}
