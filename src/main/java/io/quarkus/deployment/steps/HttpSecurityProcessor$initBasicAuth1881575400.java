/*
 * Builds an HttpSecurityRecorder from the run-time HTTP configuration, wrapped in a RuntimeValue,
 * and the build-time HTTP config. It stores the result of setupBasicAuth in the startup context
 * for later tasks. It runs inside doStart, after Config.ensureInitialized has filled both static
 * config fields.
 */
package io.quarkus.deployment.steps;

/**
 * Stores the basic authentication mechanism supplier under "proxykey40".
 */
public class HttpSecurityProcessor$initBasicAuth1881575400
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        // Both configs are Config static fields, which stay null until Config.ensureInitialized
        // has run.
        startupContext.putValue("proxykey40", (new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(
                new io.quarkus.runtime.RuntimeValue(io.quarkus.runtime.generated.Config.HttpConfiguration_2),
                io.quarkus.runtime.generated.Config.HttpBuildTimeConfig))
                .setupBasicAuth(io.quarkus.runtime.generated.Config.HttpBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
