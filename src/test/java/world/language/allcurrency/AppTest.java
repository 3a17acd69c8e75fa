/*
 * Base for the Robolectric tests. Once per test class it starts an HTTP server from StandInServer
 * on a free loopback port and publishes its URL in the stub.server system property. When the class
 * is done, it stops the server and clears the property. startMain builds MainActivity through the
 * full setup and idles the main looper. waitFor repeats sleep-then-idle until a condition holds,
 * because results of background work only land once the looper runs what they posted.
 */
package world.language.allcurrency;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/** Base of the tests: the stand-in server on loopback, reached through stub.server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, because JUnit runs BeforeClass and AfterClass as static methods once per test class.
     */
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the real port is read back from getAddress.
        server = StandInServer.start(0);
        System.setProperty("stub.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // Clearing the property after stopping the server leaves no URL pointing at the closed
        // port.
        System.clearProperty("stub.server");
    }

    protected static MainActivity startMain() {
        // setup runs the activity through creation, start and resume, so its views exist when the
        // test proceeds.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted during startup.
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about 5 seconds. Each round sleeps to give background
        // threads time, then idles so their posted results run.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        // Fails with "timed out" if the condition still does not hold after the last round.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
