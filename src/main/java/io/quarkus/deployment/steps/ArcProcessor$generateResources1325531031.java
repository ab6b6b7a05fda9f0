/*
 * Starts the injection container during startup and publishes it, plus a bean container built on
 * it, into the shared startup context. The container is created from the shutdown context stored
 * under its class name and put under proxykey99. It is then read back and wrapped with one
 * listener taken from proxykey87, and the result goes under proxykey101. So proxykey87 and the
 * shutdown context must be set by earlier tasks, and later tasks read proxykey101.
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$generateResources1325531031
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        try {
            io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
            io.quarkus.arc.ArcContainer container = recorder.initContainer(
                    ((io.quarkus.runtime.ShutdownContext) startupContext
                            .getValue("io.quarkus.runtime.ShutdownContext")),
                    null);
            startupContext.putValue("proxykey99", container);

            // The list holds only the value at proxykey87, which the validator build task stores
            // as its factory.
            java.util.List listeners = new java.util.ArrayList(1);
            listeners.add(startupContext.getValue("proxykey87"));
            startupContext.putValue("proxykey101",
                    (recorder.initBeanContainer(
                            ((io.quarkus.arc.ArcContainer) startupContext
                                    .getValue("proxykey99")),
                            listeners)));
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, passes on unchanged through rethrow$, so deploy need
            // not declare checked exceptions.
            throw rethrow$(undeclared);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without having to declare it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(
            Throwable exception)
            throws T {
        throw (T) exception;
    }
}
