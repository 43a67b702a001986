/*
 * start checks the overlay permission on every call and starts FloatingPlayerService only when the
 * permission is granted.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.rennedor.app.player.FloatingPlayerService;

/** FloatingPlayerService's companion: opens the floating player, or first the overlay permission screen. */
public final class FloatingPlayerCompanion {
    public final void start(Context context) {
        if (!Settings.canDrawOverlays(context)) {
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName())));
            // The service is not started here; the user has to pick the menu item again after
            // granting.
            return;
        }
        context.startService(new Intent(context, FloatingPlayerService.class));
    }
}
