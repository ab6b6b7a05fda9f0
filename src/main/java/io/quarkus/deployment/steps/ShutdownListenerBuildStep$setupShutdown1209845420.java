package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.quarkus.smallrye.health.runtime.ShutdownReadinessListener;

import java.util.ArrayList;

/**
 * Startup task that hands the shutdown listeners to the shutdown recorder.
 */
public class ShutdownListenerBuildStep$setupShutdown1209845420 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] values) {
        ShutdownConfig config = Config.ShutdownConfig;

        ShutdownRecorder recorder = new ShutdownRecorder(config);

        // Capacity 2 matches the two listeners added below: the readiness listener first, then the
        // one taken from the context.
        ArrayList listeners = new ArrayList(2);

        ShutdownReadinessListener listener = new ShutdownReadinessListener();
        listeners.add(listener);

        // Listener stored in the startup context by an earlier step
        // The stored value is added as it is, with no cast or null check, so whatever sits under
        // this key reaches the recorder.
        listeners.add(context.getValue("proxykey123"));

        recorder.setListeners(listeners);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
