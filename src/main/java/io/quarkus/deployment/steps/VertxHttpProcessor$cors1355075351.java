/*
 * Builds a CORSRecorder over the run-time HTTP configuration and stores its handler. It is the
 * third doStart task, well ahead of finalizeRouter.
 */
package io.quarkus.deployment.steps;

/**
 * Stores the CORS handler under "proxykey31"; finalizeRouter adds it as the priority 300 filter.
 */
public class VertxHttpProcessor$cors1355075351
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        startupContext.putValue("proxykey31",
                (new io.quarkus.vertx.http.runtime.cors.CORSRecorder(io.quarkus.runtime.generated.Config.HttpConfiguration_2))
                        .corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
