package io.quarkus.deployment.steps;

import java.util.ArrayList;
import java.util.Optional;

/**
 * Last router step. It reads routers stored by the preinitialize and initialize tasks, so it must
 * run after both have put their keys.
 */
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
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);
        // Stored under proxykey123 and read back below as the GracefulShutdownFilter argument, so
        // this put has to come before that read.
        context.putValue("proxykey123", vertxHttpRecorder.createGracefulShutdownHandler());
        Object value = context.getValue("proxykey61");
        Object value2 = context.getValue("proxykey121");
        // Called with the router from proxykey61, the router from proxykey121 and the "/q/"
        // prefix.
        vertxHttpRecorder.mountFrameworkRouter((io.quarkus.runtime.RuntimeValue)value, (io.quarkus.runtime.RuntimeValue)value2, "/q/");
        io.quarkus.vertx.http.runtime.HandlerConsumer handlerConsumer = new io.quarkus.vertx.http.runtime.HandlerConsumer();
        Object value3 = context.getValue("proxykey119");
        handlerConsumer.setHandler((io.vertx.core.Handler)value3);
        // Capacity 1 matches the single filter added below.
        ArrayList<io.quarkus.vertx.http.runtime.filters.Filter> arrayList = new ArrayList<>(1);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter simpleFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        Object value4 = context.getValue("proxykey31");
        simpleFilter.setHandler((io.vertx.core.Handler)value4);
        // The filter carries priority 300 into finalizeRouter.
        simpleFilter.setPriority(300);
        arrayList.add((io.quarkus.vertx.http.runtime.filters.Filter)simpleFilter);
        io.quarkus.runtime.LiveReloadConfig liveReloadConfig = io.quarkus.runtime.generated.Config.LiveReloadConfig_2;
        Optional optional = Optional.empty();
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = io.quarkus.runtime.generated.Config.ShutdownConfig;
        Object value5 = context.getValue("proxykey101");
        Object value6 = context.getValue("proxykey51");
        // Same key as value above. Both refer to the router put by the preinitialize task.
        Object value7 = context.getValue("proxykey61");
        Object value8 = context.getValue("proxykey62");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        Object value9 = context.getValue("proxykey123");
        Object value10 = context.getValue("proxykey46");
        vertxHttpRecorder.finalizeRouter((io.quarkus.arc.runtime.BeanContainer)value5, (java.util.function.Consumer)handlerConsumer, (java.util.List)arrayList, 
            (java.util.function.Supplier)value6, liveReloadConfig, optional, 
            (io.quarkus.runtime.RuntimeValue)value7, (io.quarkus.runtime.RuntimeValue)value8, "/", launchMode, 
            false, null, (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter)value9, shutdownConfig, (java.util.concurrent.Executor)value10);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
