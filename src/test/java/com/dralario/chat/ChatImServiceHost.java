package com.dralario.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dralario.chat.service.ImService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Plays the platform's part for the chat library's own ImService (the app's one has
 * com.branezo.liveapp.message.ImServiceHost): binding hands out the service's binder, and the
 * start the chat screens request (with the socket address) is delivered to it.
 */
public final class ChatImServiceHost {

    private final ServiceController<ImService> controller;

    public ChatImServiceHost() {
        Application app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildService(ImService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImService.class),
                controller.get().onBind(null));
    }

    /** Delivers the pending start requests for the chat ImService; true if one was delivered. */
    public boolean deliverStarts() {
        boolean delivered = false;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && ImService.class.getName().equals(intent.getComponent().getClassName())) {
                controller.withIntent(intent).startCommand(0, 1);
                delivered = true;
            }
        }
        return delivered;
    }
}
