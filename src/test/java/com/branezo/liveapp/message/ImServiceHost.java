package com.branezo.liveapp.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.branezo.liveapp.message.service.ImService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Plays the platform's part for an IM service, which Robolectric does not run by itself: binding to
 * it hands out the service's binder, and the start the program requests (with the socket address)
 * is delivered to the service.
 */
public final class ImServiceHost {

    private final Class<? extends Service> type;
    private final ServiceController<? extends Service> controller;

    /** For the app's ImService. */
    public ImServiceHost() {
        this(ImService.class);
    }

    /** For the given IM service (the chat library has its own, com.dralario.chat.service.ImService). */
    public ImServiceHost(Class<? extends Service> type) {
        this.type = type;
        Application app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildService(type).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type),
                controller.get().onBind(null));
    }

    /** Delivers the pending start requests for the service; true if one was delivered. */
    public boolean deliverStarts() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean delivered = false;
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                controller.withIntent(intent).startCommand(0, 1);
                delivered = true;
            }
        }
        return delivered;
    }
}
