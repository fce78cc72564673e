/*
 * Checks the default uncaught-exception handler the app installs: an exception thrown on a new
 * thread is written with its cause to files under the external crashLog directory, and the handler
 * then calls System.exit with status 0. A temporary SecurityManager records the exit status and
 * refuses the exit, and the finally block restores the previous manager whatever the worker does.
 */
package com.branezo.liveapp.commom.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.concurrent.atomic.AtomicInteger;

/** The crash handler the app installs at start: an error no code catches is written to crashLog/, then the app exits. */
public class CrashHandlerTest extends AppTest {

    @Test
    @SuppressWarnings("removal")
    public void uncaughtErrorIsWrittenToTheCrashLogAndTheAppExits() throws Exception {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof MyUncaughtExceptionHandler);
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir("crashLog");
        // The test JVM must live on: the app's System.exit is recorded and refused.
        AtomicInteger exitStatus = new AtomicInteger(-1);
        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so every other permission passes; only the exit is
        // stopped.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exitStatus.set(status);
                throw new SecurityException("exit refused in test");
            }
        });
        try {
            Thread worker = new Thread(() -> {
                // The cause is checked as well, so the log must hold the whole exception chain,
                // not just the top one.
                throw new IllegalStateException("boom in worker", new ArithmeticException("root cause"));
            });
            worker.start();
            // The handler runs on the worker thread before it ends, so once join returns the log
            // and exit status are set; join gives up after ten seconds.
            worker.join(10_000);
        } finally {
            System.setSecurityManager(before);
        }

        // Stays -1 if the handler never called exit.
        assertEquals(0, exitStatus.get());
        String logged = "";
        for (File f : dir.listFiles()) {
            logged += new String(Files.readAllBytes(f.toPath()), "UTF-8");
        }
        assertTrue(logged, logged.contains("java.lang.IllegalStateException: boom in worker"));
        assertTrue(logged, logged.contains("java.lang.ArithmeticException: root cause"));
    }
}
