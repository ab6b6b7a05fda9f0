/*
 * Creates the thread factory for NORMAL mode through a fresh VertxCoreRecorder. doStart runs it
 * before ThreadPoolSetup's createExecutor, which reads "proxykey44".
 */
package io.quarkus.deployment.steps;

/**
 * Stores the worker thread factory under "proxykey44" for the executor step.
 */
public class VertxCoreProcessor$createVertxThreadFactory1036986175
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        startupContext.putValue("proxykey44", (new io.quarkus.vertx.core.runtime.VertxCoreRecorder())
                .createThreadFactory(io.quarkus.runtime.LaunchMode.valueOf("NORMAL")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
