package io.quarkus.deployment.steps;

import java.util.HashMap;

/**
 * Configures Vert.x from the Supplier in proxykey51, then stores forceStart's result under
 * proxykey96.
 */
public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.vertx.runtime.VertxRecorder vertxRecorder = new io.quarkus.vertx.runtime.VertxRecorder();
        // Both maps are passed empty to configureVertx.
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        Object value = context.getValue("proxykey51");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object value2 = context.getValue("io.quarkus.runtime.ShutdownContext");
        vertxRecorder.configureVertx((java.util.function.Supplier)value, (java.util.Map)hashMap, launchMode, (io.quarkus.runtime.ShutdownContext)value2, 
            (java.util.Map)hashMap2);
        Object value3 = context.getValue("proxykey51");
        // Called only after configureVertx has returned.
        context.putValue("proxykey96", vertxRecorder.forceStart((java.util.function.Supplier)value3));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
