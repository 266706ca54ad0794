package com.branotor.fsc.siteattendance;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.branotor.fsc.siteattendance.rest.api.ApiClient;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import sitebackend.Backend;

/** Starts the backend stand-in on a free loopback port and waits for the app's replies. */
public class BackendTestSupport {

    /** Starts the stand-in before each test, points the app at it, and stops it after. */
    public static class BackendRule extends ExternalResource {
        public Backend backend;

        @Override
        protected void before() throws IOException {
            backend = new Backend(0);
            System.setProperty(ApiClient.BASE_URL_PROPERTY, backend.getUrl());
        }

        @Override
        protected void after() {
            backend.stop();
        }
    }

    /** Idles the main looper, where Retrofit delivers replies, until done (ten seconds at most). */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Records every event on the default bus while registered. */
    public static class Events {
        public final List<Object> received = new ArrayList<>();

        public void onEvent(Object event) {
            received.add(event);
        }

        /** Waits for the first event of the type that is not taken yet, and takes it. */
        public <T> T await(final Class<T> type) throws Exception {
            idleUntil(() -> received.stream().anyMatch(type::isInstance));
            for (Object event : received) {
                if (type.isInstance(event)) {
                    received.remove(event);
                    return type.cast(event);
                }
            }
            return null;
        }
    }
}
