/*
 * Reads the executor that the thread pool task stored under "proxykey46". It first sets up
 * run-time context propagation with that executor and the ShutdownContext. It then wraps the same
 * executor as a managed executor and stores it for later tasks. doStart orders it after
 * ThreadPoolSetup's createExecutor.
 */
package io.quarkus.deployment.steps;

/**
 * Sets up context propagation on the executor in "proxykey46" and stores the managed executor under
 * "proxykey53".
 */
public class SmallRyeContextPropagationProcessor$build1300494616
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        // configureRuntime runs before initializeManagedExecutor, and both receive the same
        // executor instance.
        recorder.configureRuntime(((java.util.concurrent.ExecutorService) startupContext.getValue("proxykey46")),
                ((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")));
        startupContext.putValue("proxykey53",
                recorder.initializeManagedExecutor((java.util.concurrent.ExecutorService) startupContext.getValue("proxykey46")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
