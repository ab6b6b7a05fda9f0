/*
 * Configures Vert.x with the Vert.x config, NORMAL mode, the ShutdownContext, an empty list and
 * the executor from "proxykey46", and stores the resulting supplier. It then stores the main and
 * boss event loop group suppliers. doStart runs it right after the executor task.
 */
package io.quarkus.deployment.steps;

/**
 * Stores the Vert.x supplier under "proxykey51" and the event loop group suppliers under "proxykey54" and
 * "proxykey55". Needs "proxykey46".
 */
public class VertxCoreProcessor$build1776260624
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder();
        startupContext.putValue("proxykey51", recorder.configureVertx(io.quarkus.runtime.generated.Config.VertxConfiguration,
                io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                ((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")),
                new java.util.ArrayList(),
                ((java.util.concurrent.ExecutorService) startupContext.getValue("proxykey46"))));
        // Both suppliers come from the same recorder instance, after configureVertx.
        startupContext.putValue("proxykey54", recorder.mainSupplier());
        startupContext.putValue("proxykey55", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
