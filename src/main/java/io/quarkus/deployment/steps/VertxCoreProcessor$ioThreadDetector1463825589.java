/*
 * Stores the detector from a fresh VertxCoreRecorder. It is the second task of the static
 * initializer and runs directly before the blocking operation task that reads "proxykey3".
 */
package io.quarkus.deployment.steps;

/**
 * Stores the Vert.x IO thread detector under "proxykey3"; the blocking operation step reads it.
 */
public class VertxCoreProcessor$ioThreadDetector1463825589
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        startupContext.putValue("proxykey3", (new io.quarkus.vertx.core.runtime.VertxCoreRecorder()).detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
