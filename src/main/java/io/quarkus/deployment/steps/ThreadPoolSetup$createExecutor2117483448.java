/*
 * Creates the worker executor from ThreadPoolConfig, the ShutdownContext and NORMAL mode. It also
 * takes the thread factory that createVertxThreadFactory stored under "proxykey44" and the context
 * handler that createVertxContextHandlers stored under "proxykey20"; doStart runs both of those
 * earlier. The executor stored under "proxykey46" feeds the Vert.x build task and the context
 * propagation task.
 */
package io.quarkus.deployment.steps;

/**
 * Stores the program's executor under "proxykey46"; reads "proxykey44" and "proxykey20".
 */
public class ThreadPoolSetup$createExecutor2117483448
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        // Each cast throws ClassCastException if its key holds a value of another type.
        startupContext.putValue("proxykey46",
                (new io.quarkus.runtime.ExecutorRecorder(io.quarkus.runtime.generated.Config.ThreadPoolConfig)).setupRunTime(
                        ((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")),
                        io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                        ((java.util.concurrent.ThreadFactory) startupContext.getValue("proxykey44")),
                        ((org.jboss.threads.ContextHandler) startupContext.getValue("proxykey20"))));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
