package com.branezo.liveapp.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.branezo.liveapp.message.service.ImService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Plays the platform's part for the app's ImService, which Robolectric does not run by itself:
 * binding to it hands out the service's binder, and the start the app requests (with the socket
 * address) is delivered to the service.
 */
public final class ImServiceHost {

    private final ServiceController<ImService> controller;

    public ImServiceHost() {
        Application app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildService(ImService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImService.class),
                controller.get().onBind(null));
    }

    public ImService service() {
        return controller.get();
    }

    /** Delivers the app's pending start requests for ImService; true if one was delivered. */
    public boolean deliverStarts() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean delivered = false;
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            if (intent.getComponent() != null && ImService.class.getName().equals(intent.getComponent().getClassName())) {
                controller.withIntent(intent).startCommand(0, 1);
                delivered = true;
            }
        }
        return delivered;
    }
}
