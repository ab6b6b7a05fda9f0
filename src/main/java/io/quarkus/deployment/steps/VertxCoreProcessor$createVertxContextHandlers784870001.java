/*
 * Asks a fresh VertxCoreRecorder for the execution context handler and stores it. In doStart it
 * runs before ThreadPoolSetup's createExecutor, which reads "proxykey20".
 */
package io.quarkus.deployment.steps;

/**
 * Stores the execution context handler under "proxykey20".
 */
public class VertxCoreProcessor$createVertxContextHandlers784870001
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        startupContext.putValue("proxykey20", (new io.quarkus.vertx.core.runtime.VertxCoreRecorder()).executionContextHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
