package app.studio.grouplinkforwhatsapp;

import android.os.Looper;
import android.support.v4.app.Fragment;

import app.studio.grouplinkforwhatsapp.activities.DashboardActivity;

import app.studio.grouplinkforwhatsapp.network.NetworkApiClient;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import groupservice.GroupService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement of the group service and a server of invite pages on free ports,
 * and points the app at the service.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServiceTestBase {

    protected HttpServer service;
    protected HttpServer pages;

    @Before
    public void startServers() throws IOException {
        service = GroupService.start(0);
        System.setProperty("group.api.url", "http://localhost:" + service.getAddress().getPort() + GroupService.PATH);
        pages = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pages.createContext("/group/", this::servePage);
        pages.start();
    }

    @After
    public void stopServers() {
        service.stop(0);
        pages.stop(0);
        System.clearProperty("group.api.url");
    }

    // an invite page as WhatsApp serves it, named after the last part of its path
    private void servePage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/group/".length());
        byte[] page = ("<html><head><meta property=\"og:title\" content=\"" + name + "\" />"
                + "<meta property=\"og:description\" content=\"Join " + name + "\" /></head></html>")
                .getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    protected String link(String name) {
        return "http://localhost:" + pages.getAddress().getPort() + "/group/" + name;
    }

    protected void addGroup(int type, String name) throws IOException {
        assertTrue(NetworkApiClient.addWhatsAppGroup(String.valueOf(type), link(name)).execute().body().getIsSuccess());
    }

    /** Starts the launcher activity and answers its tab of the given type. */
    protected static <T extends Fragment> T launchTab(Class<T> type) {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Runs the main looper, where the service's answers come back, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}
