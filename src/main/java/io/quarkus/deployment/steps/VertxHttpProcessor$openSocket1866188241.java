/*
 * Starts the HTTP server with the Vert.x supplier from proxykey51, the shutdown context, the
 * I/O-thread supplier from proxykey25 and an empty WebSocket sub-protocol list. Any Throwable
 * thrown by the setup or by startServer is rethrown unchanged.
 */
package io.quarkus.deployment.steps;

import java.util.ArrayList;

public class VertxHttpProcessor$openSocket1866188241 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        try {
            io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
            io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
            io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
            io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);
            // This raw list stays empty, so no WebSocket sub-protocols are passed to startServer.
            ArrayList websocketSubProtocols = new ArrayList();
            Object vertx = context.getValue("proxykey51");
            // The shutdown context is stored under its class name as the key rather than under a
            // proxykey entry.
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
            Object ioThreads = context.getValue("proxykey25");
            vertxHttpRecorder.startServer((java.util.function.Supplier)vertx, (io.quarkus.runtime.ShutdownContext)shutdownContext, launchMode, 
                false, true, (java.util.function.Supplier)ioThreads, websocketSubProtocols, 
                false);
        } catch (Throwable t) {
            // rethrow never returns normally, and the surrounding throw only satisfies Java's flow
            // rules for this branch.
            throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    /**
     * The cast to T is erased at runtime, so t itself is thrown, checked or not, without wrapping
     * or declaring it. The RuntimeException return type exists only so callers can write throw
     * rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
