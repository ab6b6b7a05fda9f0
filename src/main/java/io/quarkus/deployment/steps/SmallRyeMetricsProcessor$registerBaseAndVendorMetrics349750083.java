/*
 * Registers the JVM base metrics and then the vendor metrics on one recorder instance. It runs on
 * each doStart, as its second task, after the static initializer has run
 * SmallRyeMetricsProcessor's build and createRoute tasks.
 */
package io.quarkus.deployment.steps;

/**
 * Registers the base (JVM) and vendor metrics.
 */
public class SmallRyeMetricsProcessor$registerBaseAndVendorMetrics349750083
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeMetricsProcessor.registerBaseAndVendorMetrics");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder recorder = new io.quarkus.smallrye.metrics.runtime.SmallRyeMetricsRecorder();
        recorder.registerBaseMetrics();
        recorder.registerVendorMetrics();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
