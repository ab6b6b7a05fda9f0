/*
 * Wraps the value stored under "proxykey3" in a one-element list and passes it to
 * BlockingOperationRecorder.control. ApplicationImpl's static initializer runs the
 * ioThreadDetector task just before this one, so the value is already in the context.
 */
package io.quarkus.deployment.steps;

/**
 * Hands the IO thread detector from "proxykey3" to the blocking operation control.
 */
public class BlockingOperationControlBuildStep$blockingOP558072755
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        java.util.List controls = new java.util.ArrayList(1);
        controls.add(startupContext.getValue("proxykey3"));
        (new io.quarkus.runtime.BlockingOperationRecorder()).control(controls);
    }

    /**
     * Always an empty array; deploy passes it on as deploy_0's param.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
