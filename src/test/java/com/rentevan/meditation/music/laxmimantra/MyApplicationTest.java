/*
 * Robolectric tests for MyApplication's app-wide services: the app-open ad entry points, tagging
 * and cancelling on the Volley request queue, and the network check. Each test builds a
 * MainActivity to pass where an activity is needed. The request test runs a local HTTP server that
 * echoes each path as the body, so an answer shows which request it came from.
 */
package com.rentevan.meditation.music.laxmimantra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.MobileAds;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private final MyApplication app = MyApplication.getInstance();
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @After
    public void loadAdsAgain() {
        // failLoads is static, so it is cleared here so later tests can load ads again.
        MobileAds.failLoads = false;
    }

    @Test
    public void appOpenAdCompletesOnceWithAndWithoutAnAd() {
        int[] calls = {0};
        for (int show = 1; show <= 4; show++) {
            // Shows 1 and 2 find an ad (the first loaded at start, the second after show 1); the
            // loads after show 2 fail, so shows 3 and 4 find none.
            MobileAds.failLoads = show > 1;
            // Odd shows use showAdIfAvailable and even shows use showAdIfHomeAvailable, so both
            // entry points must complete exactly once per call, giving counts 1 to 4.
            if (show % 2 == 1) {
                app.showAdIfAvailable(activity, () -> calls[0]++);
            } else {
                app.showAdIfHomeAvailable(activity, () -> calls[0]++);
            }
            assertEquals(show, calls[0]);
        }
    }

    @Test
    public void requestQueueTagsDeliversAndCancels() throws Exception {
        // Port 0 lets the system pick a free port, and getAddress below reads the one chosen.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestURI().getPath().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            List<String> answers = new ArrayList<>();
            List<Request<String>> requests = new ArrayList<>();
            for (String path : new String[] {"/tagged", "/empty", "/plain", "/cancelled"}) {
                // Success adds the echoed path and error adds "error", so answers records which
                // requests were delivered and how.
                requests.add(new StringRequest(url + path, answers::add, error -> answers.add("error")));
            }
            app.addToRequestQueue(requests.get(0), "mantra");
            // An empty tag and no tag both end up as MyApplication.TAG, as the assertions below
            // check.
            app.addToRequestQueue(requests.get(1), "");
            app.addToRequestQueue(requests.get(2));
            app.addToRequestQueue(requests.get(3), "cancel-me");
            // Cancelled right after it is queued; the expected list leaves out /cancelled, so its
            // listener must never run.
            app.cancelPendingRequests("cancel-me");

            assertEquals("mantra", requests.get(0).getTag());
            assertEquals(MyApplication.TAG, requests.get(1).getTag());
            assertEquals(MyApplication.TAG, requests.get(2).getTag());
            // Waits up to 500 rounds of 10 ms, about 5 seconds, and idles the main looper each
            // round so that delivered responses reach their listeners; it stops once three answers
            // are in.
            for (int i = 0; i < 500 && answers.size() < 3; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The extra 100 ms wait and idle give a late /cancelled answer or error time to
            // arrive, so the comparison below would catch it.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            // Answers can arrive in any order, so they are sorted, which gives /empty, /plain,
            // /tagged.
            answers.sort(null);
            assertEquals(List.of("/empty", "/plain", "/tagged"), answers);
        } finally {
            // Stopping with no delay frees the port even when an assertion above has failed.
            server.stop(0);
        }
    }

    @Test
    public void onlyAValidatedNetworkIsAvailable() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities object lacks NET_CAPABILITY_VALIDATED, so the active network must
        // not count as available.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        assertFalse(app.isNetworkAvailable(activity));

        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        assertTrue(app.isNetworkAvailable(activity));

        // With no active network info the check must report false, even though the capabilities
        // were made validated above.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(app.isNetworkAvailable(activity));
    }
}
