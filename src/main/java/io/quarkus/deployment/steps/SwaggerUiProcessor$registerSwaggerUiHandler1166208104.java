/*
 * Builds the handler that serves the Swagger UI under /q/swagger-ui and stores it under
 * proxykey65. One static web-root configuration points at the bundled UI resource directory with
 * an empty web root. The recorder receives that configuration along with the same directory, the
 * runtime config and the shutdown context.
 */
package io.quarkus.deployment.steps;

public class SwaggerUiProcessor$registerSwaggerUiHandler1166208104
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        io.quarkus.swaggerui.runtime.SwaggerUiRecorder recorder = new io.quarkus.swaggerui.runtime.SwaggerUiRecorder();
        // Sized for the single configuration added below.
        java.util.List webRootConfigurations = new java.util.ArrayList(1);
        io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler.StaticWebRootConfiguration configuration = new io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler.StaticWebRootConfiguration();
        // This path must match the first argument passed to handler below, since both name the
        // same resource directory.
        configuration.setFileSystem("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui");
        configuration.setWebRoot("");
        webRootConfigurations.add(configuration);
        startupContext.putValue("proxykey65", recorder
                .handler(
                        "META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui",
                        "/q/swagger-ui",
                        webRootConfigurations,
                        io.quarkus.runtime.generated.Config.SwaggerUiRuntimeConfig_2,
                        (io.quarkus.runtime.ShutdownContext) startupContext
                                .getValue("io.quarkus.runtime.ShutdownContext")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
