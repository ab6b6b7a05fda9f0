/*
 * Creates the metrics registries with the bean container that the container startup task stores
 * under proxykey101, so this task can only run after that one. It stores nothing back; its effect
 * lies in the recorder call.
 */
package io.quarkus.deployment.steps;

public class SmallRyeMetricsProcessor$build1733216629
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeMetricsProcessor.build");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        (new io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder())
                .createRegistries(
                        ((io.quarkus.arc.runtime.BeanContainer) startupContext
                                .getValue("proxykey101")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
