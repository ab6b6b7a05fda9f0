/*
 * Configures the Vert.x instance from proxykey51 in NORMAL launch mode with the shared shutdown
 * context, then calls forceStart and stores its result under proxykey96 for later steps.
 */
package io.quarkus.deployment.steps;

import java.util.HashMap;

public class VertxProcessor$build609260703 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.vertx.runtime.VertxRecorder vertxRecorder = new io.quarkus.vertx.runtime.VertxRecorder();
        // The two maps stay empty, so configureVertx receives no message-consumer configurations
        // and no codecs by class.
        HashMap messageConsumerConfigurations = new HashMap();
        HashMap codecByClass = new HashMap();
        Object vertx = context.getValue("proxykey51");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        vertxRecorder.configureVertx((java.util.function.Supplier)vertx, messageConsumerConfigurations, launchMode, (io.quarkus.runtime.ShutdownContext)shutdownContext, 
            codecByClass);
        context.putValue("proxykey96", vertxRecorder.forceStart((java.util.function.Supplier)vertx));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
