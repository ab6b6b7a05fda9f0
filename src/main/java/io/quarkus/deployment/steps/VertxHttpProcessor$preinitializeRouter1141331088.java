/*
 * Builds the main router from the Vert.x supplier under proxykey51, stores it under proxykey61,
 * then wraps it in a Mutiny router stored under proxykey62. finalizeRouter reads both keys, so
 * this step has to run before it.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);
        Object vertx = context.getValue("proxykey51");
        context.putValue("proxykey61", vertxHttpRecorder.initializeRouter((java.util.function.Supplier)vertx));
        // The router is read back right after the put, so createMutinyRouter receives exactly the
        // value stored under proxykey61.
        Object router = context.getValue("proxykey61");
        context.putValue("proxykey62", vertxHttpRecorder.createMutinyRouter((io.quarkus.runtime.RuntimeValue)router));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
