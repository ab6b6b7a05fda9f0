/*
 * Wires the framework router into the main router, then finishes the main router with a handler,
 * one filter, shutdown support and shared runtime objects read from the startup context. The step
 * reads the main router under proxykey61, the framework router under proxykey121 and the Mutiny
 * router under proxykey62, so the steps that store those keys have to run first. It stores its own
 * graceful-shutdown handler under proxykey123 and reads it back later in the same method.
 */
package io.quarkus.deployment.steps;

import java.util.ArrayList;
import java.util.Optional;

public class VertxHttpProcessor$finalizeRouter1136011590 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        // Each step builds its own recorder from the same build-time and runtime HTTP config, so
        // anything one step hands to another travels through context keys, not through the
        // recorder.
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);
        // The stored handler is fetched again under proxykey123 further down and cast to
        // GracefulShutdownFilter there; that cast throws ClassCastException if
        // createGracefulShutdownHandler returns anything else.
        context.putValue("proxykey123", vertxHttpRecorder.createGracefulShutdownHandler());
        Object mainRouter = context.getValue("proxykey61");
        Object frameworkRouter = context.getValue("proxykey121");
        // Mounts the framework router from proxykey121 on the main router from proxykey61 under the
        // "/q/" prefix.
        vertxHttpRecorder.mountFrameworkRouter((io.quarkus.runtime.RuntimeValue)mainRouter, (io.quarkus.runtime.RuntimeValue)frameworkRouter, "/q/");
        io.quarkus.vertx.http.runtime.HandlerConsumer handlerConsumer = new io.quarkus.vertx.http.runtime.HandlerConsumer();
        handlerConsumer.setHandler((io.vertx.core.Handler)context.getValue("proxykey119"));
        // Capacity 1 matches the single filter added below, which wraps the handler stored under
        // proxykey31 with priority 300.
        ArrayList<io.quarkus.vertx.http.runtime.filters.Filter> filters = new ArrayList<>(1);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        simpleFilter.setHandler((io.vertx.core.Handler)context.getValue("proxykey31"));
        simpleFilter.setPriority(300);
        filters.add(simpleFilter);
        io.quarkus.runtime.LiveReloadConfig liveReloadConfig = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey101");
        Object vertx = context.getValue("proxykey51");
        Object mutinyRouter = context.getValue("proxykey62");
        // Launch mode is fixed to NORMAL here rather than read from configuration.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object gracefulShutdownFilter = context.getValue("proxykey123");
        Object executor = context.getValue("proxykey46");
        // The root path "/" is passed together with the main and Mutiny routers that the
        // pre-initialization step stored under proxykey61 and proxykey62.
        vertxHttpRecorder.finalizeRouter((io.quarkus.arc.runtime.BeanContainer)beanContainer, handlerConsumer, filters, 
            (java.util.function.Supplier)vertx, liveReloadConfig, Optional.empty(), 
            (io.quarkus.runtime.RuntimeValue)mainRouter, (io.quarkus.runtime.RuntimeValue)mutinyRouter, "/", launchMode, 
            false, null, (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter)gracefulShutdownFilter, shutdownConfig, (java.util.concurrent.Executor)executor);
    }

    /**
     * Returns a new zero-length array on each call; deploy passes it as the second argument of
     * deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
