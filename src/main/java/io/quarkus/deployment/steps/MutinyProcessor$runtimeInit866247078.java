/*
 * Configures the reactive infrastructure at startup from three values already in the startup
 * context. These are an executor service under proxykey46, the shutdown context, and a context
 * handler under proxykey20. Nothing is stored back, so the effect lies only in the call. The tasks
 * that put those keys must run first.
 */
package io.quarkus.deployment.steps;

public class MutinyProcessor$runtimeInit866247078
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    /**
     * The executor read from proxykey46 here is the same one the scheduler task passes to its
     * context.
     */
    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        (new io.quarkus.mutiny.runtime.MutinyInfrastructure())
                .configureMutinyInfrastructure(
                        ((java.util.concurrent.ExecutorService) startupContext
                                .getValue("proxykey46")),
                        ((io.quarkus.runtime.ShutdownContext) startupContext
                                .getValue("io.quarkus.runtime.ShutdownContext")),
                        ((org.jboss.threads.ContextHandler) startupContext
                                .getValue("proxykey20")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
