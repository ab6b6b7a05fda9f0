/*
 * Creates the scheduler context from the scheduler config, the executor under proxykey46 and an
 * empty list, and stores it under proxykey90. The runtime synthetic-bean task then maps proxykey90
 * to the SchedulerContext bean, so this task must run before that one.
 */
package io.quarkus.deployment.steps;

public class SchedulerProcessor$build265248617
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SchedulerProcessor.build");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        startupContext.putValue("proxykey90", (new io.quarkus.scheduler.runtime.SchedulerRecorder())
                .createContext(
                        io.quarkus.runtime.generated.Config.SchedulerConfig,
                        (java.util.concurrent.ExecutorService) startupContext
                                .getValue("proxykey46"),
                        new java.util.ArrayList()));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
