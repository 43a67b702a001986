/*
 * Reads its input data, makes the channel on first use and posts under one fixed id, so a later
 * run replaces the notification an earlier run posted.
 */
package com.rennedor.app.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

/** Posts a notification with the title and text of its input data; without a title it fails. */
public final class RennedorNotificationWorker extends Worker {
    public static final String KEY_TITLE = "title";
    public static final String KEY_TEXT = "text";
    static final String CHANNEL_ID = "rennedor_notifications";
    /**
     * Every post uses this id, so the manager replaces the notification rather than stacking a new
     * one.
     */
    static final int NOTIFICATION_ID = 1;

    public RennedorNotificationWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    @Override
    public Result doWork() {
        // get returns null for an absent key; the value is cast to CharSequence further down.
        Object title = getInputData().get(KEY_TITLE);
        if (title == null) {
            return Result.failure();
        }
        Context context = getApplicationContext();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel is created only while it is missing, so later runs reuse the existing one.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(NOTIFICATION_ID, new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle((CharSequence) title)
                .setContentText((CharSequence) getInputData().get(KEY_TEXT))
                .build());
        return Result.success();
    }
}
