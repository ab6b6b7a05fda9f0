/*
 * Creates the framework router, stores it under proxykey121 and registers fourteen routes on it:
 * two Swagger UI paths, six health paths, four OpenAPI paths and two metrics paths. Each route
 * pairs a BasicRoute that holds only a path with a handler and a HandlerType of NORMAL or
 * BLOCKING. The handler is either fetched from the context or is a newly built SmallRye health
 * handler. Every addRoute call re-reads proxykey121, so all fourteen routes land on the router
 * stored at the start. finalizeRouter later mounts that router under "/q/", so "/health" here is
 * served as "/q/health". The put under proxykey121 must come before the first read, and the
 * handler keys proxykey65, proxykey73, proxykey105 and proxykey107 must already be in the context.
 */
package io.quarkus.deployment.steps;

public class VertxHttpProcessor$initializeRouter1092737031 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] array) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder vertxHttpRecorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, runtimeValue);
        Object vertx = context.getValue("proxykey51");
        // This is the same recorder call the pre-initialization step uses for proxykey61; here the
        // result goes under proxykey121, the key finalizeRouter reads as the framework router.
        context.putValue("proxykey121", vertxHttpRecorder.initializeRouter((java.util.function.Supplier)vertx));
        // BasicRoute is passed to addRoute cast to Function, so it has to implement Function or
        // the cast throws ClassCastException at runtime.
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute.setPath("/swagger-ui");
        Object value2 = context.getValue("proxykey121");
        Object value3 = context.getValue("proxykey65");
        io.quarkus.vertx.http.runtime.HandlerType handlerType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        // This is the first of two routes sharing the handler from proxykey65, and it covers the
        // bare "/swagger-ui" path.
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value2, (java.util.function.Function)basicRoute, (io.vertx.core.Handler)value3, handlerType);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute2 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // The trailing "*" makes Vert.x match by prefix, so a path such as
        // "/swagger-ui/index.html" also reaches the proxykey65 handler.
        basicRoute2.setPath("/swagger-ui*");
        Object value4 = context.getValue("proxykey121");
        Object value5 = context.getValue("proxykey65");
        io.quarkus.vertx.http.runtime.HandlerType handlerType2 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value4, (java.util.function.Function)basicRoute2, (io.vertx.core.Handler)value5, handlerType2);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute3 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute3.setPath("/health");
        // Each health path gets its own freshly constructed handler instance instead of one taken
        // from the context.
        io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler smallRyeHealthHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
        Object value6 = context.getValue("proxykey121");
        // All six health routes are registered as BLOCKING, unlike the two Swagger UI routes,
        // which are NORMAL.
        io.quarkus.vertx.http.runtime.HandlerType handlerType3 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value6, (java.util.function.Function)basicRoute3, (io.vertx.core.Handler)smallRyeHealthHandler, handlerType3);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute4 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute4.setPath("/health/live");
        io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler smallRyeLivenessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
        Object value7 = context.getValue("proxykey121");
        io.quarkus.vertx.http.runtime.HandlerType handlerType4 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value7, (java.util.function.Function)basicRoute4, (io.vertx.core.Handler)smallRyeLivenessHandler, handlerType4);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute5 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute5.setPath("/health/ready");
        io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler smallRyeReadinessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
        Object value8 = context.getValue("proxykey121");
        io.quarkus.vertx.http.runtime.HandlerType handlerType5 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value8, (java.util.function.Function)basicRoute5, (io.vertx.core.Handler)smallRyeReadinessHandler, handlerType5);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute6 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute6.setPath("/health/group");
        io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler smallRyeHealthGroupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
        Object value9 = context.getValue("proxykey121");
        io.quarkus.vertx.http.runtime.HandlerType handlerType6 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value9, (java.util.function.Function)basicRoute6, (io.vertx.core.Handler)smallRyeHealthGroupHandler, handlerType6);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute7 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute7.setPath("/health/well");
        io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler smallRyeWellnessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
        Object value10 = context.getValue("proxykey121");
        io.quarkus.vertx.http.runtime.HandlerType handlerType7 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value10, (java.util.function.Function)basicRoute7, (io.vertx.core.Handler)smallRyeWellnessHandler, handlerType7);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute8 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute8.setPath("/health/started");
        io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler smallRyeStartupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
        Object value11 = context.getValue("proxykey121");
        io.quarkus.vertx.http.runtime.HandlerType handlerType8 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value11, (java.util.function.Function)basicRoute8, (io.vertx.core.Handler)smallRyeStartupHandler, handlerType8);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute9 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute9.setPath("/openapi");
        Object value12 = context.getValue("proxykey121");
        Object value13 = context.getValue("proxykey73");
        // "/openapi" uses the proxykey73 handler as BLOCKING, while the three suffixed paths below
        // reuse that handler as NORMAL. Each addRoute carries its own HandlerType, so changing one
        // does not change the others.
        io.quarkus.vertx.http.runtime.HandlerType handlerType9 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value12, (java.util.function.Function)basicRoute9, (io.vertx.core.Handler)value13, handlerType9);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute10 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // Each document format gets its own exact path, and "/openapi.json", "/openapi.yaml" and
        // "/openapi.yml" all go to the proxykey73 handler.
        basicRoute10.setPath("/openapi.json");
        Object value14 = context.getValue("proxykey121");
        Object value15 = context.getValue("proxykey73");
        io.quarkus.vertx.http.runtime.HandlerType handlerType10 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value14, (java.util.function.Function)basicRoute10, (io.vertx.core.Handler)value15, handlerType10);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute11 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute11.setPath("/openapi.yaml");
        Object value16 = context.getValue("proxykey121");
        Object value17 = context.getValue("proxykey73");
        io.quarkus.vertx.http.runtime.HandlerType handlerType11 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value16, (java.util.function.Function)basicRoute11, (io.vertx.core.Handler)value17, handlerType11);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute12 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute12.setPath("/openapi.yml");
        Object value18 = context.getValue("proxykey121");
        Object value19 = context.getValue("proxykey73");
        io.quarkus.vertx.http.runtime.HandlerType handlerType12 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value18, (java.util.function.Function)basicRoute12, (io.vertx.core.Handler)value19, handlerType12);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute13 = new io.quarkus.vertx.http.runtime.BasicRoute();
        // The two metrics routes use different handlers: this wildcard path goes to the
        // proxykey105 handler and the bare "/metrics" below goes to the proxykey107 handler.
        basicRoute13.setPath("/metrics/*");
        Object value20 = context.getValue("proxykey121");
        Object value21 = context.getValue("proxykey105");
        io.quarkus.vertx.http.runtime.HandlerType handlerType13 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value20, (java.util.function.Function)basicRoute13, (io.vertx.core.Handler)value21, handlerType13);
        io.quarkus.vertx.http.runtime.BasicRoute basicRoute14 = new io.quarkus.vertx.http.runtime.BasicRoute();
        basicRoute14.setPath("/metrics");
        Object value22 = context.getValue("proxykey121");
        Object value23 = context.getValue("proxykey107");
        io.quarkus.vertx.http.runtime.HandlerType handlerType14 = io.quarkus.vertx.http.runtime.HandlerType.valueOf("BLOCKING");
        vertxHttpRecorder.addRoute((io.quarkus.runtime.RuntimeValue)value22, (java.util.function.Function)basicRoute14, (io.vertx.core.Handler)value23, handlerType14);
    }

    /**
     * Returns a new zero-length array on each call; deploy passes it as the second argument of
     * deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
