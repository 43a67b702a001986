/*
 * Builds workers through RennedorApp's public workerFactory, then reads what was posted from
 * Robolectric's shadow of the NotificationManager.
 */
package com.rennedor.app.notifications;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.rennedor.app.RennedorApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RennedorNotificationWorkerTest {
    /**
     * Robolectric gives each test a fresh application, so no notification carries over from one
     * test to the next.
     */
    private final RennedorApp app = (RennedorApp) RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    private Worker worker(String className, Map<String, Object> input) {
        return app.workerFactory.createWorker(app, className, new WorkerParameters(input));
    }

    @Test
    public void theAppsFactoryMakesTheWorkerThatPostsItsInput() {
        // An unknown class name gives null instead of a worker.
        assertNull(worker("com.example.Unknown", Map.of()));
        Worker worker = worker(RennedorNotificationWorker.class.getName(), Map.of("title", "Paid", "text", "12 EUR"));
        assertTrue(worker instanceof RennedorNotificationWorker);
        assertEquals(Worker.Result.SUCCESS, worker.doWork());
        // Index 0 is the one notification this test posted.
        Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        // The builder stores title and text in the extras, where these keys read them back.
        assertEquals("Paid", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("12 EUR", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void withoutATitleItFailsAndPostsNothing() {
        Worker worker = worker(RennedorNotificationWorker.class.getName(), Map.of("text", "12 EUR"));
        assertEquals(Worker.Result.FAILURE, worker.doWork());
        // The failure comes before the channel is made and before anything is posted, so nothing
        // reaches the manager.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
