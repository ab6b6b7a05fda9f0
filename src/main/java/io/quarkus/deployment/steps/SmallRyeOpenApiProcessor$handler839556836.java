/*
 * Builds an OpenApiRecorder over the run-time HTTP configuration. It stores the security filter
 * supplier under "proxykey71" and the document handler, built from the OpenAPI run-time config,
 * under "proxykey73". doStart runs it after preinitializeRouter and before the Swagger UI and
 * router tasks.
 */
package io.quarkus.deployment.steps;

/**
 * Stores the OASFilter supplier under "proxykey71" and the OpenAPI document handler under "proxykey73".
 */
public class SmallRyeOpenApiProcessor$handler839556836
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        io.quarkus.smallrye.openapi.runtime.OpenApiRecorder recorder = new io.quarkus.smallrye.openapi.runtime.OpenApiRecorder(
                new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.HttpConfiguration_2));
        startupContext.putValue("proxykey71", recorder.autoSecurityFilterSupplier(null));
        startupContext.putValue("proxykey73", recorder.handler(io.quarkus.runtime.generated.Config.OpenApiRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
