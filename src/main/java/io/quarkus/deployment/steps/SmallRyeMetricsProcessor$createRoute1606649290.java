/*
 * Creates two handlers for the path /q/metrics and stores them under proxykey105 and proxykey107.
 * Each key gets its own recorder.handler call with identical arguments, so changing the path means
 * changing both lines.
 */
package io.quarkus.deployment.steps;

public class SmallRyeMetricsProcessor$createRoute1606649290
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeMetricsProcessor.createRoute");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder recorder = new io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder();
        startupContext.putValue("proxykey105", recorder.handler("/q/metrics"));
        startupContext.putValue("proxykey107", recorder.handler("/q/metrics"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
