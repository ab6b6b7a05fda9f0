/*
 * Computes the event loop thread count from VertxConfiguration and stores the recorder's result in
 * the startup context. It is the first task that doStart runs, so its value exists for every later
 * task.
 */
package io.quarkus.deployment.steps;

/**
 * Stores the event loop count supplier under "proxykey25" for the openSocket step.
 */
public class VertxCoreProcessor$eventLoopCount1012482323
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        startupContext.putValue("proxykey25", (new io.quarkus.vertx.core.runtime.VertxCoreRecorder())
                .calculateEventLoopThreads(io.quarkus.runtime.generated.Config.VertxConfiguration));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
