/*
 * Passes the ShutdownContext held in the startup context, the NORMAL launch mode and false to
 * ArcRecorder.handleLifecycleEvents. doStart runs it second to last, just before the socket is
 * opened.
 */
package io.quarkus.deployment.steps;

/**
 * Fires the startup event and registers the shutdown event with the shutdown context.
 */
public class LifecycleEventsBuildStep$startupEvent1144526294
        implements
        io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        deploy_0(startupContext, this.$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] param) {
        (new io.quarkus.arc.runtime.ArcRecorder()).handleLifecycleEvents(
                ((io.quarkus.runtime.ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext")),
                io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
